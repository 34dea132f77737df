package vn.kr.imagetotext.data

import android.content.Context
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import vn.kr.imagetotext.AppDriver
import vn.kr.imagetotext.ShadowScanner
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.repository.FileRepository
import vn.kr.imagetotext.repository.FirebaseRepository
import vn.kr.rington.common.helper.AppPreference

/**
 * The data layer as MyApplication's Koin graph builds it: every binding, the database the history
 * and the image selection rest on, and the preference rules the first screens and the ads branch on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowScanner::class])
@LazyApplication(LazyLoad.ON)
class DataLayerTest {
    @Test
    fun koinBuildsEveryBinding() {
        AppDriver.startApp()
        val koin = GlobalContext.get()
        // distinct, because a definition registered under several types or qualifiers appears once
        // per key.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failed = definitions.mapNotNull { def ->
            runCatching { koin.get<Any>(def.primaryType, def.qualifier) }.exceptionOrNull()?.let { "$def: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failed)
        assertTrue(definitions.size >= 17) // diModules' 17 bindings, besides androidContext's own
    }

    @Test
    fun historyAndSelectionRoundTripThroughTheDatabase() {
        AppDriver.startApp()
        val files: FileRepository = GlobalContext.get().get()
        // Rows under these paths are this test's (the database outlives each test's application).
        fun history(type: HistoryType) = files.getAllHistory(type).blockingGet().filter { it.path.startsWith("/history/") }
        fun selected() = files.getAllImageFileSelected().blockingGet().filter { it.path.startsWith("/selection/") }.map { it.name }

        // History: saving the same scan again replaces its row; renaming keeps the row; delete removes it.
        val scan = HistoryEntity.DEFAULT.copy(path = "/history/a.jpg", fileName = "a.jpg", content = "first", type = HistoryType.IMAGE.rawValue)
        // insertHistory reports success as true.
        assertTrue(files.insertHistory(scan).blockingGet())
        assertTrue(files.insertHistory(scan.copy(content = "second")).blockingGet())
        // Different path and type. It has to survive the IMAGE delete below, which shows the lists
        // are split by type.
        files.insertHistory(scan.copy(path = "/history/b.jpg", type = HistoryType.IMAGE_TO_TXT.rawValue)).blockingGet()
        val images = history(HistoryType.IMAGE)
        assertEquals(listOf("second"), images.map { it.content })
        val stored = images.single()
        files.updateHistory(stored.path, stored.copy(fileName = "renamed.jpg")).blockingGet()
        val renamed = history(HistoryType.IMAGE).single()
        // The rename updates the existing row: the id stays.
        assertEquals(stored.id to "renamed.jpg", renamed.id to renamed.fileName)
        files.deleteHistory(renamed).blockingGet()
        assertEquals(emptyList<HistoryEntity>(), history(HistoryType.IMAGE))
        assertEquals(listOf("/history/b.jpg"), history(HistoryType.IMAGE_TO_TXT).map { it.path })

        // Image selection: kept in the order picked; picking a stored image again moves it last.
        fun image(name: String) = ScanFile(Uri.EMPTY, "/selection/$name", name, 1000L, 1000L, 42L, 10, 10, 7L, "selection")
        for (name in listOf("1.png", "2.png", "1.png")) {
            files.insertScanInDB(image(name)).blockingGet()
            // Keeps the picks apart in time, so each later pick is stored as later.
            Thread.sleep(5)
        }
        // 1.png picked twice leaves a single row, placed after 2.png.
        assertEquals(listOf("2.png", "1.png"), selected())
        // The moved row is still selected and keeps the 42-byte size.
        assertTrue(files.getAllImageFileSelected().blockingGet().filter { it.name == "1.png" }.all { it.isSelected && it.size == 42L })
        files.deleteImageInDB(image("2.png")).blockingGet()
        // A list insert goes after the images already selected.
        files.insertListImageInDB(listOf(image("3.png"))).blockingGet()
        assertEquals(listOf("1.png", "3.png"), selected())
        files.deleteAllImageFileSelected().blockingGet()
        assertEquals(emptyList<String>(), selected())
    }

    @Test
    fun preferenceRulesTheScreensAndAdsBranchOn() {
        val app = AppDriver.startApp()
        val koin = GlobalContext.get()
        val pref: AppPreference = koin.get()
        val remote: FirebaseRepository = koin.get()
        fun fetchRemoteConfig() {
            // The test observer collects the fetch; the app has at most 5 s to emit.
            val fetch = remote.fetchRemoteConfig().test()
            assertTrue(AppDriver.idleUntil(5_000) { fetch.values().isNotEmpty() })
        }

        // A fresh install goes through the language and mode screens.
        assertTrue(pref.canShowLanguage())
        assertTrue(pref.canShowMode())
        // The mode screen reschedules itself a day later; a day later it shows once more, then never.
        pref.updateShowMode()
        // updateShowMode pushes the next showing into the future.
        assertFalse(pref.canShowMode())
        // (the stored schedule as it stands a day later)
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putLong("appModeTime2", System.currentTimeMillis() - 1).commit()
        assertTrue(pref.canShowMode())
        // The second showing is also the last.
        assertFalse(pref.canShowMode())
        // The language screen, once passed, is not asked again.
        pref.blockShowLanguageScreen()
        assertFalse(pref.canShowLanguage())

        // The full-screen ad delay comes from remote config: the in-app default (30 s) unless the
        // console overrides it (here the test's own value).
        fetchRemoteConfig()
        assertEquals(30, pref.timeDelayShowAdFullFromRemoteConfig)
        // A 1 s delay, so the wait below stays short.
        pref.timeDelayShowAdFullFromRemoteConfig = 1
        assertTrue(pref.isTimeAdValid)
        pref.updateDelayAds()
        assertFalse(pref.isTimeAdValid)
        // 1.1 s is past the 1 s delay.
        Thread.sleep(1_100)
        assertTrue(pref.isTimeAdValid)

        // Pro: bought, subscribed, or no ads in the user's country (remote config, which the
        // console keeps off: its fetch takes back the test's own value).
        assertFalse(pref.isPro())
        pref.noShowAdWithCountry = true
        assertTrue(pref.isPro())
        // The fetch puts the console's value, off, back over the test's true.
        fetchRemoteConfig()
        assertFalse(pref.isPro())
        pref.upgradePremium()
        assertTrue(pref.isPro())
        pref.isNeverAskLanguage = false
        // Once Pro, the language screen and open ads stay off even with isNeverAskLanguage
        // cleared.
        assertFalse(pref.canShowLanguage())
        assertFalse(pref.canShowOpenAds())
    }
}
