/*
 * Builds the dialog from arguments that newInstance puts in a Bundle, so its text comes back when
 * the fragment is recreated. Both buttons go through the throttled click helper, and their
 * subscriptions go into compositeDisposable. The OK callback lives only in a field, so
 * setOnOkListener must be called on each instance, and the callback is gone after the system
 * recreates the dialog.
 */
package vn.kr.rington.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import vn.kr.rington.common.R
import vn.kr.rington.common.databinding.CommonDialogBinding
import vn.kr.rington.common.extension.click

/** A title, a message, an OK button and, if asked for, a Cancel button; both buttons close it. */
class CommonDialog : BaseDialogFragment() {
    private var onOk: (() -> Unit)? = null

    fun setOnOkListener(listener: () -> Unit) {
        onOk = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CommonDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val args = requireArguments()
        binding.title.text = args.getString(ARG_TITLE)
        binding.message.text = args.getString(ARG_MESSAGE)
        binding.btnOK.text = args.getString(ARG_LABEL_OK)
        // A missing ARG_SHOW_CANCEL reads as false and hides Cancel.
        binding.btnCancel.isVisible = args.getBoolean(ARG_SHOW_CANCEL)
        compositeDisposable.addAll(
            binding.btnOK.click {
                // The callback runs before dismiss; with no listener set, OK only closes the
                // dialog.
                onOk?.invoke()
                dismiss()
            },
            binding.btnCancel.click { dismiss() }
        )
        return AlertDialog.Builder(requireContext(), R.style.Transparent).setView(binding.root).create()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_LABEL_OK = "ARG_LABEL_OK"
        private const val ARG_SHOW_CANCEL = "ARG_SHOW_CANCEL"

        /**
         * Values go in the argument Bundle rather than in fields so the system can restore them.
         */
        fun newInstance(title: String, message: String, labelOk: String, shouldShowCancel: Boolean): CommonDialog =
            CommonDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_LABEL_OK, labelOk)
                    putBoolean(ARG_SHOW_CANCEL, shouldShowCancel)
                }
            }
    }
}
