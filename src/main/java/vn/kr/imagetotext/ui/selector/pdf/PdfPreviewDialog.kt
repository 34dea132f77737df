/*
 * Shows a bottom sheet with the name, content info and page thumbnail of one ScanFile, which
 * arrives through the arguments Bundle written by newInstance. The Next button passes that file to
 * onActionClick, set by the host, and Close dismisses the sheet. newInstance makes the dialog
 * non-cancelable and onStart turns off dragging, so the Close button is the sheet's own way out.
 * The view binding lives from onCreateView until onDestroy.
 */
package vn.kr.imagetotext.ui.selector.pdf

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import vn.kr.imagetotext.databinding.DialogPdfPreviewBinding
import vn.kr.imagetotext.model.ScanFile
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadThumbnailPdf

class PdfPreviewDialog : BaseBottomSheetDialogFragment() {
    private var _binding: DialogPdfPreviewBinding? = null
    /**
     * This callback is not stored in the arguments, so a fragment recreated by the system has it
     * null and Next does nothing.
     */
    var onActionClick: ((ScanFile) -> Unit)? = null

    /**
     * Read once, on first use. API 33 and later use the typed getParcelable, and older versions
     * cast the result. Missing arguments or a value of another type fall back to ScanFile.EMPTY.
     */
    private val pdfFile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGS_PDF_FILE, ScanFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARGS_PDF_FILE) as? ScanFile
            }
        } ?: ScanFile.EMPTY
    }

    /**
     * Throws NullPointerException if accessed before onCreateView or after onDestroy.
     */
    private val binding: DialogPdfPreviewBinding
        get() = _binding!!

    override fun onStart() {
        // Turning off dragging stops the user from swiping the sheet down to dismiss it.
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.setDraggable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPdfPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        bindView()
        setupListener()
    }

    private fun bindView() {
        binding.tvTitleName.text = pdfFile.name
        binding.tvInfoFile.text = pdfFile.contentFile
        binding.pageThumbnail.loadThumbnailPdf(pdfFile.path)
        binding.myAdView.showAdPreview()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnNext.click { onActionClick?.invoke(pdfFile) },
            binding.btnClose.click { dismiss() }
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "PdfPreviewDialog"
        private const val ARGS_PDF_FILE = "ARGS_PDF_FILE"

        fun newInstance(pdfFile: ScanFile) = PdfPreviewDialog().apply {
            // With isCancelable false, a back press or an outside touch does not dismiss the
            // dialog.
            isCancelable = false
            arguments = Bundle().apply {
                putParcelable(ARGS_PDF_FILE, pdfFile)
            }
        }
    }
}
