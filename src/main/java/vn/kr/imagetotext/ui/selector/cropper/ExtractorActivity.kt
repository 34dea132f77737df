/*
 * Shows the image at a given path and lets the user choose a recognition language and handwritten
 * or typed mode before starting text extraction. The path and initial mode come from intent extras
 * written by createIntent and read lazily on first use. onCreate inflates the binding, loads the
 * image and wires the toolbar, language picker and scan button. Scanning reads the current switch
 * state and opens ProcessingActivity from the forceShowAd callback.
 */
package vn.kr.imagetotext.ui.selector.cropper

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import vn.kr.imagetotext.databinding.ActivityExtractorBinding
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.processing.ProcessingActivity
import vn.kr.imagetotext.ui.selector.SelectorLanguageModelDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadCenterImage
import vn.kr.rington.common.extension.showOnce

class ExtractorActivity : BaseActivity() {

    companion object {

        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        private const val EXTRA_PATH = "EXTRA_PATH"

        /**
         * The extra keys written here must match the ones the lazy properties below read.
         */
        fun createIntent(context: Context, path: String, convertType: ConvertType): Intent =
            Intent(context, ExtractorActivity::class.java).apply {
                putExtra(EXTRA_CONVERT_TYPE, convertType)
                putExtra(EXTRA_PATH, path)
            }
    }

    lateinit var binding: ActivityExtractorBinding

    /**
     * Falls back to an empty string when the intent or extra is missing, and that empty path is
     * what gets loaded and passed on.
     */
    private val path: String by lazy {
        intent?.getStringExtra(EXTRA_PATH).orEmpty()
    }

    /**
     * API 33+ uses the typed getter, older versions a cast. A missing or wrong-typed extra yields
     * HANDWRITTEN_TO_TEXT, so the switch starts checked.
     */
    private val convertType: ConvertType by lazy {
        intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_CONVERT_TYPE, ConvertType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_CONVERT_TYPE)
                    as? ConvertType
            }
        } ?: ConvertType.HANDWRITTEN_TO_TEXT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView and setupListener, which both use the
        // lateinit field.
        binding = ActivityExtractorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        binding.myAdView.showAd("ca-app-pub-0000000000000000/0000000000")
    }

    private fun setupListener() {
        binding.toolbar.title.text = "Text Extractor"
        binding.spinnerLanguage.setText(appPreference.displayForView)
        // This only sets the starting state; onStartScan reads the switch, so a user toggle
        // overrides convertType.
        binding.switchHandwritten.isChecked = convertType == ConvertType.HANDWRITTEN_TO_TEXT
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { finish() },
            binding.spinnerLanguage.click { showModelOptions() },
            binding.btnHandwrittenText.click { onStartScan() }
        )
    }

    private fun initView() {
        val photoView = binding.photoView
        photoView.loadCenterImage(
            path,
            vn.kr.rington.common.R.dimen.space_8dp
        )
    }

    private fun showModelOptions() = supportFragmentManager.showOnce("SelectorLanguageModelDialog") {
        SelectorLanguageModelDialog.getInstance().apply {
            // Refresh the label from the dialog's preference once a language is picked
            onLanguageClick = {
                binding.spinnerLanguage.setText(this@apply.appPreference.displayForView)
            }
        }
    }

    private fun onStartScan() {
        // Checked maps to HANDWRITTEN_TO_TEXT, unchecked to TYPED_TO_TEXT.
        val type = when (binding.switchHandwritten.isChecked) {
            true -> ConvertType.HANDWRITTEN_TO_TEXT
            else -> ConvertType.TYPED_TO_TEXT
        }
        // ProcessingActivity starts only when forceShowAd invokes this callback.
        forceShowAd("ca-app-pub-0000000000000000/1111111111") {
            startActivity(ProcessingActivity.createIntent(this, type, path))
        }
    }
}
