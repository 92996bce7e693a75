package com.bralalor.viewmodel

import android.app.Application
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.settle
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import com.my365.http.bean.PutData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalDetailSettingViewModelTest {

    private fun viewModel() = PersonalDetailSettingViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun editsNicknameGenderAndBirthday() {
        val m = login("13900000101")
        val vm = viewModel()
        vm.updateNickname(PutData("nickname", "Bea"))
        vm.updateSex(PutData("sex", "2"))
        vm.updateBirthday(PutData("birthday", "1990-05-06"))
        waitFor { vm.birthdayLiveData().value != null && vm.sexLiveData().value != null && vm.nicknameLiveData().value != null }
        assertEquals("Bea", m.nickname)
        assertEquals("女", m.sex_name)
        assertEquals("1990-05-06", m.birthday)
        vm.loadUser()
        waitFor { vm.userLiveData().value != null }
        assertEquals("Bea", vm.userLiveData().value!!.nickname)
    }

    @Test
    fun anEmptyNicknameIsRefusedAndKeepsTheOldOne() {
        val m = login("13900000102", "Cid")
        val vm = viewModel()
        vm.updateNickname(PutData("nickname", " "))
        settle()
        assertNull(vm.nicknameLiveData().value)
        assertEquals("Cid", m.nickname)
    }

    @Test
    fun deletingTheAccountRemovesTheMember() {
        val m = login("13900000103")
        val vm = viewModel()
        vm.deleteAccount()
        waitFor { vm.deleteAccountResult().value != null }
        assertEquals(1, vm.deleteAccountResult().value!!.code)
        assertFalse(server.accounts.members.containsKey(m.member_id))
    }
}
