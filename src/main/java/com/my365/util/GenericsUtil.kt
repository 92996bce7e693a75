/*
 * Builds an instance of a type argument that the object's class fixed on its generic superclass,
 * using reflection.
 */
package com.my365.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GenericsUtil {

    fun <T> getInstant(obj: Any, argIndex: Int = 0): T {
        val types: Type? = obj.javaClass.genericSuperclass

        if (types is ParameterizedType) {
            val argType: Type = types.actualTypeArguments[argIndex]
            // The argument must be a plain class with a no-arg constructor; a parameterized
            // argument throws ClassCastException.
            return (argType as Class<*>).getDeclaredConstructor().newInstance() as T
        } else {
            throw IllegalArgumentException("Can not find genericSuperclass in ${GenericsUtil::class.java.simpleName} ")
        }
    }
}
