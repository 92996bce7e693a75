/*
 * Pairs one product image URL with a callback for taps on that image.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto

class ProductDetailImageDTO(image: String, val callback: Callback) : BaseDto<String>(image) {

    interface Callback {
        fun onClick()
    }

}
