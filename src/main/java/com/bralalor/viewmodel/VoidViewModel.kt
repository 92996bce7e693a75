/*
 * Binds VoidRepository to the base view model without adding any behavior.
 */
package com.bralalor.viewmodel

import android.app.Application

import com.bralalor.repository.VoidRepository
import com.my365.base.BaseAndroidViewModel

class VoidViewModel(application: Application) :
    BaseAndroidViewModel<VoidRepository>(application)
