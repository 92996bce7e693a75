/*
 * Walks the personal screens through the app's own navigation against the shared local server.
 * Each test logs in with its own mobile number, opens the wallet tab of MainActivity, and follows
 * the intent each click records to reach the next screen. It then checks what the server stores
 * and what the screens show. WalletTestSupport.follow starts a screen from the intent recorded
 * last, so a click must come before the follow that reads its intent.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.content.ClipboardManager
import com.bralalor.ui.CustomerServiceActivity
import com.bralalor.ui.HelpAndRulesActivity
import com.bralalor.ui.InviteActivity
import com.bralalor.ui.MessageDetailActivity
import com.bralalor.ui.PersonalMedalActivity
import com.bralalor.ui.PersonalOKXActivity
import com.bralalor.ui.LoginActivity
import com.bralalor.ui.MainActivity
import com.bralalor.ui.PersonalActivity
import com.bralalor.ui.PersonalAddressActivity
import com.bralalor.ui.PersonalDetailActivity
import com.bralalor.ui.PersonalAddressSettingActivity
import com.bralalor.ui.PersonalDetailSettingActivity
import com.bralalor.ui.fragment.WalletFragment
import com.bralalor.viewmodel.WalletTestSupport.all
import com.bralalor.viewmodel.WalletTestSupport.back
import com.bralalor.viewmodel.WalletTestSupport.choose
import com.bralalor.viewmodel.WalletTestSupport.clickText
import com.bralalor.viewmodel.WalletTestSupport.dialog
import com.bralalor.viewmodel.WalletTestSupport.follow
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.open
import com.bralalor.viewmodel.WalletTestSupport.pickImage
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.settle
import com.bralalor.viewmodel.WalletTestSupport.startedName
import com.bralalor.viewmodel.WalletTestSupport.texts
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import com.my365.app.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class PersonalScreensTest {

    /**
     * Opens MainActivity on tab 3 and finds the wallet fragment by its simple class name used as
     * the tag; the cast fails if that fragment is not there.
     */
    private fun walletTab(): Pair<MainActivity, WalletFragment> {
        val main = open<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_INDEX", 3))
        return main to main.supportFragmentManager.findFragmentByTag(WalletFragment::class.simpleName) as WalletFragment
    }

    /**
     * Reaches the personal centre as a user does, through the wallet's personal button.
     */
    private fun personalCentre(): PersonalActivity {
        val (main, wallet) = walletTab()
        wallet.binding.btnPersonal.performClick()
        return follow(main)
    }

    @Test
    fun thePersonalCentreShowsTheMemberAndItsEntriesShowTheirData() {
        // The level text expects the nickname followed by the mobile with only its first three and
        // last four digits shown.
        val m = login("13900000107", "Cid")
        server.personal.addMedal(m.member_id, "签到达人", "连续签到7天")
        server.main.addMessage("help", "如何签到", "每日签到", "<p>每日签到。</p>")
        val personal = personalCentre()
        waitFor { personal.binding.levelText.text.toString() == "Cid 139****0107" }
        // Entries are picked by grid position: index 2 of the first grid opens medals, index 2 of
        // the third grid the OKX screen and index 3 of the second grid help and rules, so moving
        // an entry changes these numbers.
        personal.binding.firstEntryGrid.getChildAt(2).performClick()
        val medal = follow<PersonalMedalActivity>(personal)
        waitFor { medal.binding.medalName.text.toString() == "签到达人" }
        personal.binding.thirdEntryGrid.getChildAt(2).performClick()
        val okx = follow<PersonalOKXActivity>(personal)
        waitFor { okx.binding.mainlandLinkText.text.isNotEmpty() }
        // Clicking the link copies its shown text to the clipboard, which the next assertion
        // compares.
        okx.binding.mainlandLinkText.performClick()
        assertEquals(okx.binding.mainlandLinkText.text.toString(),
            okx.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        personal.binding.secondEntryGrid.getChildAt(3).performClick()
        val help = follow<HelpAndRulesActivity>(personal)
        waitFor { texts(help.binding.recyclerView).contains("如何签到") }
        // The first help row is expected to start the message detail screen.
        help.binding.recyclerView.getChildAt(0).performClick()
        assertEquals(MessageDetailActivity::class.java.name, startedName(help))
    }

    @Test
    fun editsNicknameGenderAndBirthdayAndRefusesAnEmptyNickname() {
        val m = login("13900000101")
        val (main, wallet) = walletTab()
        wallet.binding.btnPersonalSetting.performClick()
        val screen = follow<PersonalDetailSettingActivity>(main)
        waitFor { screen.binding.tvMobile.text.toString() == "139****0101" }

        screen.binding.layoutName.performClick()
        // The nickname dialog's first EditText is its input.
        all(dialog(), EditText::class.java)[0].setText("Bea")
        clickText(dialog(), "确认")
        waitFor { screen.binding.tvNickname.text.toString() == "Bea" }

        screen.binding.layoutGender.performClick()
        clickText(dialog(), "女")
        waitFor { screen.binding.tvGender.text.toString() == "女" }

        screen.binding.layoutBirthday.performClick()
        // The birthday dialog holds three lists, destructured in view-tree order as year, month
        // and day.
        val (years, months, days) = all(dialog(), ListView::class.java)
        choose(years, "1990")
        choose(months, "05")
        choose(days, "06")
        clickText(dialog(), "确定")
        waitFor { screen.binding.tvBirthday.text.toString() == "1990-05-06" }
        // The member record on the server reflects all three edits.
        assertEquals(listOf("Bea", "女", "1990-05-06"), listOf(m.nickname, m.sex_name, m.birthday))

        screen.binding.layoutName.performClick()
        // A single space counts as empty, so the nickname stays and a toast is shown.
        all(dialog(), EditText::class.java)[0].setText(" ")
        clickText(dialog(), "确认")
        // settle lets any request the click might have started finish before the check that
        // nothing changed.
        settle()
        assertEquals("Bea", m.nickname)
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addsAnAddressWithItsRegionAndEditsIt() {
        login("13900000104")
        val personal = personalCentre()
        // Index 0 of the second grid opens the address list.
        personal.binding.secondEntryGrid.getChildAt(0).performClick()
        val list = follow<PersonalAddressActivity>(personal)
        list.binding.addButton.performClick()
        val add = follow<PersonalAddressSettingActivity>(list)
        add.binding.nameEdit.setText("Ann")
        add.binding.mobileEdit.setText("13900000104")
        add.binding.regionText.performClick()
        // The region lists are province, city and district in tree order, and each choice is
        // expected to fill the next list.
        val (provinces, cities, districts) = all(dialog(), ListView::class.java)
        choose(provinces, "广东省")
        choose(cities, "深圳市")
        choose(districts, "南山区")
        clickText(dialog(), "确定")
        assertEquals("广东省深圳市南山区", add.binding.regionText.text.toString())
        add.binding.detailAddressEdit.setText("1号")
        // The switch makes this the default address; the later check expects is_default to be 1.
        add.binding.defaultSwitch.performClick()
        add.binding.saveButton.performClick()
        waitFor { add.isFinishing }
        // single() requires that exactly one address is stored on the server.
        val stored = server.mall.addresses.single()
        assertEquals("广东省深圳市南山区1号", stored.full_address)
        // The region ids are kept so they can be compared after the edit.
        val region = stored.run { listOf(province_id, city_id, district_id) }

        // Returning to the list resumes it, and the list is then expected to show the new address.
        back(list)
        waitFor { texts(list.binding.recyclerView).any { it.contains("南山区1号") } }
        // The edit button is reached through the item binding of the first row.
        com.bralalor.databinding.ItemAddressBinding.bind(list.binding.recyclerView.getChildAt(0)).editButton.performClick()
        val edit = follow<PersonalAddressSettingActivity>(list)
        assertEquals("广东省深圳市南山区", edit.binding.regionText.text.toString())
        edit.binding.nameEdit.setText("Bea")
        edit.binding.saveButton.performClick()
        waitFor { edit.isFinishing }
        assertEquals("Bea", server.mall.addresses.single().name)
        // Only the name changes; the region ids, the full address and the default flag must stay
        // as they were.
        val edited = server.mall.addresses.single() // region and default kept as they were
        assertEquals(region, edited.run { listOf(province_id, city_id, district_id) })
        assertEquals("广东省深圳市南山区1号", edited.full_address)
        assertEquals(1, edited.is_default)
    }

    @Test
    fun anAddressWithoutAMobileIsRefused() {
        login("13900000105")
        // Opened directly rather than from the list, so the form starts empty.
        val add = open(PersonalAddressSettingActivity::class.java)
        add.binding.nameEdit.setText("Ann")
        add.binding.detailAddressEdit.setText("1号")
        add.binding.saveButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请填写正确的手机号" }
        assertFalse(add.isFinishing)
        // No address with this name and detail is stored.
        assertTrue(server.mall.addresses.none { it.name == "Ann" && it.address.endsWith("1号") })
    }

    @Test
    fun theInviteScreenShowsTheMobilesQrCode() {
        login("13900000106")
        val personal = personalCentre()
        personal.binding.thirdEntryGrid.getChildAt(0).performClick()
        val invite = follow<InviteActivity>(personal)
        assertEquals("13900000106", invite.binding.mobile.text.toString())
        // The QR image is already set on the view once the screen is set up.
        assertNotNull(invite.binding.qr.drawable)
        invite.binding.save.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
    }

    @Test
    fun theFeedbackFormChecksItsFieldsAndUploadsItsImage() {
        login("13900000109")
        val personal = personalCentre()
        // Index 2 of the second grid opens the feedback form.
        personal.binding.secondEntryGrid.getChildAt(2).performClick()
        val form = follow<CustomerServiceActivity>(personal)
        form.binding.ivUpload.performClick()
        // The picker result returns a content URI backed by a three-byte stream, which the form
        // then uploads.
        pickImage(form, "feedback")
        waitFor { ShadowToast.getTextOfLatestToast() == "图片上传成功" }
        form.binding.etName.setText("Ann")
        // A seven-digit phone number is refused at submit; the toast is read right after the
        // click.
        form.binding.etPhone.setText("1390000")
        form.binding.etQuestion.setText("无法签到")
        form.binding.btnSubmit.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        form.binding.etPhone.setText("13900000109")
        form.binding.btnSubmit.performClick()
        // The success toast mentions the image, which shows that the uploaded image was attached.
        assertEquals("提交成功（含图片），客服将尽快联系您", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isFinishing)
    }

    @Test
    fun loggingOutFromTheSettingsEndsTheSessionAndOpensLogin() {
        login("13900000108")
        val personal = personalCentre()
        personal.binding.settingsIcon.performClick()
        val settings = follow<PersonalDetailActivity>(personal)
        settings.binding.settingsEntry.performClick()
        // startedName removes the settings-entry intent it reads.
        assertEquals(PersonalDetailSettingActivity::class.java.name, startedName(settings))
        settings.binding.logoutButton.performClick()
        waitFor { settings.isFinishing }
        assertFalse(MyApp.isLoggedIn)
        // The login screen's start is read from the application's queue of started activities, not
        // from the settings screen's queue.
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletingTheAccountRemovesTheMemberAndOpensLogin() {
        val m = login("13900000103")
        val screen = open(PersonalDetailSettingActivity::class.java)
        screen.binding.btnDeleteAccount.performClick()
        // Confirming the dialog deletes the member on the server and finishes the screen.
        clickText(dialog(), "确认")
        waitFor { screen.isFinishing }
        // The member id is no longer among the server's members.
        assertFalse(server.accounts.members.containsKey(m.member_id))
        assertEquals(LoginActivity::class.java.name, startedName(screen))
    }
}
