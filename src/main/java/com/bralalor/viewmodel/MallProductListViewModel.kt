/*
 * Backs the product list screen: it fetches the category tree and pages of products matching
 * keyword through launchApiCall, and tracks paging in currentPage, which loadNextPage advances and
 * refresh resets.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.MallRepository
import com.my365.http.Page
import com.my365.http.bean.Category
import com.my365.http.bean.ProductDetail

/**
 * 商品列表ViewModel
 */
class MallProductListViewModel (application: Application) : LogsBaseViewModel<MallRepository>(application) {

    val categories: MutableLiveData<List<Category>> = MutableLiveData()
    val productPage: MutableLiveData<Page<List<ProductDetail>>> = MutableLiveData()
    /**
     * Must be set before loadProducts runs, which reads it with !! and throws if null.
     */
    val keyword: MutableLiveData<String> = MutableLiveData()

    fun loadCategoryTree() {
        launchApiCall(
            apiCall = { repository.categoryTree() },
            onSuccess = { response ->
                response.data?.let {
                    categories.value = it
                }
            },
            showLoading = true
        )
    }


    fun loadProducts(page: Int) {
        launchApiCall(
            apiCall = { repository.getProducts(keyword.value!!, page) },
            onSuccess = { response ->
                response.data?.let {
                    // Taken from the response, so after current_page 3 the next loadNextPage asks
                    // for 4; no data leaves currentPage unchanged.
                    currentPage = it.current_page
                    productPage.value = it
                }
            },
            showLoading = true
        )
    }

    override fun loadNextPage() {
        loadProducts(currentPage + 1)
    }

    override fun refresh() {
        // Reset first so a refresh always restarts at page 1.
        currentPage = 1
        loadProducts(currentPage)
    }
}
