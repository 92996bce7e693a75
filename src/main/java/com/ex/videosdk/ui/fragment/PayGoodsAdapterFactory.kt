/*
 * Each call returns a new goods adapter backed by an empty list.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.ui.adapter.dialog.AdapterPayGoods

object PayGoodsAdapterFactory : () -> AdapterPayGoods {
    override fun invoke() = AdapterPayGoods(mutableListOf())
}
