/*
 * Shows a delete confirmation whose message comes from the argument Bundle that getInstance
 * writes, so the message is restored with the fragment. Both buttons use the throttled click
 * helper, and their subscriptions go into compositeDisposable. The delete callback is a plain
 * field that setOnDeleteOkClick must set on each instance.
 */
package vn.kr.rington.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import vn.kr.rington.common.R
import vn.kr.rington.common.databinding.DialogConfirmDeleteBinding
import vn.kr.rington.common.extension.click

/** Asks before deleting: Delete calls back and closes, Cancel only closes. */
class ConfirmDeleteDialog : BaseDialogFragment() {
    private var onDeleteOk: (() -> Unit)? = null

    fun setOnDeleteOkClick(listener: () -> Unit) {
        onDeleteOk = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogConfirmDeleteBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.lblDeleteMessage.text = requireArguments().getString(ARG_MESSAGE)
        compositeDisposable.addAll(
            binding.btnDelete.click {
                // The callback runs before dismiss; with no callback set, Delete only closes the
                // dialog.
                onDeleteOk?.invoke()
                dismiss()
            },
            binding.btnCancel.click { dismiss() }
        )
        return AlertDialog.Builder(requireContext(), R.style.Transparent).setView(binding.root).create()
    }

    companion object {
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        fun getInstance(message: String): ConfirmDeleteDialog = ConfirmDeleteDialog().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
