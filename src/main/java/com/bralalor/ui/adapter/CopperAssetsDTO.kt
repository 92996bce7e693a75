/*
 * Pairs an Assets record with the callback that its row invokes when tapped.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Assets

class CopperAssetsDTO(asset: Assets, val callback: Callback) : BaseDto<Assets>(asset) {
    interface Callback {
        fun onAssetClick(asset: Assets)
    }
}
