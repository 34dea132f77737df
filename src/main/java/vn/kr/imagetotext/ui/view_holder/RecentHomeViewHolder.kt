/*
 * Renders a recent scanned file on the home list the same way RecentFileViewHolder does, but
 * through the ItemRecentHomeBinding layout. Tapping the row hands the file to the item's
 * onItemClick callback.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View

import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ItemRecentHomeBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadUrl

class RecentHomeViewHolder(itemView: View) : BaseViewHolder<MyViewType.RecentHomeType>(itemView) {
    private val binding: ItemRecentHomeBinding by lazy { ItemRecentHomeBinding.bind(itemView) }

    override fun onBind(data: MyViewType.RecentHomeType, position: Int) {
        super.onBind(data, position)
        val scanFile = data.scanFile
        // PDFs use a fixed drawable, and any other file has its path loaded into the icon.
        if (data.scanFile.isPDF) {
            binding.iconFile.setImageResource(R.drawable.ic_pdf)
        } else {
            binding.iconFile.loadUrl(scanFile.path, vn.kr.rington.common.R.dimen.space_8dp)
        }
        // The audioName and audioDuration views hold the file's name and its contentFile text
        // here.
        binding.audioName.text = scanFile.name
        binding.audioDuration.text = scanFile.contentFile
        binding.root.click {
            data.onItemClick.invoke(scanFile)
        }
    }
}
