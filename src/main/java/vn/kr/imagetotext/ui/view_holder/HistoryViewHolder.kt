/*
 * Binds one history row: a title, a content line, a thumbnail or type icon, and click handlers.
 * The handlers send the more button to one callback and the row's other wired views to the item
 * callback, and both callbacks are carried in the bound item.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ItemHistoryBinding
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadImage

class HistoryViewHolder(itemView: View) : BaseViewHolder<MyViewType.HistoryType>(itemView) {

    internal val binding by lazy { ItemHistoryBinding.bind(itemView) }

    override fun onBind(data: MyViewType.HistoryType, position: Int) {
        super.onBind(data, position)
        val item = data.historyEntity
        binding.title.text = item.title
        val historyType = item.historyType
        // Image-to-PDF entries show their file content field, and every other type shows the text
        // content.
        if (historyType == HistoryType.IMAGE_TO_PDF) {
            binding.content.text = item.contentFile
        } else {
            binding.content.text = item.content
        }
        if (historyType == HistoryType.IMAGE) {
            binding.iconThumbnail.loadImage(data.historyEntity.thumbnail)
        } else {
            // Any non-image type other than SPEECH, including IMAGE_TO_PDF, gets the PDF icon.
            val icon =
                if (historyType == HistoryType.SPEECH) R.drawable.ic_voice else R.drawable.ic_pdf
            binding.iconThumbnail.setImageResource(icon)
        }
        binding.btnMore.click {
            data.onMoreClick.invoke(item, binding.btnMore)
        }
        // The image, title and content all fire the same item callback, so among the views wired
        // here only the more button acts differently.
        binding.imageView.click {
            data.onItemClick.invoke(item)
        }
        binding.title.click {
            data.onItemClick.invoke(item)
        }
        binding.content.click {
            data.onItemClick.invoke(item)
        }
    }
}
