/*
 * Bottom sheet that edits the generated text of one sub-scan. The sub-scan, the original image
 * path and the row position are read lazily from the arguments written by newInstance. It shows
 * the sub-scan's own image data, or falls back to the original image, and prefills the text. Apply
 * rejects empty text, otherwise hands the text to onUpdateGeneratedText and dismisses.
 */
package vn.kr.imagetotext.ui.completed.before_completed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.kr.imagetotext.databinding.DialogRowEditingBinding
import vn.kr.imagetotext.model.SubScans
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadDataDecode
import vn.kr.rington.common.extension.loadImage
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.utils.ToastUtil

class RowEditingDialog : BaseBottomSheetDialogFragment() {
    private var _binding: DialogRowEditingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    private val subScans: SubScans by lazy {
        return@lazy arguments?.let {
            // On API 33 and up the typed getParcelable is used; older versions read a Parcelable
            // and cast it. Missing arguments or a value of another type both give SubScans.EMPTY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_SUB_SCANS, SubScans::class.java)
            } else {
                it.getParcelable<Parcelable>(EXTRA_SUB_SCANS) as? SubScans
            }
        } ?: SubScans.EMPTY
    }
    private val pathOrigin: String by lazy {
        return@lazy arguments?.getString(EXTRA_PATH_ORIGIN) ?: ""
    }
    /** The row being edited, kept in the arguments so a recreated host can find it again. */
    val position: Int by lazy { arguments?.getInt(EXTRA_POSITION) ?: -1 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRowEditingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListener()
    }

    private fun initView() {
        // When the sub-scan has no image data of its own, the original image at pathOrigin is
        // loaded at a fixed height of 360 converted by toPx.
        if (subScans.data.isNotEmpty()) {
            binding.imgOrigin.loadDataDecode(subScans.data)
        } else {
            binding.imgOrigin.layoutParams.height = toPx(360f)
            binding.imgOrigin.loadImage(pathOrigin)
        }
        binding.txtGeneratedText.setText(subScans.generatedText)
    }

    private fun setupListener() {
        compositeDisposable.add(binding.btnApply.click {
            applyUpdateGeneratedText()
        })
    }

    private fun applyUpdateGeneratedText() {
        val text = binding.txtGeneratedText.text
        // Null or empty text shows a toast and keeps the dialog open, so the callback never
        // receives an empty string.
        if (text.isNullOrEmpty()) {
            ToastUtil.showToast(context, "Text not empty")
            return
        }
        // If no callback is set, the dialog still dismisses and the edit goes nowhere.
        onUpdateGeneratedText?.invoke(text.toString())
        dismiss()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "RowEditingDialog"
        private const val EXTRA_SUB_SCANS = "EXTRA_SUB_SCANS"
        private const val EXTRA_PATH_ORIGIN = "EXTRA_PATH_ORIGIN"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        /**
         * All three values travel in the arguments so the dialog can rebuild its state when it is
         * recreated.
         */
        fun newInstance(subScans: SubScans, pathOrigin: String, position: Int) = RowEditingDialog().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_SUB_SCANS, subScans)
                putString(EXTRA_PATH_ORIGIN, pathOrigin)
                putInt(EXTRA_POSITION, position)
            }
        }

    }

    /**
     * Set by the caller right after newInstance; it is not in the arguments, so a host recreated
     * after a configuration change sets it again on the restored dialog, for its position.
     */
    var onUpdateGeneratedText: ((generatedText: String) -> Unit)? = null
}
