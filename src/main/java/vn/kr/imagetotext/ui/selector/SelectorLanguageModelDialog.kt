/*
 * Lets the user pick a text-recognition language from a list built from two parallel string
 * arrays, one of names and one of codes. onCreateDialog builds the view through setupView, and
 * initView fills the adapter with one row per language, marking the rows whose code appears in the
 * stored code. Tapping a row makes it the only selected row and updates the Select button.
 * Pressing the button saves the first selected row's name and code, plus a recognition model
 * derived from the name, then calls onLanguageClick and dismisses.
 */
package vn.kr.imagetotext.ui.selector

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.DialogSelectorLanguageModelBinding
import vn.kr.imagetotext.extension.saveRecognitionLanguageModel
import vn.kr.imagetotext.model.RecognitionLanguageModel
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.listener.Fun1Callback

class SelectorLanguageModelDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "SelectorLanguageModelDialog"

        fun getInstance(): SelectorLanguageModelDialog {
            return SelectorLanguageModelDialog().apply {
                // Being non-cancelable, back presses and outside taps don't close the dialog;
                // onSelectLanguage's dismiss closes it.
                this.isCancelable = false
                this.arguments = Bundle()
            }
        }
    }

    private lateinit var binding: DialogSelectorLanguageModelBinding
    /**
     * Runs after the new language, code and model are stored, so the host can read the updated
     * preferences.
     */
    var onLanguageClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), vn.kr.rington.common.R.style.Transparent).setView(setupView()).create()
    }

    private fun setupView(): View? {
        activity ?: return null
        binding = DialogSelectorLanguageModelBinding.inflate(activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        initView()
        return binding.root
    }

    private val languageModelAdapter by lazy { MyAdapter() }

    /**
     * Xử lý view theo ngôn ngữ đc lựa chọn
     * **/
    private fun initView() {
        val context = context ?: return
        binding.rcvLanguageModel.layoutManager = LinearLayoutManager(context)
        binding.rcvLanguageModel.adapter = languageModelAdapter
        binding.rcvLanguageModel.itemAnimator = null // Stop animation view
        // Names and codes are paired by index, so both arrays must have the same length and order;
        // a shorter code array makes languageValueModel[index] throw.
        val languageModel = context.resources.getStringArray(R.array.ocr_engine_language_1)
        val languageValueModel = context.resources.getStringArray(R.array.key_ocr_engine_language_value_1)
        binding.btnSelectLanguage.click {
            this.onSelectLanguage()
        }
        // The stored code may hold several codes joined by "+"; each one marks its matching row as
        // selected on open. Codes with no row (an empty stored string splits into one empty
        // element) are dropped, so the count and the button follow the selected rows.
        val selectedCodes = getAppPreference().codeForScanImageTypedText.split("+").filter { it in languageValueModel }
        binding.btnSelectLanguage.text = "Select(" + selectedCodes.count() + ")"
        binding.btnSelectLanguage.isEnabled = selectedCodes.isNotEmpty()
        // Each row's callback gets its index and saves it to valueLanguageSelected right away,
        // before the user confirms. Example: if eng and vie were both stored and both have rows,
        // the button shows Select(2). Tapping either row leaves only that row selected, and the
        // button shows Select(1).
        val modelLanguage =  languageModel.mapIndexed { index, name ->
            MyViewType.ModelLanguageType(languageModel = name,
                isSelected = selectedCodes.contains(languageValueModel[index]),
                codeModel = languageValueModel[index], onLanguageClick = Fun1Callback { indexSelected: Int ->
                    getAppPreference().valueLanguageSelected = indexSelected
                    updateLanguageSelected(languageModelAdapter, indexSelected)
                    val selectedLanguages = getLanguageSelected(languageModelAdapter)
                    binding.btnSelectLanguage.isEnabled = selectedLanguages.isNotEmpty()
                    binding.btnSelectLanguage.text = "Select(" + selectedLanguages.count() + ")"
                })
        }
        languageModelAdapter.clearItems()
        languageModelAdapter.addFirstItems(items = modelLanguage)
        postDelay(100) {
            languageModelAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Update view
     */
    private fun updateLanguageSelected(adapter: MyAdapter, indexSelected: Int) {
        (adapter.items.filterIsInstance<MyViewType.ModelLanguageType>()).forEach {
            it.isSelected = false
        }
        // Looks up adapter.items by position, so the index must match the row's place in the list.
        // An index out of range clears every row without refreshing.
        val type = (adapter.items.getOrNull(indexSelected)) as? MyViewType.ModelLanguageType ?: return
        type.isSelected = true
        adapter.notifyDataSetChanged()
    }

    /**
     * check item code language selected
     */
    private fun getLanguageSelected(adapter: MyAdapter) =
        (adapter.items.filterIsInstance<MyViewType.ModelLanguageType>()).filter {
            // The rows come back in list order, so onSelectLanguage takes the earliest one when
            // several were marked on open.
            it.isSelected
        }

    /**
     * Stores the first selected language and closes the dialog
     * */
    private fun onSelectLanguage() {

        // first() throws on an empty list, but the button that calls this is disabled whenever no
        // row is selected.
        val typeSelected = getLanguageSelected(languageModelAdapter).first()
        getAppPreference().languageForScanImageTypedText = typeSelected.languageModel
        getAppPreference().codeForScanImageTypedText = typeSelected.codeModel
        // Must run after languageForScanImageTypedText is set, because the model is derived from
        // that name.
        saveLanguageForLibGoogle()
        onLanguageClick?.invoke()
        dialog?.dismiss()
    }

    private fun saveLanguageForLibGoogle() {
        // The name checks run in order, Chinese, then Japanese, then Korean. For example, a name
        // containing "Korean" saves KOREAN, and a name containing none of the three saves LATIN.
        if (getAppPreference().languageForScanImageTypedText.contains("Chinese")) {
            getAppPreference().saveRecognitionLanguageModel(RecognitionLanguageModel.CHINESE)
        } else if (getAppPreference().languageForScanImageTypedText.contains("Japanese")) {
            getAppPreference().saveRecognitionLanguageModel(RecognitionLanguageModel.JAPANESE)
        } else if (getAppPreference().languageForScanImageTypedText.contains("Korean")) {
            getAppPreference().saveRecognitionLanguageModel(RecognitionLanguageModel.KOREAN)
        } else {
            getAppPreference().saveRecognitionLanguageModel(RecognitionLanguageModel.LATIN)
        }
    }
}
