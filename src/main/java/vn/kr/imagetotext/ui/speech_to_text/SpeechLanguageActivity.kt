/*
 * Lets the user choose the speech language from supportLanguageList, narrowed by a search box, and
 * stores the choice in appPreference. onCreate sets up the list and loads every language, and each
 * edit of the search text rebuilds the adapter items through loadData. Tapping a row changes the
 * isSelected flags on the adapter's own items. Done passes handleResultData to showAd, which reads
 * the selected item back, saves it and finishes. Selection lives only in those items, so any new
 * search rebuilds them and marks the saved language again.
 */
package vn.kr.imagetotext.ui.speech_to_text

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import vn.kr.imagetotext.databinding.ActivitySpeechLanguageBinding
import vn.kr.imagetotext.extension.getSpeechLanguage
import vn.kr.imagetotext.extension.saveSpeechLanguage
import vn.kr.imagetotext.extension.SupportLanguage
import vn.kr.imagetotext.extension.supportLanguageList
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.setHideKeyboardOnTouchOutside
import vn.kr.rington.common.listener.Fun1Callback

class SpeechLanguageActivity : BaseActivity() {

    /**
     * One adapter instance is shared by the RecyclerView, loadData, itemSelect and
     * getLanguageSelected, so they all read and write the same items.
     */
    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    private lateinit var binding: ActivitySpeechLanguageBinding

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SpeechLanguageActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeechLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadAd()
    }

    private fun loadAd() {
        binding.myAdView.showAdNativeBannerAd(
            "ca-app-pub-0000000000000000/0000000000"
        )
    }

    private fun initView() {
        binding.toolbar.btnBack.click { finish() }
        binding.rootLayout.setHideKeyboardOnTouchOutside()

        initRecyclerView()

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                // Every change rebuilds the list, and clearing the box gives a blank search, which
                // shows all languages again.
                filterLanguage(text.toString())
            }

        })

        binding.toolbar.btnDone.click {
            showAd(
                "ca-app-pub-0000000000000000/1111111111",
                {
                    handleResultData()
                }
            )
        }

        loadData()
    }

    private fun handleResultData() {
        val language = getLanguageSelected(myAdapter)
        appPreference.saveSpeechLanguage(language)

        // The result is set before finish() so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    private fun filterLanguage(search: String) {
        loadData(search)
    }

    /**
     * Builds rows from the stored language code: selection is matched by code, not by object
     * identity.
     */
    private fun loadData(search: String = "") {
        val speechLanguageSelected =
            appPreference.getSpeechLanguage().code
        val list: MutableList<MyViewType> = mutableListOf()

        // The match is a case-insensitive substring of the name, so "ENG" and "eng" find the same
        // rows.
        val data = if (search.isBlank()) {
            supportLanguageList

        } else {
            supportLanguageList.filter { language ->
                language.name.lowercase().contains(search.lowercase())
            }
        }

        // The saved language is stamped with the current time so it sorts to the top
        list.addAll(
            data.map { language ->
                if (language.code == speechLanguageSelected) {
                    // saveAt is written onto the shared SupportLanguage objects, so the stamp
                    // stays on them after this call.
                    language.saveAt = System.currentTimeMillis()
                }

                language

            }.sortedByDescending { it.saveAt }.map { language: SupportLanguage
                ->
                MyViewType.SpeechLanguageType(
                    isSelected = language.code == speechLanguageSelected,
                    languageData = language,
                    onLanguageClick = Fun1Callback {
                        itemSelect(
                            adapter = myAdapter,
                            supportLanguage =
                                it
                        )
                    }
                )
            })

        // Clearing before adding replaces the rows rather than appending to them.
        myAdapter.clearItems()
        myAdapter.addItems(list)

    }

    /**
     * Clears every flag first so that at most one row is selected. If no row has the code, index
     * is -1, getOrNull returns null and no row stays selected. The flags change in place, so
     * notifyDataSetChanged is needed to redraw.
     */
    private fun itemSelect(adapter: MyAdapter, supportLanguage: SupportLanguage) {
        val listItem = adapter.getItems()
        listItem.filterIsInstance<MyViewType.SpeechLanguageType>().forEach { item ->
            item.isSelected = false
        }

        val index = listItem.indexOfFirst { item ->
            item is MyViewType.SpeechLanguageType && item.languageData.code == supportLanguage.code
        }

        val speechType = listItem.getOrNull(index) as? MyViewType.SpeechLanguageType
        speechType?.isSelected = true

        adapter.notifyDataSetChanged()
    }

    /**
     * Takes the first item marked selected, which is the only one after itemSelect.
     */
    private fun getLanguageSelected(adapter: MyAdapter): SupportLanguage {
        val speechLanguageType = adapter.getItems().filterIsInstance<MyViewType.SpeechLanguageType>()
            .filter { speechType ->
                speechType.isSelected
            }

        // When no item is selected, for example because the search hid the saved language, Done
        // keeps the previous choice.
        return speechLanguageType.map { speech ->
            speech.languageData
        }.firstOrNull()
            ?: appPreference.getSpeechLanguage()
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = myAdapter
        // With no item animator, full refreshes redraw without change animations.
        binding.recyclerView.itemAnimator = null
    }

}
