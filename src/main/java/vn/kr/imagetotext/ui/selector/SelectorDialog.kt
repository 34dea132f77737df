/*
 * Shows a transparent dialog offering two sources, gallery or camera. Each button first runs its
 * optional callback, which the host sets after getInstance, and then closes the dialog. The view
 * and its click subscriptions are built once, inside onCreateDialog.
 */
package vn.kr.imagetotext.ui.selector

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.imagetotext.databinding.DialogSelectorBinding
import vn.kr.rington.common.R
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click

class SelectorDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "SelectorDialog"
        fun getInstance(): SelectorDialog {
            val selectorDialog = SelectorDialog()
            selectorDialog.arguments = Bundle()
            return selectorDialog
        }
    }

    private lateinit var binding: DialogSelectorBinding
    var onGallerySelect: (() -> Unit)? = null
    var onCameraSelect: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent).setView(setupView()).create()
    }

    private fun setupView(): View? {
        // Without an attached activity this returns null, and the dialog is then created with no
        // content view.
        activity ?: return null
        binding = DialogSelectorBinding.inflate(activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        // The click subscriptions are kept in the base class's compositeDisposable. An unset
        // callback is skipped, so the button only closes the dialog.
        compositeDisposable.addAll(
            binding.btnGallery.click {
                onGallerySelect?.invoke()
                dismiss()
            },
            binding.btnCamera.click {
                onCameraSelect?.invoke()
                dismiss()
            }
        )
    }

}
