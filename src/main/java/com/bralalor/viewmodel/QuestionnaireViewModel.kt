/*
 * Holds no state or methods of its own and only binds BaseAndroidViewModel to CopperRepository.
 */
package com.bralalor.viewmodel

import android.app.Application

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel

class QuestionnaireViewModel(application: Application) :
    BaseAndroidViewModel<CopperRepository>(application){
}
