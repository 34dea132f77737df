package vn.kr.rington.common.dialog

import org.koin.android.ext.android.inject
import vn.kr.rington.common.helper.AppPreference

/**
 * The app's BaseDialogFragment (compositeDisposable, cleared in onDestroy) with the shared
 * AppPreference, readable as `appPreference` or `getAppPreference()`.
 */
open class BaseDialogFragment : vn.kr.imagetotext.ui.base.BaseDialogFragment() {
    /**
     * Renames the JVM getter, which would otherwise clash with getAppPreference().
     */
    @get:JvmName("appPreferenceValue")
    val appPreference: AppPreference by inject()

    fun getAppPreference(): AppPreference = appPreference
}
