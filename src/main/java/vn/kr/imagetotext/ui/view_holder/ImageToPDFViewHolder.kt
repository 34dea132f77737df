/*
 * Shows one image-to-PDF page preview per recycled row. The view binding is created lazily from
 * the row view the first time onBind touches it, and each bind picks which image path to load.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.databinding.ItemImageToPdfBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.loadImage

class ImageToPDFViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ImageToPDFType>(itemView) {
    private val binding by lazy { ItemImageToPdfBinding.bind(itemView) }

    override fun onBind(data: MyViewType.ImageToPDFType, position: Int) {
        super.onBind(data, position)
        val scanFile = data.scanFile
        // Prefer the cropped image when one exists
        val path = data.pathCropped ?: scanFile.path
        // If pathCropped is null, scanFile.path is used instead. Only the preview image is set,
        // and no click handling is attached.
        binding.imgPreview.loadImage(path = path)
    }
}
