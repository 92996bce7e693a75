/*
 * Declares no members of its own, only binding BaseAndroidViewModel to CopperRepository.
 */
package com.bralalor.viewmodel

import android.app.Application
import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel

class ZhiZhiBookViewModel (application: Application) : BaseAndroidViewModel<CopperRepository>(application) {
}
