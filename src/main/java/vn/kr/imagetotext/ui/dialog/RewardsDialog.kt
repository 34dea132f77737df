/*
 * Shows a dialog in a transparent style that offers either upgrading or watching a rewarded ad,
 * and reports the choice through two nullable callbacks that the host sets. onCreateDialog builds
 * the dialog around the view from setupView, which inflates the layout and then wires both
 * buttons. Each button runs its callback, if one is set, and then closes the dialog.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.imagetotext.databinding.DialogRewardBinding
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click

class RewardsDialog : BaseDialogFragment() {

    private lateinit var binding : DialogRewardBinding

    var onUpgradePro : (() -> Unit)? = null
    var onWatchRewardAd : (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            AlertDialog.Builder(requireContext(), vn.kr.rington.common.R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // If the fragment has no activity, this returns null before inflating, so binding stays
        // uninitialized and no listeners are wired.
        val layoutInflate = (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogRewardBinding.inflate(layoutInflate, null, false)
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        // The click subscriptions are registered with the base class's compositeDisposable.
        compositeDisposable.addAll(
            binding.btnUpgradePro.click {
                // The callback runs before dismiss, and a null callback only closes the dialog.
                onUpgradePro?.invoke()
                dismiss()
            },
            binding.btnRewardAd.click {
                onWatchRewardAd?.invoke()
                dismiss()
            }
        )
    }

    companion object {
        const val TAG: String = "RewardsDialog"
        fun getInstance(): RewardsDialog {
            val fragment = RewardsDialog()
            val args = Bundle()
            // Only an empty Bundle is attached, so no arguments are stored.
            fragment.arguments = args
            return fragment
        }
    }
}
