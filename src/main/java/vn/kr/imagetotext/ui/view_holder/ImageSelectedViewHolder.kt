/*
 * Binds one selected-image tile. The image is loaded from its path, a tap on the tile reports the
 * file, and the delete button passes the file together with the position given to this bind to the
 * remove callback.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.databinding.ItemImageSelectedBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadImage

class ImageSelectedViewHolder(itemView: View) : BaseViewHolder<MyViewType.ImageSelectType>(itemView) {

    private val binding by lazy { ItemImageSelectedBinding.bind(itemView) }

    override fun onBind(data: MyViewType.ImageSelectType, position: Int) {
        super.onBind(data, position)
        val item = data.scanFile
        binding.imgPhoto.loadImage(item.path)
        binding.root.click { data.onClickImage.invoke(item) }
        binding.btnDelete.click { data.onRemoveImage.invoke(position, item) }
    }
}
