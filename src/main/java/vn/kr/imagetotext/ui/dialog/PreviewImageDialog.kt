/*
 * Previews a scanned image in a dialog and lets the user choose how to convert it to text.
 * getInstance stores the file path and a view-only flag in the fragment's arguments, and the lazy
 * properties read them the first time they are used. setupView inflates the binding and initView
 * fills it and wires the buttons. The convert button reports HANDWRITTEN_TO_TEXT or TYPED_TO_TEXT
 * through onConvertText, depending on the switch, and then dismisses.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.fragment.app.DialogFragment
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.DialogPreviewImageBinding
import vn.kr.imagetotext.model.ConvertType
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadUrl
import vn.kr.rington.common.extension.orDefault

class PreviewImageDialog : DialogFragment() {

    private var _binding: DialogPreviewImageBinding? = null
    /**
     * Non-null accessor, valid only after setupView has assigned _binding.
     */
    private val binding get() = _binding!!
    var onConvertText: ((ConvertType) -> Unit)? = null

    /**
     * A missing argument yields an empty path rather than null.
     */
    private val scanFile: String by lazy { arguments?.getString(EXTRA_SCAN_FILE).orEmpty() }
    private val onlyView: Boolean by lazy { arguments?.getBoolean(EXTRA_ONLY_VIEW).orDefault() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.Transparent)
        dialog.setView(setupView())
        return dialog.create()
    }

    private fun setupView(): View? {
        // With no attached activity no view is inflated, and initView is not reached.
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogPreviewImageBinding.inflate(inflater, null, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.apply {
            // isInvisible hides the convert button in view-only mode but keeps its layout space,
            // so the other views do not shift.
            btnHandwrittenText.isInvisible = onlyView
            myAdView.showAdPreview()
            photoView.loadUrl(scanFile, vn.kr.rington.common.R.dimen.space_8dp)
            btnHandwrittenText.click {
                // The switch is read at click time, so the last toggle before the tap decides the
                // type.
                if (switchHandwritten.isChecked) {
                    onConvertText?.invoke(ConvertType.HANDWRITTEN_TO_TEXT)
                } else {
                    onConvertText?.invoke(ConvertType.TYPED_TO_TEXT)
                }
                // Dismisses after the callback has run, so the receiver gets the type before the
                // dialog closes.
                this@PreviewImageDialog.dialog?.dismiss()
            }
            btnCancel.click {
                this@PreviewImageDialog.dialog?.dismiss()
            }
        }
    }

    companion object {
        const val TAG = "PreviewImageDialog"
        private const val EXTRA_SCAN_FILE = "EXTRA_SCAN_FILE"
        private const val EXTRA_ONLY_VIEW = "EXTRA_ONLY_VIEW"

        /**
         * onlyView defaults to false, giving a preview with the convert button visible.
         */
        fun getInstance(scanFile: String, onlyView: Boolean = false): PreviewImageDialog {
            val fragment = PreviewImageDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_SCAN_FILE, scanFile)
            bundle.putBoolean(EXTRA_ONLY_VIEW, onlyView)
            fragment.arguments = bundle
            return fragment
        }
    }
}
