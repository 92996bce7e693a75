/*
 * Gathers the account, order, address, refund and payment requests behind one class, so callers
 * reach the server only through these methods. Every method is a suspend function that passes a
 * lambda calling the matching apiService method to apiCall and returns the ApiResponse it gets
 * back unchanged. Neither apiService nor apiCall is declared in this class. No fields are kept
 * between calls, so the methods can run in any order, and any sequence a flow needs is left to the
 * caller.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.AddressData
import com.my365.http.bean.AddressResponse
import com.my365.http.bean.MedalData
import com.my365.http.bean.OkcInviteData
import com.my365.http.bean.Order
import com.my365.http.bean.OrderNum
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.PutData
import com.my365.http.bean.RefundData
import com.my365.http.bean.RefundInfo
import com.my365.http.bean.User
import com.my365.http.bean.VoucherData

class PersonalRepository : BaseRepository()
{
    suspend fun getUser():ApiResponse<User>
    {
        return apiCall { apiService.getUser() }
    }

    /**
     * updateNick through updateHeadImg, plus updateOkxUid and update2U, all take a PutData body
     * and return ApiResponse<List<Any>>. Only the apiService method they call differs.
     */
    suspend fun updateNick(nickData:PutData):ApiResponse<List<Any>>
    {
        return apiCall { apiService.updateNick(nickData) }
    }

    suspend fun updateSex(sexData:PutData):ApiResponse<List<Any>>
    {
        return apiCall { apiService.updateSex(sexData) }
    }

    suspend fun updateBirthday(birthdayData:PutData):ApiResponse<List<Any>>
    {
        return apiCall { apiService.updateBirthday(birthdayData) }
    }

    suspend fun updateHeadImg(img:PutData):ApiResponse<List<Any>>
    {
        return apiCall { apiService.updateHeadImg(img) }
    }

    suspend fun updateOkxUid(okxUidData:PutData):ApiResponse<List<Any>>
    {
        return apiCall { apiService.updateOkxUid(okxUidData) }
    }
    suspend fun getOkxInvite():ApiResponse<OkcInviteData>
    {
        return apiCall { apiService.getOkxInvite() }
    }

    suspend fun getMedal():ApiResponse<List<MedalData>>
    {
        return apiCall { apiService.getMedal() }
    }

    suspend fun update2U(uData:PutData):ApiResponse<List<Any>>
    {
        return apiCall { apiService.update2U(uData) }
    }

    /**
     * page and status go to the server unchecked, with no range or default applied here.
     */
    suspend fun getOrderList(page:Int, status:Int):ApiResponse<Page<List<Order>>>
    {
        return apiCall { apiService.getOrderList(page, status) }
    }

    suspend fun getOrderNum():ApiResponse<OrderNum>
    {
        return apiCall { apiService.getOrderNum() }
    }

    suspend fun getOrderInfo(orderId:String):ApiResponse<Order>
    {
        return apiCall { apiService.getOrderInfo(orderId) }
    }

    /**
     * The payment result comes back as a plain String inside ApiResponse, and this class does not
     * parse it.
     */
    suspend fun pay(paymentTradeInfo: PaymentTradeInfo):ApiResponse<String>
    {
        return apiCall { apiService.pay(paymentTradeInfo) }
    }

    suspend fun logOut():ApiResponse<List<Any>>
    {
        return apiCall { apiService.logout() }
    }

    suspend fun getAddress():ApiResponse<List<AddressData>>
    {
        return apiCall { apiService.getAddress() }
    }

    /**
     * Despite its name, this calls apiService.addAddress, which takes no id. saveAddress below is
     * the one that targets an address by id.
     */
    suspend fun updateAddress(addressData: AddressData):ApiResponse<AddressResponse>
    {
        return apiCall { apiService.addAddress(addressData) }
    }

    suspend fun saveAddress(id:String, addressData:AddressData):ApiResponse<List<Any>>
    {
        return apiCall { apiService.saveAddress(id, addressData) }
    }

    suspend fun deleteAddress(id:String):ApiResponse<List<Any>>
    {
        return apiCall { apiService.deleteAddress(id) }
    }

    /**
     * The payload is typed as Any, so callers must inspect or cast the data themselves. The same
     * holds for the other methods typed ApiResponse<Any>.
     */
    suspend fun deleteAccount():ApiResponse<Any>
    {
        return apiCall { apiService.deleteAccount() }
    }

    suspend fun getReturnReasonInfo():ApiResponse<Any>
    {
        return apiCall { apiService.getReturnReasonInfo() }
    }

    suspend fun getReturnReason():ApiResponse<List<String>>
    {
        return apiCall { apiService.getReturnReason() }
    }

    suspend fun updateReturnReason(body: RefundInfo):ApiResponse<Any>
    {
        return apiCall { apiService.updateReturnReason(body) }
    }

    /**
     * Unlike getOrderList, this takes only a page and no status filter.
     */
    suspend fun getOrderReturnList(page:Int):ApiResponse<Page<List<RefundData>>>
    {
        return apiCall{ apiService.getOrderReturnList(page)}
    }

    suspend fun updateVoucher(body: VoucherData):ApiResponse<Any>
    {
        return apiCall { apiService.updateVoucher(body) }
    }

    suspend fun getOrderReturnDetail(orderNo:String):ApiResponse<RefundData>
    {
        return apiCall { apiService.getOrderReturnDetail(orderNo) }
    }

    /**
     * The order id is sent as given, with no local check on the order's state.
     */
    suspend fun confirmReceipt(orderId:String):ApiResponse<Any>
    {
        return apiCall { apiService.confirmReceipt(orderId) }
    }



}
