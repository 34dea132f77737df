/*
 * Binds one scanned sub-item in the editing list, showing a thumbnail and its generated text. A
 * tap reports the row position and the sub-item through onRowClick.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View

import vn.kr.imagetotext.databinding.ItemRowEditingBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadDataDecode
import vn.kr.rington.common.extension.loadImage

class RowEditingViewHolder(itemView: View) : BaseViewHolder<MyViewType.RowEditingType>(itemView) {
    private val binding: ItemRowEditingBinding by lazy { ItemRowEditingBinding.bind(itemView) }
    override fun onBind(data: MyViewType.RowEditingType, position: Int) {
        super.onBind(data, position)
        val subScan = data.subScan
        // Embedded data takes priority for the thumbnail. Only when subScan.data is empty does the
        // holder fall back to the parent scan's pathScan.
        if(subScan.data.isNotEmpty()){
            binding.iconThumbnail.loadDataDecode(subScan.data)
        } else {
            binding.iconThumbnail.loadImage(data.pathScan)
        }
        binding.lblAlbum.text = subScan.generatedText
        binding.root.click {
            data.onRowClick.invoke(position, subScan)
        }

    }
}
