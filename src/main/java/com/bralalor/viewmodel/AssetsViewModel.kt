/*
 * Loads the full asset list from the repository and publishes it through assetsList. A response
 * whose data is null leaves the previous list unchanged.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.Assets

class AssetsViewModel(application: Application) : BaseAndroidViewModel<CopperRepository>(application) {
    val assetsList = MutableLiveData<List<Assets>>()
    
    /**
     * 加载资产列表
     */
    fun loadAssets() {
        launchApiCall(
            apiCall = { repository.getAssetsList() },
            onSuccess = { response ->
                response.data?.let {
                    assetsList.value = it
                }
            }
        )
    }
}
