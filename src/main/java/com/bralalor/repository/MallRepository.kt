/*
 * Exposes the shop's backend operations as suspend functions: home content, categories, product
 * search and detail, addresses, cart edits, order creation, price calculation, payment, user data
 * and the 种草 feed. Each method passes one apiService request into the apiCall wrapper inherited
 * from BaseRepository and returns whatever apiCall produces. The class holds no fields of its own,
 * so no call order is imposed here.
 */
package com.bralalor.repository

import android.util.Log
import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.AddSkuItem
import com.my365.http.bean.CartDeleteData
import com.my365.http.bean.CartNumUpData
import com.my365.http.bean.OrderCalculateResponse
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.PaymentTradeInfo

class MallRepository : BaseRepository() {

    /**
     * 获取首页商品列表
     */
    suspend fun getHomeGoods() = apiCall {
        apiService.getHomeGoods()
    }


    /**
     * The page string is forwarded unchanged to the banner request.
     */
    suspend fun getHomeBanner(page: String) = apiCall {
        apiService.getHomeBanner(page)
    }

    /**
     * 获取商品分类树
     */
    suspend fun categoryTree() = apiCall {
        apiService.categoryTree()
    }

    /**
     * 根据分类ID获取商品列表
     */
    suspend fun getProducts(categoryId: String, page: Int) = apiCall {
        // The page size is fixed at 10, so callers only advance page; for example, page 3 asks for
        // the third block of 10 products in the category.
        return@apiCall apiService.getProducts(goods_category = categoryId, page = page, limit = 10)
    }

    /**
     * 搜索商品
     */
    suspend fun getGoodsPages(page: Int, limit : Int, keyword: String) = apiCall {
        // Unlike getProducts, the caller chooses limit, and keyword is forwarded as given.
        return@apiCall apiService.getGoodsPages(page = page, limit = limit, keyword = keyword)
    }

    /**
     * 获取商品详情
     */
    suspend fun getProductDetail(goodsId: String, skuId :String) = apiCall {
        return@apiCall apiService.getGoodDetail(goodsId, skuId)
    }

    /**
     * 获取地址列表
     */
    suspend fun getAddress() = apiCall {
        return@apiCall apiService.getAddress()
    }

    /**
     * 添加到购物车
     */
    suspend fun addCart(addSkuItem: AddSkuItem) = apiCall {
        return@apiCall apiService.addCart(addSkuItem)
    }

    /**
     * 获取购物车列表
     */
    suspend fun getCartList() = apiCall {
        return@apiCall apiService.getCartList()
    }



    /**
     * 创建订单
     */
    suspend fun createOrder(orderCreateInfo: OrderCreateInfo) = apiCall {
        return@apiCall apiService.createOrder(orderCreateInfo)
    }

    /**
     * 支付
     */
    suspend fun pay(paymentTradeInfo: PaymentTradeInfo) = apiCall {
        return@apiCall apiService.pay(paymentTradeInfo)
    }


    /**
     * The return type is declared explicitly because the body does more than a single apiCall
     * expression; params go to the server unchanged as string pairs.
     */
    suspend fun getCalculate(params: Map<String, String>) : ApiResponse<OrderCalculateResponse > {
        // 打印请求参数用于调试
        Log.d("MallRepository", "getCalculate 请求参数: $params")
        
        // The result is held in a local so it can be logged before it is returned.
        val response = apiCall {
            return@apiCall apiService.getCalculate(params)
        }
        
        // 打印返回结果用于调试
        Log.d("MallRepository", "getCalculate 返回结果: success=${response.success()}, code=${response.code}, msg=${response.msg}, data=${response.data}")
        
        return response
    }


    suspend fun getUser() = apiCall {
        return@apiCall apiService.getUser()
    }

    /**
     * 修改购物车数量
     */
    suspend fun cartNumUp(cartNumUpData: CartNumUpData) = apiCall {
        return@apiCall apiService.cartNumUp(cartNumUpData)
    }

    /**
     * 删除购物车
     */
    suspend fun cartDelete(cartDeleteData: CartDeleteData) = apiCall {
        // The repository name cartDelete maps onto apiService.deleteCart.
        return@apiCall apiService.deleteCart(cartDeleteData)
    }


    /**
     * 种草
     */
    suspend fun findZhongcao() = apiCall {
        return@apiCall apiService.findZhongcao()
    }



}
