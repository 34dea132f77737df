/*
 * Shows a dialog in a transparent style that explains a permission need, with text chosen by
 * Android version, and offers to open the app settings or cancel. onCreateDialog wraps the view
 * from setupView, which inflates into the nullable _binding, sets the message in initView and then
 * wires the buttons. The binding lives from setupView until onDestroy clears it.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.DialogRuntimePermissionBinding
import vn.kr.imagetotext.ui.base.BaseDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isAndroid13

class RuntimePermissionDialog : BaseDialogFragment() {

    private var _binding: DialogRuntimePermissionBinding? = null
    /**
     * Throws if read while _binding is null, which is before setupView has inflated the layout or
     * after onDestroy.
     */
    private val binding get() = _binding!!

    var openSettingApp: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // When the fragment is detached, this returns null early, so _binding stays null and
        // neither initView nor setupListener runs.
        val layoutInflate =
            (activity ?: return null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogRuntimePermissionBinding.inflate(layoutInflate, null, false)
        initView()
        setupListener()
        return binding.root
    }

    private fun initView() {
        // isAndroid13 selects the Android 13 note, and every other version gets the Android 12
        // note.
        binding.lblRateConfirm.text = when {
            isAndroid13() -> getString(R.string.txt_note_permission_android13)
            else -> getString(R.string.txt_note_permission_android12)
        }
    }

    private fun setupListener() {
        // btnGotoRate opens the settings through openSettingApp, while btnCancel only dismisses.
        compositeDisposable.addAll(
                binding.btnGotoRate.click {
                    openSetting()
                },
                binding.btnCancel.click {
                    openLater()
                })
    }

    private fun openLater() {
        dismiss()
    }

    private fun openSetting() {
        // The host's callback runs before the dialog closes, and a null callback only closes it.
        openSettingApp?.invoke()
        dismiss()
    }

    override fun onDestroy() {
        // Drops the view reference so the destroyed fragment keeps no views, and any later binding
        // access throws.
        _binding = null
        super.onDestroy()
    }

    companion object {

        const val TAG = "RuntimePermissionDialog"

        fun newInstance(): RuntimePermissionDialog {
            val fragment = RuntimePermissionDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
