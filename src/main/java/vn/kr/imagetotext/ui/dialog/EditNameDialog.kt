/*
 * Shows a dialog that asks for a name and hands the trimmed text back through a callback.
 * onCreateDialog wraps the view from setupView in an AlertDialog with the Transparent style. The
 * confirm button's enabled state follows a non-blank check on the input. Each button calls its
 * callback, if one is set, and then dismisses the dialog.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding4.widget.textChanges
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.DialogEditNameBinding
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.validateAll

class EditNameDialog : DialogFragment() {

    /**
     * Set by the caller before showing; it is held only in memory and is not stored in the
     * fragment's arguments.
     */
    var onOkClick: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.Transparent)
        dialog.setView(setupView())
        return dialog.create()
    }

    private fun setupView(): View? {
        // With no attached activity no view is built, and the dialog is created without content.
        val inflater = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogEditNameBinding.inflate(inflater, null, false)
        binding.apply {
            btnCancel.click {
                onCancel?.invoke()
                this@EditNameDialog.dialog?.dismiss()
            }
            // Each entry is a stream of booleans passed to validateAll, so input such as "   "
            // keeps confirm disabled.
            arrayOf(
                editEditName.textChanges().map { it.isNotBlank() }
            ).validateAll {
                btnConfirm.isEnabled = it
            }
            btnConfirm.click {
                // Trimming happens only here, so " Bob " is delivered as "Bob".
                onOkClick?.invoke(editEditName.text.toString().trim())
                this@EditNameDialog.dialog?.dismiss()
            }
        }
        return binding.root
    }

    companion object {
        const val TAG = "EditNameDialog"

        fun getInstance(): EditNameDialog {
            val fragment = EditNameDialog()
            // An empty bundle, since this dialog takes no arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
