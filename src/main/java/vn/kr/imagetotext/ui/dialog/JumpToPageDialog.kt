/*
 * Builds a page-number dialog from one fragment argument. getInstance stores the page count in the
 * arguments Bundle, pageCount reads it lazily, and onCreateDialog inflates the layout whose OK
 * button runs onJump. The caller must call setOnJumpPage before OK is pressed, because onJump
 * invokes only the listener set at that moment.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.imagetotext.ui.base.BaseDialogFragment
import vn.kr.rington.common.databinding.DialogJumpToPageBinding
import vn.kr.rington.common.extension.click

/**
 * Asks for a page number between 1 and pageCount and reports it 0-based to the jump listener; an
 * entry out of range shows an error and keeps the dialog open.
 */
class JumpToPageDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "JumpToPageDialog"
        private const val EXTRA_PAGE_COUNT = "EXTRA_PAGE_COUNT"

        /**
         * The count goes through arguments so the fragment can be recreated from them. An instance
         * created without getInstance has no arguments, so pageCount falls back to 0.
         */
        fun getInstance(pageCount: Int): JumpToPageDialog {
            val dialog = JumpToPageDialog()
            dialog.arguments = Bundle().apply {
                putInt(EXTRA_PAGE_COUNT, pageCount)
            }
            return dialog
        }
    }

    private lateinit var binding: DialogJumpToPageBinding
    /**
     * This listener is held only in a field. After the dialog is recreated it is null until set
     * again, and OK then only dismisses.
     */
    private var onJumpPage: ((Int) -> Unit)? = null

    private val pageCount: Int by lazy { arguments?.getInt(EXTRA_PAGE_COUNT) ?: 0 }

    fun setOnJumpPage(listener: (Int) -> Unit) {
        onJumpPage = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), vn.kr.rington.common.R.style.Transparent)
            .setView(setupView()).create()
    }

    private fun setupView(): View? {
        val activity = activity ?: return null
        binding = DialogJumpToPageBinding.inflate(
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false
        )
        binding.tilJumToPage.hint = "1 - $pageCount"
        compositeDisposable.addAll(
            binding.btnCancel.click { dismiss() },
            binding.btnOK.click { onJump() }
        )
        return binding.root
    }

    private fun onJump() {
        val page = binding.txtJumToPage.text?.toString()?.trim()?.toIntOrNull()
        // Example with pageCount 10: "3" passes and the listener gets 2. "0", "11", "abc" or an
        // empty box keep the dialog open with the range shown as the error. With pageCount 0 no
        // entry passes.
        if (page == null || page < 1 || page > pageCount) {
            binding.tilJumToPage.error = "1 - $pageCount"
            return
        }
        binding.tilJumToPage.error = null
        onJumpPage?.invoke(page - 1)
        dismiss()
    }
}
