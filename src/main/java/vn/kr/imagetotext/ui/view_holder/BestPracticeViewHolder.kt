/*
 * Binds one tip row from the bound item: a picture, its text, and a marker icon that depends on
 * whether the tip counts as good practice. A tap on the row hands the whole tip back through the
 * item's click callback.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ItemBestPracticeBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click

class BestPracticeViewHolder(itemView: View) : BaseViewHolder<MyViewType.BestPracticeType>(itemView) {

    private val binding by lazy { ItemBestPracticeBinding.bind(itemView) }

    override fun onBind(data: MyViewType.BestPracticeType, position: Int) {
        super.onBind(data, position)
        binding.imgPhoto.setImageResource(data.bestPractice.image)
        binding.text.text = data.bestPractice.text
        val iconRes =
            if (data.bestPractice.isBestPractice)
                R.drawable.ic_best_practice
            else
                R.drawable.ic_bad_practice
        binding.iconPractice.setImageResource(iconRes)
        binding.root.click { data.onItemClick.invoke(data.bestPractice) }
    }
}
