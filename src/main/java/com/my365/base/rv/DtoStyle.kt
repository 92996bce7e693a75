/*
 * Links an item class to its layout and holder class.
 */
package com.my365.base.rv

import kotlin.reflect.KClass

data class DtoStyle(var dtoClazz:KClass<out BaseDto<*>>, var layoutId:Int, var holderClazz:KClass<out BaseHolder<out BaseDto<*>>>)
