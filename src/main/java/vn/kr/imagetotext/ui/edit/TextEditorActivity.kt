/*
 * Receives text through createIntent's extra and shows it in an editable box. On Done it returns
 * the box's current contents with RESULT_OK under the same key, so callers use one constant for
 * input and result. Toolbar clicks are added to compositeDisposable.
 */
package vn.kr.imagetotext.ui.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityTextEditorBinding
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click

/**
 * Full-screen editor for the recognised text. Done hands the edited text back under
 * EXTRA_TEXT_SCAN; back closes without a result.
 */
class TextEditorActivity : BaseActivity() {

    companion object {
        const val EXTRA_TEXT_SCAN = "EXTRA_TEXT_SCAN"

        fun createIntent(context: Context, text: String): Intent =
            Intent(context, TextEditorActivity::class.java).apply {
                putExtra(EXTRA_TEXT_SCAN, text)
            }
    }

    private lateinit var binding: ActivityTextEditorBinding

    /**
     * Lazy, so the intent is read only once the activity is running. A missing extra opens an
     * empty editor rather than failing.
     */
    private val text: String by lazy {
        intent?.getStringExtra(EXTRA_TEXT_SCAN).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        binding.myAdView.loadAds("ca-app-pub-0000000000000000/0000000000")
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.text_edit_text)
        binding.txtContent.setText(text)
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { finish() },
            binding.toolbar.btnDone.click { onDone() }
        )
    }

    private fun onDone() {
        // A fresh Intent carries only the edited text. Whitespace and blank text are returned
        // unchanged.
        val result = Intent()
        result.putExtra(EXTRA_TEXT_SCAN, binding.txtContent.text.toString())
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
