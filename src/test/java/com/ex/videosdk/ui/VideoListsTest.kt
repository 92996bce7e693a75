/*
 * Calls HomeVideoViewModel's load methods directly, without screens, after a real SDK login to the
 * local video server. It also checks the Room search history and a database migration. Each test
 * starts a load, waits until the matching LiveData holds a value, then checks its list. waitFor
 * here does not assert, so a load that never answers shows up as a null value at the next !!.
 */
package com.ex.videosdk.ui

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import androidx.room.migration.Migration
import app.login.SdkLoginHelper
import com.ex.videosdk.VideoSdkTestSupport
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.SearchHistoryRepository
import com.zjch.common.network.base.AppException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The drama lists of the video home (menus, menu detail, chase, chasing list, title search) through
 * HomeVideoViewModel and the local video server, and the search history kept in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoSdkTestSupport.App::class)
class VideoListsTest {
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh view model with empty
     * LiveData.
     */
    private val vm = HomeVideoViewModel()

    /**
     * Drains the main looper and sleeps 10 ms, for up to ten seconds, then returns whether or not
     * the condition holds.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Before
    fun logIn() {
        VideoSdkTestSupport.initSdk()
        var token: String? = null
        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) { token = data }
            // An error sets an empty token, so the wait still ends and the assertion below fails
            // the login.
            override fun onError(exception: AppException) { token = "" }
        })
        waitFor { token != null }
        assertTrue(token!!.isNotEmpty())
    }

    @Test
    fun menusShowTheirVideosAndAChasedDramaAppearsUnderChasing() {
        vm.getTvList(true)
        waitFor { vm.liveDataTvList.value != null }
        val menus = vm.liveDataTvList.value!!
        assertTrue(menus.isSuccess)
        assertEquals(listOf("Hot", "New"), menus.listData.map { it.menu_name })
        assertEquals(listOf("Drama 1", "Drama 2", "Drama 3"), menus.listData[0].video_list.map { it.video_title })

        // The same call toggles the chase. Here it chases video 2, and the change event counts 1.
        vm.setVideoSetFavorites("2", "", "2")
        waitFor { vm.liveDataSetCollectChangeEvent.value == 1 }
        assertTrue(vm.isLike)
        vm.getTvDetailList(true, 1)
        waitFor { vm.liveDataTvDetailList.value != null }
        // Menu 1 is Hot, and video 2 is its second drama.
        assertEquals("Hot", vm.tvDetailListTitle)
        assertEquals(listOf(0, 1, 0), vm.liveDataTvDetailList.value!!.listData.map { it.is_favorites })

        vm.getChasingList(true)
        waitFor { vm.liveDataChasingList.value != null }
        assertEquals(listOf(2), vm.liveDataChasingList.value!!.listData.map { it.video_id })

        // the confirmed unchase: the same call again takes the drama off the chasing list
        vm.setVideoSetFavorites("2", "", "2")
        waitFor { vm.liveDataSetCollectChangeEvent.value == 2 }
        assertFalse(vm.isLike)
        // Clears the old list, so the wait sees only the new result and not the list from before
        // the unchase.
        vm.liveDataChasingList.value = null
        vm.getChasingList(true)
        waitFor { vm.liveDataChasingList.value != null }
        // After the unchase, the first page of the chasing list comes back empty.
        assertTrue(vm.liveDataChasingList.value!!.isFirstEmpty)
    }

    @Test
    fun searchFindsATitleAndAnUnknownMenuFails() {
        vm.getVideoList(true, "Drama 3")
        waitFor { vm.liveSearchVideoList.value != null }
        assertEquals(listOf("Drama 3"), vm.liveSearchVideoList.value!!.listData.map { it.video_title })

        vm.getTvDetailList(true, 99)
        waitFor { vm.liveDataTvDetailList.value != null }
        // An unknown menu id still sets the LiveData, but as a failure.
        assertFalse(vm.liveDataTvDetailList.value!!.isSuccess)
    }

    @Test
    fun searchHistoryIsKeptInRoomAndCleared() {
        SearchHistoryRepository.insertSearchHistory(VideoSearchHistoryDaoEntity("Drama 1"))
        SearchHistoryRepository.insertSearchHistory(VideoSearchHistoryDaoEntity("Drama 3"))
        // The repository returns the rows in insert order.
        assertEquals(listOf("Drama 1", "Drama 3"), SearchHistoryRepository.getSearchHistories().map { it.searchName })

        val found = SearchHistoryRepository.findSearchHistoriesByName("Drama 1")
        assertEquals(1, found.size)
        SearchHistoryRepository.deleteSearchHistories(found)
        assertEquals(listOf("Drama 3"), SearchHistoryRepository.getSearchHistories().map { it.searchName })

        SearchHistoryRepository.deleteAllSearchHistories()
        assertTrue(SearchHistoryRepository.getSearchHistories().isEmpty())
    }

    @Test
    fun aVersionFourDatabaseKeepsItsProgressAndGainsTheSearchHistory() {
        val app = RuntimeEnvironment.getApplication()
        app.getDatabasePath("v4.db").parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("v4.db"), null).use {
            // Builds a version-4 database by raw SQL: the progress table with its unique index,
            // and one row for video 3, episode 2, user "7" at time 42.
            it.execSQL("CREATE TABLE VideoInformDaoEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, videoId INTEGER NOT NULL, userId TEXT NOT NULL, currentTime INTEGER NOT NULL, episodesNo INTEGER NOT NULL, extend TEXT NOT NULL)")
            it.execSQL("CREATE UNIQUE INDEX uni_videoId ON VideoInformDaoEntity (videoId, episodesNo, userId)")
            it.execSQL("INSERT INTO VideoInformDaoEntity (videoId, userId, currentTime, episodesNo, extend) VALUES (3, '7', 42, 2, '')")
            it.version = 4
        }
        // the app's own migrations, as getInstance adds them to the shared database
        val migrations = VideoSdkDataBase::class.java.declaredFields.filter { Migration::class.java.isAssignableFrom(it.type) }
            .map { it.isAccessible = true; it.get(null) as Migration }
        // Room checks the migrated schema when it opens the file, so a migration that leaves a
        // different schema fails here.
        val db = Room.databaseBuilder(app, VideoSdkDataBase::class.java, "v4.db").addMigrations(*migrations.toTypedArray()).allowMainThreadQueries().build()
        assertEquals(42L, db.getVideoDao().findByVideoIdAndEpisodeNo("7", 3, 2)!!.currentTime)
        // The insert succeeds only if the migration created the search history table.
        db.getVideoSearchHistoryDao().insert(VideoSearchHistoryDaoEntity("Drama 1"))
        db.close()
    }

    @Test
    fun episodePagesStartEveryThirtyEpisodesAndLocalUnlocksCount() {
        // 65 episodes of video 9, with only the first three free. The map marks episode 4 as
        // unlocked on the device.
        vm.videoNoAdvList.addAll((1..65).map { VideoDetailBean(video_id = 9, episode_no = "$it", is_lock = if (it > 3) 1 else 0) })
        ViewModelAccessor.getAppViewModel().unlockedVideoMap[9] = mutableMapOf("4" to 1)
        val episodes = vm.getVideoNoList()
        // Removed at once, so the shared app view model does not carry the unlock into other
        // tests.
        ViewModelAccessor.getAppViewModel().unlockedVideoMap.remove(9)
        // page starts: episode 1, 31 and 61 carry pages 1, 2 and 3
        assertEquals(listOf(0 to 1, 30 to 2, 60 to 3), episodes.withIndex().filter { it.value.type > 0 }.map { it.index to it.value.type })
        // Episode 4 shows as unlocked through the local map, and episode 5 stays locked.
        assertEquals(listOf(0, 0, 0, 0, 1), episodes.take(5).map { it.isLock })
        // 65 episodes less the 3 free ones and the 1 unlocked locally leave 61.
        assertEquals(61, vm.unLockNum)
        // Pages hold 30 episodes, and the last page ends at episode 65.
        assertEquals(listOf("1-30", "31-60", "61-65"), vm.getVideoPageList().map { it.title })
    }
}
