/*
 * Hosts the paged first-run flow for choosing the display mode. The pager shows the pages built by
 * SuperModePageAdapter, handleNext steps it forward, and the last step ends in moveToLanguage. How
 * that step ends depends on a flag read from the launching intent, so the same screen serves both
 * first launch and a visit from settings.
 */
package vn.kr.imagetotext.ui.first_open_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import vn.kr.imagetotext.ad.ad_2025.CacheAd
import vn.kr.imagetotext.databinding.ActivitySuperModeBinding
import vn.kr.imagetotext.ui.base.BaseActivity

class SuperModeActivity : BaseActivity() {

    private lateinit var binding: ActivitySuperModeBinding

    private val modePageAdapter by lazy {
        SuperModePageAdapter(
            supportFragmentManager
        )
    }
    /**
     * Lazy, so the intent is read once, on first use. A missing extra means the first-run path.
     */
    private val isFromSetting by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_SETTING, false)
    }
    private var isBackToMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuperModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        setupListener()

        CacheAd.getInstance().preloadMode2(this)
    }

    private fun initData() {
        onCheckEnable()
        binding.viewPager.adapter = modePageAdapter
        compositeDisposable.add(
            Observable.timer(6000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    isBackToMain = true
                }.subscribe({}, {})
        )
    }

    private fun setupListener() {
    }

    fun handleNext() {
        binding.viewPager.currentItem += 1
    }

    /**
     * From settings this only closes the screen. On first run it records that the mode step was
     * shown, opens the language screen, then finishes, so going back from there does not return
     * here.
     */
    fun moveToLanguage() {
        if (isFromSetting) {
            finish()
        } else {
            appPreference.updateShowMode()
            startActivity(SuperLanguageActivity.createUpdateDelegateIntent(this))
            finish()
        }
    }

    private fun onCheckEnable() {
    }

    /**
     * Back is routed through moveToLanguage, so pressing it ends this step the same way as
     * completing it does.
     */
    override fun onBackPressed() {
        moveToLanguage()
    }

    companion object {
        private const val EXTRA_IS_FROM_SETTING = "EXTRA_IS_FROM_SETTING"
        fun createIntent(
            context: Context,
            isFromSetting: Boolean = false,
        ): Intent {
            val intent = Intent(context, SuperModeActivity::class.java)
            intent.putExtra(EXTRA_IS_FROM_SETTING, isFromSetting)
            return intent
        }
    }

}
