/*
 * Binds one language row from a LanguageType item: a flag image resource, a name and a check icon.
 * The checked state comes from the item's isSelected, not from languageData.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.databinding.ItemLanguageBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click

class LanguageViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.LanguageType>(itemView) {
    private val binding by lazy { ItemLanguageBinding.bind(itemView) }

    override fun onBind(data: MyViewType.LanguageType, position: Int) {
        super.onBind(data, position)
        val languageData = data.languageData
        // Selection is only displayed here. Changing it is left to whatever onLanguageClick does.
        binding.iconCheck.isSelected = data.isSelected
        binding.iconFlag.setImageResource(languageData.icon)
        binding.nameFlag.text = languageData.text
        // The check icon, flag and name all send the same languageData to onLanguageClick, so a
        // tap on any of them counts as one choice.
        binding.iconCheck.click {
            data.onLanguageClick(languageData)
        }
        binding.iconFlag.click {
            data.onLanguageClick(languageData)
        }
        binding.nameFlag.click {
            data.onLanguageClick(languageData)
        }
    }
}
