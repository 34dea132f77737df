/*
 * Binds a PDF list row. The file's name becomes the title, contentFile fills the second text line,
 * and a tap anywhere on the root view hands the whole pdfFile to onItemClick.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.databinding.ItemPdfBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click

class PdfViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.PdfType>(itemView) {
    private val binding by lazy { ItemPdfBinding.bind(itemView) }

    override fun onBind(data: MyViewType.PdfType, position: Int) {
        super.onBind(data, position)
        val pdfFile = data.pdfFile
        binding.tvTitle.text = pdfFile.name
        binding.tvFileName.text = pdfFile.contentFile
        // The click listener is replaced on every bind, so it always refers to the pdfFile most
        // recently bound to this holder.
        binding.rootView.click {
            data.onItemClick(pdfFile)
        }
    }
}
