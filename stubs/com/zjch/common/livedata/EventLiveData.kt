package com.zjch.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Stands in for the SDK's event LiveData: a MutableLiveData under that name.
 */
open class EventLiveData<T> : MutableLiveData<T>()
