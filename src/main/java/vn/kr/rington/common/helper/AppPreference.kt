/*
 * Keeps app settings and ad, rating, sale and update timers in the app's private SharedPreferences
 * through Koreference delegates, so each property read or write goes to that store. Most timed
 * features save an epoch-millisecond deadline and later compare it with
 * System.currentTimeMillis(). An update method moves the deadline forward, and a can or is method
 * checks whether it has passed. isPro() merges the two premium flags with the country flag, and it
 * gates open ads, the language screen and the mode screen. The mode deadline uses -1 for "never
 * scheduled" and -999 for "blocked for good".
 */
package vn.kr.rington.common.helper

import android.content.Context
import android.content.SharedPreferences
import jp.takuji31.koreference.KoreferenceModel
import jp.takuji31.koreference.booleanPreference
import jp.takuji31.koreference.intPreference
import jp.takuji31.koreference.longPreference
import jp.takuji31.koreference.stringPreference
import kotlin.random.Random

class AppPreference private constructor(sharedPreferences: SharedPreferences) :
    KoreferenceModel(sharedPreferences) {

    /**
     * Uses applicationContext and the package name as the file name, so instances built from any
     * Context of this app share one preference file.
     */
    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )
    )

    companion object {
        const val MODE_THEME_NOT_CONFIG = -99
        const val TIME_SALE_OFF = 3_600_000
        private const val FORCE_UPDATE_DAY_DELAY = 86_400_000
        private const val DAYS_RATE_DELAY = 172_800_000
        private const val TIME_LOCK_NO_FILL = 45_000L
        const val TIME_LOCK_TOO_FREQUENTLY = 1_800_000L
    }


    /**
     * Random.nextInt(1, 3) gives 1 or 2, so the gap is one or two days in ms. It is chosen once
     * per instance and never saved.
     */
    private val dayRestartSaleOff by lazy {
        Random.nextInt(1, 3) * 86_400_000
    }


    var isPremium by booleanPreference(false)

    var isPremiumSub by booleanPreference(false)

    var noShowAdWithCountry by booleanPreference(false)

    var canShowOpenAdFromBackground by booleanPreference(false)

    private var openAdsTime by longPreference(-1L)

    var timeDelayShowAdFullFromRemoteConfig by intPreference(60)

    private var timeDelayShowAd by longPreference()

    private var timeDelayShowRate by longPreference(0L)

    var isNeverShowRate by booleanPreference(false)

    var currentLanguage by stringPreference("system")

    var isNeverAskLanguage by booleanPreference(false)

    var isNeverAskChangeAuthor by booleanPreference(false)

    var timeSaleOff by longPreference()

    var mustUpdateApp by booleanPreference()

    var forceUpdateTime by longPreference()

    var checkAdmodShowOK by booleanPreference(true)

    var newVersionAvailable by booleanPreference(false)

    var lastCompletedPath by stringPreference()

    var lastPathRenamed by stringPreference()

    var modeTheme2 by intPreference(MODE_THEME_NOT_CONFIG)

    private var appModeTime2 by longPreference(-1L)

    private var timeLockFanNative by longPreference()

    var currentSpeechLanguage by stringPreference()

    var currentRecognitionLanguageModel by stringPreference()

    var scanDataPref by stringPreference()

    var uuidScanWorker by stringPreference("")

    var uuidDownloadWorker by stringPreference("")

    var languageForScanImageTypedText by stringPreference("Latin")

    var codeForScanImageTypedText by stringPreference("eng")

    var showFollowSub by booleanPreference(false)

    var productSubType by intPreference(1)

    var valueLanguageSelected by intPreference(1)

    var isCollapseBannerShowing by booleanPreference(false)

    val hasModeConfig: Boolean
        get() = modeTheme2 != MODE_THEME_NOT_CONFIG

    fun upgradePremium(premium: Boolean = true) {
        isPremium = premium
    }

    fun upgradePremiumSub(premium: Boolean = true) {
        isPremiumSub = premium
    }

    private fun noShowAd(): Boolean {
        return noShowAdWithCountry

    }

    fun isPro(): Boolean {
        return isPremiumSub || isPremium || noShowAd()
    }

    /**
     * Renames the JVM getter, because it would otherwise be isPro(), the same signature as the
     * function above.
     */
    @get:JvmName("isProValue")
    val isPro: Boolean get() = isPro()

    /**
     * Open ads are blocked until 15 s from now, and the full-ad deadline moves 10 s later.
     */
    fun updateShowOpenAds() {
        openAdsTime = System.currentTimeMillis() + 15_000
        timeDelayShowAd += 10_000

    }

    fun canShowOpenAds(): Boolean {
        return openAdsTime < System.currentTimeMillis() && !isPro()
    }

    /**
     * Reads the remote-config delay in seconds, so 60 gives now + 60_000 ms.
     */
    fun updateDelayAds(timeDelay: Int = 60_000) {
        timeDelayShowAd =
            System.currentTimeMillis() + timeDelayShowAdFullFromRemoteConfig * 1000
    }

    val isTimeAdValid: Boolean get() {
        return timeDelayShowAd < System.currentTimeMillis()
    }

    /**
     * DAYS_RATE_DELAY is 172_800_000 ms, which is two days.
     */
    fun updateShowRateDelay() {
        timeDelayShowRate = System.currentTimeMillis() + DAYS_RATE_DELAY
    }

    fun canShowDialogRate(): Boolean {
        return !isNeverShowRate && timeDelayShowRate < System.currentTimeMillis()
    }

    val isSelectedLanguage: Boolean get() {
        return currentLanguage.isNotBlank() && currentLanguage != "system"
    }

    fun canShowLanguage(): Boolean {
        return !isNeverAskLanguage && !isPro()
    }

    fun canShowMode(): Boolean {
        if (isPro())
            return false
        else {
            // -999 comes from blockShowMode and stops the mode screen for good.
            if (appModeTime2 == -999L) {
                return false
            }
            // A passed deadline is blocked here. This call still returns true, because -999 is
            // below the current time, so the screen shows once more and later calls return false.
            if (appModeTime2 != -1L && appModeTime2 < System.currentTimeMillis()) {
                blockShowMode()
            }
            return appModeTime2 == -1L || appModeTime2 < System.currentTimeMillis()
        }

    }

    fun blockShowLanguageScreen() {
        isNeverAskLanguage = true
    }

    fun isFlashSale(): Boolean {
        return timeSaleOff > System.currentTimeMillis()
    }

    fun initSaleOff() {
        // Starts a one-hour sale if none was set (0), or if the last end time plus the random gap
        // has passed. For example, with an end at T and a one-day gap, a new sale starts only
        // after T + 86_400_000.
        if (timeSaleOff == 0L || System.currentTimeMillis() > timeSaleOff + dayRestartSaleOff) {
            timeSaleOff = System.currentTimeMillis() + TIME_SALE_OFF
        }


    }

    fun updateForceTime() {
        forceUpdateTime = System.currentTimeMillis() + FORCE_UPDATE_DAY_DELAY
    }

    fun canShowForceUpdate(): Boolean {
        return forceUpdateTime < System.currentTimeMillis()
    }

    fun saveRenameData(renameData: RenameData) {
        lastPathRenamed = JsonHelper.saveObject(renameData)
    }

    fun getRenameData(): RenameData {
        // Falls back to RenameData.EMPTY whenever JsonHelper.getObject returns null.
        return JsonHelper.getObject(lastPathRenamed, RenameData::class.java) ?: RenameData.EMPTY
    }

    fun updateShowMode() {
        // Keeps a permanent block from being replaced by a new one-day delay.
        if (appModeTime2 == -999L) {
            return
        }
        appModeTime2 = System.currentTimeMillis() + 86_400_000
    }

    fun blockShowMode() {
        appModeTime2 = -999L
    }

    fun onLockFAN(errorCode: Int) {
        // Error 1002 locks FAN native ads for 30 minutes, and any other code locks them for 45 s.
        val timeLock = when (errorCode) {
            1002 -> TIME_LOCK_TOO_FREQUENTLY
            else -> TIME_LOCK_NO_FILL
        }
        timeLockFanNative = System.currentTimeMillis() + timeLock
    }

    fun onUnlockFanNative() {
        // -1 is always below the current time, so isLockedFAN returns false until the next
        // onLockFAN.
        timeLockFanNative = -1L
    }

    fun isLockedFAN(): Boolean {
        // Uses an inclusive compare, so the lock still holds at the exact deadline millisecond.
        return timeLockFanNative >= System.currentTimeMillis()
    }

    val displayForView: String get() {
        return "Language: " + languageForScanImageTypedText
    }

    fun isModeNotConfig(): Boolean {
        return (modeTheme2 == MODE_THEME_NOT_CONFIG)
    }
}
