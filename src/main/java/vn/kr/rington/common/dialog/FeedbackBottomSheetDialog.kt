/*
 * Inflates the feedback sheet in onCreateView, wires the send button in onViewCreated, and drops
 * the binding in onDestroyView so the sheet holds no views after they are destroyed. Sending trims
 * the text and rejects empty input with an error on the field. Otherwise it builds a mailto intent
 * and dismisses the sheet.
 */
package vn.kr.rington.common.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.kr.rington.common.R
import vn.kr.rington.common.databinding.BottomsheetDialogFeedbackBinding
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.utils.ToastUtil

/** Takes the user's feedback and hands it to a mail app, addressed to the app's mail address. */
class FeedbackBottomSheetDialog : BaseBottomSheetDialogFragment() {
    private var binding: BottomsheetDialogFeedbackBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetDialogFeedbackBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView has set the binding, so this return is only a
        // guard.
        val binding = binding ?: return
        compositeDisposable.add(binding.btnFeedback.click {
            // Null text or text of only whitespace trims to an empty string and shows the error
            // instead of sending.
            val text = binding.txtFeedback.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) {
                binding.txtFeedback.error = getString(R.string.error_feedback_empty)
                return@click
            }
            sendFeedback(text)
            dismiss()
        })
    }

    private fun sendFeedback(text: String) {
        val context = context ?: return
        val appName = context.getString(vn.kr.imagetotext.R.string.app_name)
        // ACTION_SENDTO with a mailto uri limits the handlers to mail apps; the address, a subject
        // built from app_name, and the text travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(vn.kr.imagetotext.R.string.app_email)))
            .putExtra(Intent.EXTRA_SUBJECT, "$appName feedback")
            .putExtra(Intent.EXTRA_TEXT, text)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast(context, "No mail app found")
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): FeedbackBottomSheetDialog = FeedbackBottomSheetDialog()
    }
}
