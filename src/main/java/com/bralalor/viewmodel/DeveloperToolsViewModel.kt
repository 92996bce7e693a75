/*
 * Binds BaseAndroidViewModel to DeveloperToolsRepository for developer tools and adds no members
 * of its own.
 */
package com.bralalor.viewmodel

import android.app.Application
import com.bralalor.repository.DeveloperToolsRepository
import com.my365.base.BaseAndroidViewModel

class DeveloperToolsViewModel(
    application: Application
) : BaseAndroidViewModel<DeveloperToolsRepository>(application)
