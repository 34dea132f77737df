/*
 * Holder for padding rows in the shared adapter. It sets no view content and adds no click
 * handling of its own.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.databinding.ItemPaddingBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder

class PaddingViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.PaddingType>(itemView) {
    private val binding by lazy { ItemPaddingBinding.bind(itemView) }

    override fun onBind(data: MyViewType.PaddingType, position: Int) {
        // Only the base class's onBind runs for this row type.
        super.onBind(data, position)
    }
}
