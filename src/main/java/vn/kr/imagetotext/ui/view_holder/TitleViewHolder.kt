/*
 * Shows a section header in the shared list by copying the item's title into its single text view;
 * it has no click handling.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View

import vn.kr.imagetotext.databinding.ItemTitleBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder

class TitleViewHolder(itemView: View) : BaseViewHolder<MyViewType.TitleType>(itemView) {
    private val binding: ItemTitleBinding by lazy { ItemTitleBinding.bind(itemView) }

    override fun onBind(data: MyViewType.TitleType, position: Int) {
        super.onBind(data, position)
        binding.title.text = data.title
    }
}
