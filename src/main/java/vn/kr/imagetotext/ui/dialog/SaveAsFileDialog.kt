/*
 * Lets the user pick an export format (TXT, PDF or DOC) from a radio group and hands the choice to
 * onOkClick, while cancel calls onCancel. This class extends DialogFragment directly, so the click
 * subscriptions are not stored in any container. The binding is local to setupView and is kept
 * alive only by the click lambdas that capture it.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.DialogSaveAsFileBinding
import vn.kr.rington.common.extension.click

class SaveAsFileDialog : DialogFragment() {

    enum class SaveWithType { TXT, PDF, DOC }

    var onCancel: (() -> Unit)? = null
    var onOkClick: ((SaveWithType) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        val layoutInflate =
            (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is not a field, so only the click lambdas below can reach these views.
        val binding = DialogSaveAsFileBinding.inflate(layoutInflate, null, false)
        binding.btnCancel.click {
            onCancel?.invoke()
            // This dismisses the hosting Dialog only if one exists, and onCancel runs first.
            dialog?.dismiss()
        }
        binding.radTxt.click {
            // Clearing first and then checking leaves exactly one radio button selected. PDF and
            // DOC are chosen by taps on the separate viewClickPdf and viewClickDoc views.
            binding.groupTypeLevel.clearCheck()
            binding.groupTypeLevel.check(R.id.radTxt)
        }
        binding.viewClickPdf.click {
            binding.groupTypeLevel.clearCheck()
            binding.groupTypeLevel.check(R.id.radPdf)
        }
        binding.viewClickDoc.click {
            binding.groupTypeLevel.clearCheck()
            binding.groupTypeLevel.check(R.id.radDoc)
        }
        binding.btnConfirm.click {
            // When nothing is checked, checkedRadioButtonId is -1, and getSaveWithType maps that
            // to TXT.
            val type = getSaveWithType(binding.groupTypeLevel.checkedRadioButtonId)
            onOkClick?.invoke(type)
            dialog?.dismiss()
        }
        return binding.root
    }

    /**
     * Maps the checked id to a format. For example, R.id.radDoc gives DOC, while -1 or any unknown
     * id falls to TXT.
     */
    private fun getSaveWithType(checkedId: Int): SaveWithType {
        return when (checkedId) {
            R.id.radTxt -> {
                SaveWithType.TXT
            }
            R.id.radPdf -> {
                SaveWithType.PDF
            }
            R.id.radDoc -> {
                SaveWithType.DOC
            }
            else -> {
                SaveWithType.TXT
            }
        }
    }

    companion object {

        const val TAG = "SaveAsFileDialog"

        fun getInstance(): SaveAsFileDialog {
            val fragment = SaveAsFileDialog()
            val args = Bundle()
            // An empty Bundle is attached, so the instance carries no arguments.
            fragment.arguments = args
            return fragment
        }
    }
}
