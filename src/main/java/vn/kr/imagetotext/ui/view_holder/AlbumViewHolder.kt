/*
 * Binds one album row: the thumbnail is loaded with rounded corners, the label shows the album
 * info, and a tap on the row passes the bucket id and that same info text to the callback carried
 * by the bound item.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.databinding.ItemAlbumBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadRoundImage

class AlbumViewHolder(itemView: View) : BaseViewHolder<MyViewType.AlbumType>(itemView) {

    private val binding by lazy { ItemAlbumBinding.bind(itemView) }

    override fun onBind(data: MyViewType.AlbumType, position: Int) {
        super.onBind(data, position)
        val item = data.album
        binding.iconThumbnail.loadRoundImage(
            item.thumbnail,
            itemView.context.resources.getDimensionPixelSize(vn.kr.rington.common.R.dimen.space_4dp)
        )
        binding.lblAlbum.text = item.getAlbumInfo
        binding.root.click {
            data.onClickAlbum.invoke(item.bucketId, item.getAlbumInfo)
        }
    }
}
