/*
 * Shows one saved history entry's title and text, with a back button, a copy button and an ad
 * view. The entry travels as a Parcelable extra that createIntent writes under EXTRA_HISTORY and
 * historyEntity reads back. onCreate must assign binding before initView and the click handlers
 * run, since they all use it.
 */
package vn.kr.imagetotext.ui.history

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import vn.kr.imagetotext.databinding.ActivityTextHistoryDetailBinding
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.copyToClipboardManager

class TextHistoryDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityTextHistoryDetailBinding
    /**
     * Lazy, so the intent is read once, on first use in initView; a missing extra or one of
     * another type falls back to HistoryEntity.DEFAULT.
     */
    private val historyEntity: HistoryEntity by lazy {
        intent?.let {
            // The typed getParcelableExtra overload only exists from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableExtra(
                EXTRA_HISTORY, HistoryEntity::class.java
            )
             else it.getParcelableExtra<Parcelable>(EXTRA_HISTORY) as? HistoryEntity
        } ?: HistoryEntity.DEFAULT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.btnCopyText.click { handleCopy() }
        loadAd()
    }

    private fun handleCopy() {
        // Copies what the result view currently shows, trimmed, rather than historyEntity.content.
        copyToClipboardManager(binding.result.text.toString().trim())
    }

    private fun loadAd() {
        binding.myAdView.loadAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    private fun initView() {
        binding.toolbar.title.text = historyEntity.title
        binding.toolbar.btnBack.click { finish() }
        binding.result.setText(historyEntity.content)
    }

    companion object {
        private const val EXTRA_HISTORY = "EXTRA_HISTORY"

        /**
         * The only writer of EXTRA_HISTORY, so its key and type must stay in step with
         * historyEntity.
         */
        fun createIntent(context: Context, historyEntity: HistoryEntity): Intent {
            return Intent(context, TextHistoryDetailActivity::class.java).putExtra(
                EXTRA_HISTORY, historyEntity
            )
        }
    }
}
