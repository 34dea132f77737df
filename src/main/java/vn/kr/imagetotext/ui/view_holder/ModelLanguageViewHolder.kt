/*
 * Binds one speech-language row whose label is the languageModel string itself. The root layout,
 * name and check icon all mirror the item's isSelected.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View
import vn.kr.imagetotext.databinding.ItemSpeechLanguageBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click

class ModelLanguageViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ModelLanguageType>(itemView) {
    private val binding by lazy { ItemSpeechLanguageBinding.bind(itemView) }

    override fun onBind(data: MyViewType.ModelLanguageType, position: Int) {
        super.onBind(data, position)
        val languageModel = data.languageModel
        // These three views take the same flag so that the whole row's selected styling changes
        // together.
        binding.iconCheck.isSelected = data.isSelected
        binding.rootLayout.isSelected = data.isSelected
        binding.nameFlag.isSelected = data.isSelected
        binding.nameFlag.text = languageModel

        // The callback receives the adapter position rather than the model string. Only the check
        // icon and the name react to taps, not the root layout.
        binding.iconCheck.click {
            data.onLanguageClick(position)
        }

        binding.nameFlag.click {
            data.onLanguageClick(position)
        }
    }
}
