/*
 * Shows one recent scanned file in a list. PDFs get a fixed icon, other files load their preview
 * from the file path, and tapping the row passes the file to the item's onItemClick callback.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View

import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ItemRecentFileBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadUrl

class RecentFileViewHolder(itemView: View) : BaseViewHolder<MyViewType.RecentFileType>(itemView) {
    private val binding: ItemRecentFileBinding by lazy { ItemRecentFileBinding.bind(itemView) }

    override fun onBind(data: MyViewType.RecentFileType, position: Int) {
        super.onBind(data, position)
        val scanFile = data.scanFile
        // Only non-PDF files have their own path loaded into the icon view; every PDF shares the
        // same drawable.
        if (data.scanFile.isPDF) {
            binding.iconFile.setImageResource(R.drawable.ic_pdf)
        } else {
            binding.iconFile.loadUrl(scanFile.path, vn.kr.rington.common.R.dimen.space_8dp)
        }
        binding.audioName.text = scanFile.name
        binding.audioDuration.text = scanFile.contentFile
        binding.root.click {
            data.onItemClick.invoke(scanFile)
        }
    }
}
