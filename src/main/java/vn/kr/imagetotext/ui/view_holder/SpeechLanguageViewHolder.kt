/*
 * Draws one selectable language entry. The item's isSelected flag drives the selected state of the
 * row, the check icon and the name, and tapping the icon or the name reports the language via
 * onLanguageClick.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View

import vn.kr.imagetotext.databinding.ItemSpeechLanguageBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click

class SpeechLanguageViewHolder(itemView: View) : BaseViewHolder<MyViewType.SpeechLanguageType>(itemView) {
    private val binding: ItemSpeechLanguageBinding by lazy { ItemSpeechLanguageBinding.bind(itemView) }
    override fun onBind(data: MyViewType.SpeechLanguageType, position: Int) {
        super.onBind(data, position)
        val language = data.languageData
        // All three views mirror the same flag, so their selected-state styling stays in step.
        binding.iconCheck.isSelected = data.isSelected
        binding.rootLayout.isSelected = data.isSelected
        binding.nameFlag.isSelected = data.isSelected
        binding.nameFlag.text = language.name
        binding.iconCheck.click {
            data.onLanguageClick.invoke(language)
        }
        binding.nameFlag.click {
            data.onLanguageClick.invoke(language)
        }
    }
}
