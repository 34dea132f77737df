/*
 * Shows a non-cancelable dialog whose content depends on one preference flag. When the flag is on,
 * it shows upgrade and reward-ad choices with one message; when off, it hides them and shows a
 * different message. Each button runs the matching callback set by the caller, then dismisses the
 * dialog. Click subscriptions go into the base class's compositeDisposable.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import org.koin.android.ext.android.inject
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.DialogTryHandwrittenBinding
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click

class TryHandwrittenDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "TryHandwrittenDialog"
        fun getInstance(): TryHandwrittenDialog {
            val dialog = TryHandwrittenDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            // With this off, back presses and outside taps do not close the dialog, so only the
            // three buttons dismiss it.
            dialog.isCancelable = false
            return dialog
        }
    }

    /**
     * These are optional and set by the host; when one is null, its button only dismisses.
     */
    var onCancel: (() -> Unit)? = null
    var onUpgradePro: (() -> Unit)? = null
    var onWatchRewardAd: (() -> Unit)? = null

    private val accessTokenPreference: AccessTokenPreference by inject()

    private lateinit var binding: DialogTryHandwrittenBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(
            requireContext(), R.style.Transparent
        )
            .setView(setupView())
            .create()
    }

    private fun setupView(): View? {
        // Without an attached activity no view is built, and the AlertDialog is created with no
        // content view.
        val context = activity ?: return null
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // binding must be assigned here, before initView and setupListener, because both read it.
        binding = DialogTryHandwrittenBinding.inflate(inflater, null, false)
        initView()
        setupListener()
        return binding.root
    }

    private fun initView() {
        // One flag toggles all six views together. The message and cancel button are not toggled,
        // so they stay on screen either way.
        val enableHandwritten = accessTokenPreference.isEnableHandwritten()

        binding.lblUnlockPro.isVisible = enableHandwritten
        binding.btnUpgradePro.isVisible = enableHandwritten
        binding.lblRewardAd.isVisible = enableHandwritten
        binding.btnRewardAd.isVisible = enableHandwritten
        binding.linePro.isVisible = enableHandwritten
        binding.line1.isVisible = enableHandwritten

        binding.lblContent.text = if (enableHandwritten) {
            getContext()?.getString(R.string.txt_content_convert_typed_error).orEmpty()
        } else {
            getContext()?.getString(R.string.txt_check_language_options).orEmpty()
        }

    }

    private fun setupListener() {
        // Each handler invokes its callback before dismiss, so the host reacts while the fragment
        // is still attached.
        compositeDisposable.addAll(
            binding.btnUpgradePro.click {
                onUpgradePro?.invoke()
                dismiss()
            },
            binding.btnRewardAd.click {
                onWatchRewardAd?.invoke()
                dismiss()
            },
            binding.btnCancel.click {
                onCancel?.invoke()
                dismiss()
            },
        )
    }
}
