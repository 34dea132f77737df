package vn.kr.imagetotext.ui.first_open_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityLanguageBinding
import vn.kr.imagetotext.model.LanguageData
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun1Callback

/**
 * App language picker. Accept stores the choice, applies it through AppCompatDelegate and then
 * goes on to the main screen, or back to Settings when opened from there.
 */
class SuperLanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityLanguageBinding

    private val languageAdapter by lazy { MyAdapter() }

    private val isFromSetting by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_SETTING, false)
    }

    /**
     * The value picked on screen; saved only on Accept.
     */
    private var selectedValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        binding.myAdView.showAdLanguage()
    }

    private fun initView() {
        // Back only appears when opened from Settings; on first run Accept is the only way on.
        binding.btnBack.isVisible = isFromSetting
        binding.lblTitleSelect.text = getString(R.string.txt_select_language)
        binding.recyclerLanguage.apply {
            layoutManager = LinearLayoutManager(this@SuperLanguageActivity)
            adapter = languageAdapter
            itemAnimator = null
        }
        // "system" (the stored default) and "" both mean the device language.
        val current = appPreference.currentLanguage.takeUnless { it == SYSTEM_LANGUAGE }.orEmpty()
        // A stored value not in languageList falls back to "", so Default is preselected.
        selectedValue = languageList().firstOrNull { it.value == current }?.value.orEmpty()
        languageAdapter.clearItems()
        // Rows are built once here; later taps change isSelected on these same rows instead of
        // rebuilding the list.
        languageAdapter.addItems(languageList().map { language ->
            MyViewType.LanguageType(
                isSelected = language.value == selectedValue,
                languageData = language,
                onLanguageClick = Fun1Callback { onSelectLanguage(it) }
            )
        })
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnBack.click { finish() },
            binding.btnAccept.click { onAccept() }
        )
    }

    private fun onSelectLanguage(language: LanguageData) {
        selectedValue = language.value
        // Exactly one row, the one with the picked value, stays selected.
        languageAdapter.items.filterIsInstance<MyViewType.LanguageType>().forEach {
            it.isSelected = it.languageData.value == language.value
        }
        // The whole list is redrawn because the rows were changed in place rather than replaced.
        languageAdapter.notifyDataSetChanged()
    }

    private fun onAccept() {
        // Stores "" for Default, not "system"; initView treats both as the device language.
        appPreference.currentLanguage = selectedValue
        appPreference.blockShowLanguageScreen()
        // An empty tag list hands the app back to the device language.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedValue))
        // From Settings the previous screen is still below, so finishing is enough; on first run
        // the main screen is started first.
        if (!isFromSetting) {
            startActivity(MainActivity.createIntent(this, true))
        }
        finish()
    }

    companion object {
        private const val EXTRA_IS_FROM_SETTING = "EXTRA_IS_FROM_SETTING"
        private const val SYSTEM_LANGUAGE = "system"

        /**
         * isFromSetting decides both the back button and whether Accept opens the main screen.
         */
        fun createIntent(context: Context, isFromSetting: Boolean = false): Intent {
            val intent = Intent(context, SuperLanguageActivity::class.java)
            intent.putExtra(EXTRA_IS_FROM_SETTING, isFromSetting)
            return intent
        }

        /**
         * First-run entry from the mode screen: the choice is applied through AppCompatDelegate
         * and the user goes on to the main screen.
         */
        fun createUpdateDelegateIntent(context: Context): Intent = createIntent(context, false)

        /**
         * The first entry follows the device language; the others are BCP 47 tags.
         */
        fun languageList(): List<LanguageData> = listOf(
            LanguageData(R.drawable.setting_flag, "Default", ""),
            LanguageData(R.drawable.english_flag, "English", "en"),
            LanguageData(R.drawable.france_flag, "Français", "fr"),
            LanguageData(R.drawable.spain_flag, "Español", "es"),
            LanguageData(R.drawable.italy_flag, "Italiano", "it"),
            LanguageData(R.drawable.portugal_flag, "Português", "pt-PT"),
            LanguageData(R.drawable.brazil_flag, "Português (Brasil)", "pt-BR"),
            LanguageData(R.drawable.india_flag, "हिन्दी", "hi"),
            LanguageData(R.drawable.south_korea_flag, "한국어", "ko"),
            LanguageData(R.drawable.vietnam_flag, "Tiếng Việt", "vi"),
        )
    }
}
