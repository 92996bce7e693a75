package com.ex.videosdk.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Adapter whose rows are the binding VB (inflated through its static inflate, as the type
 * argument of the subclass names it).
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T : Any>(data: List<T> = mutableListOf()) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(data) {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        var c: Class<*> = javaClass
        while (c.superclass != BaseBindingAdapter::class.java) c = c.superclass
        val vb = (c.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val binding = vb.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(binding)
    }
}
