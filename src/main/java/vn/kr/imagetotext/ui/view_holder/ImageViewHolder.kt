/*
 * Binds a scanned image row: a thumbnail, its file name and a check icon. The icon's visibility
 * and selected state come from the bound item. The item's onClickImage callback receives each tap.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import androidx.core.view.isVisible
import vn.kr.imagetotext.databinding.ItemImageBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadImage

class ImageViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ImageType>(itemView) {
    private val binding by lazy { ItemImageBinding.bind(itemView) }

    override fun onBind(data: MyViewType.ImageType, position: Int) {
        super.onBind(data, position)
        val scanFile = data.scanFile
        // The check icon appears only in multi-select mode, but its selected state is still
        // written on every bind.
        binding.iconChecked.isVisible = data.isMultiSelect
        binding.imgPhoto.loadImage(scanFile.path)
        binding.iconChecked.isSelected = scanFile.isSelected
        binding.tvFileName.text = scanFile.name

        // The listener is set again on each bind and captures this bind's position and scanFile. A
        // recycled holder therefore reports its current item.
        binding.root.click {
            data.onClickImage(position, scanFile)
        }
    }
}
