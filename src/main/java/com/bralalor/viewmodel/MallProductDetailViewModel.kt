/*
 * Backs the product detail screen: each method sends one repository request through launchApiCall
 * and, on success, publishes the result to a LiveData the screen observes.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.MallRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.AddSkuItem
import com.my365.http.bean.ProductDetailData

/**
 * 商品详情ViewModel
 */
class MallProductDetailViewModel(application: Application) : LogsBaseViewModel<MallRepository>(application) {

    val productDetail: MutableLiveData<ProductDetailData> = MutableLiveData()
    /**
     * Counts successful findZhongcao calls, starting from 0.
     */
    val count: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Holds the whole response, not just its data.
     */
    val addCartResult: MutableLiveData<ApiResponse<Any>> = MutableLiveData()
    val zhongcaoResult: MutableLiveData<ApiResponse<Any>> = MutableLiveData()

    fun loadProductDetail(goodsId: String, skuId: String) {
        launchApiCall(
            apiCall = { repository.getProductDetail(goodsId, skuId) },
            onSuccess = { response ->
                response.data?.let {
                   // Only set when data is non-null, so an empty response keeps the previously
                   // shown detail.
                   productDetail.value = it
                }
            },
            showLoading = true
        )
    }


    fun addToCart(addSkuItem: AddSkuItem) {
        launchApiCall(
            apiCall = { repository.addCart(addSkuItem) },
            onSuccess = {
                addCartResult.value = it
            }
        )
    }

    fun loadZhongcao() {
        // A null count is read as 0, so the first success makes it 1.
        launchApiCall(
            apiCall = { repository.findZhongcao() },
            onSuccess = {
                zhongcaoResult.value = it
                count.value = (count.value ?: 0) + 1
            }
        )
    }
}
