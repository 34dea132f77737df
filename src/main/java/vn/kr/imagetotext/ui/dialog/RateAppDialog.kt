/*
 * A rating dialog that starts with five stars when built for in-app rating and zero otherwise, and
 * switches its button text between rate-now and feedback as the star count crosses four.
 * onCreateDialog inflates the layout, sets the initial state, then wires up the button. Pressing
 * it with four or more stars either hands control to the host through openRateInAppEvent or opens
 * the store page and calls AppPreference.updateShowRateDelay, then closes the dialog. Lower
 * ratings open a feedback bottom sheet as a child of this dialog instead.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import org.koin.android.ext.android.inject

import vn.kr.imagetotext.databinding.DialogRateAppBinding
import vn.kr.imagetotext.ui.base.BaseDialogFragment
import vn.kr.rington.common.dialog.FeedbackBottomSheetDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.openOnCHPlay
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference

class RateAppDialog : BaseDialogFragment() {
    private lateinit var binding: DialogRateAppBinding
    /**
     * Read lazily from the arguments that getInstance sets, so the flag stays fixed for the
     * dialog's lifetime. It picks both the starting stars and which branch a high rating takes.
     */
    private val openRateInApp by lazy { arguments?.getBoolean(OPEN_RATE_IN_APP).orDefault() }
    /**
     * The host assigns this after getInstance. If it stays null, a high rating in in-app mode only
     * dismisses the dialog.
     */
    var openRateInAppEvent: (() -> Unit)? = null
    private val appPreference by inject<AppPreference>()

    companion object {
        const val TAG = "RateAppDialog"
        private const val OPEN_RATE_IN_APP = "OPEN_RATE_IN_APP"
        // The flag goes into a Bundle rather than a constructor parameter, so it is still there
        // when the system recreates the fragment.
        fun getInstance(openRateInApp: Boolean): RateAppDialog {
            val dialog = RateAppDialog()
            val bundle = Bundle()
            bundle.putBoolean(OPEN_RATE_IN_APP, openRateInApp)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), vn.kr.rington.common.R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    /**
     * Returns null when the fragment has no activity, so the builder gets no custom view.
     * Otherwise binding is assigned here, and initData and setupListener depend on it being set
     * first.
     */
    private fun setupView(): View? {
        activity?.run {
            binding =
                DialogRateAppBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
            initData()
            setupListener()
            return binding.root
        }
        return null
    }

    private fun initData() {
        binding.ratingBar.rating = if (openRateInApp) 5f else 0f
        binding.btnRateApp.text =
            (if (openRateInApp) context?.getString(vn.kr.imagetotext.R.string.txt_rate_now) else context?.getString(
                vn.kr.imagetotext.R.string.txt_feedback
            )) ?: ""
        // Uses the same threshold as handleRateApp: for example, 3.5 stars shows the feedback text
        // and 4 shows rate-now.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.btnRateApp.text =
                (if (rating >= 4) context?.getString(vn.kr.imagetotext.R.string.txt_rate_now) else context?.getString(
                    vn.kr.imagetotext.R.string.txt_feedback
                ))
                    ?: ""
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnRateApp.click {
                handleRateApp()
            },
        )
    }


    private fun handleRateApp() {
        if (binding.ratingBar.rating >= 4) {
            if (openRateInApp) {
                openRateInAppEvent?.invoke()
            } else {
                context?.openOnCHPlay("com.vamedia.imagetotext.ocrscanner")
                appPreference.updateShowRateDelay()
            }
            // Only the high-rating path closes this dialog. The feedback path leaves it open under
            // the bottom sheet.
            dismissDialog()
        } else {
            openFeedback()
        }
    }

    private fun openFeedback() {
        childFragmentManager.showOnce("FeedbackBottomSheetDialog") {
            FeedbackBottomSheetDialog.newInstance()
        }
    }

    private fun dismissDialog() {
        postDelay(100) {
            dialog?.dismiss()
        }
    }
}
