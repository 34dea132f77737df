/*
 * Shows a translation screen for text passed in through the launching intent, first guessing the
 * text's language with ML Kit language identification and then translating it on the device with
 * an ML Kit translator. The guessed or user-chosen language codes live in two mutable fields that
 * every translation reads, so the language pickers, the swap button and detection all feed the
 * same translate step. Each ML Kit task is wrapped in an RxJava Single whose subscription is added
 * to the base activity's composite disposable. Translators are cached per language pair and closed
 * when evicted or when the activity is destroyed.
 */
package vn.kr.imagetotext.ui.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.LruCache
import android.view.MotionEvent
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityTranslateBinding
import vn.kr.imagetotext.model.showLanguageList
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.copyToClipboardManager
import vn.kr.rington.common.extension.setHideKeyboardOnTouchOutside
import vn.kr.rington.common.extension.shareTextContent
import vn.kr.rington.common.helper.isNetworkError
import vn.kr.rington.common.utils.ToastUtil

class TranslateActivity : BaseActivity() {
    lateinit var binding: ActivityTranslateBinding
    /**
     * Read once on first access. It is an empty string when the intent carries no text, so
     * detection and the first translation then run on empty input.
     */
    private val inputText: String by lazy { intent.getStringExtra(EXTRA_TEXT) ?: "" }

    /**
     * Source language code. Detection overwrites it, and it is also the fallback used when
     * detection fails.
     */
    var translateInputLanguage: String = "en"
    /**
     * Target language code. It starts equal to the source, so until the user picks a target the
     * first translation goes from English to English.
     */
    var translateOutputLanguage: String = "en"

    private val modelManager = RemoteModelManager.getInstance()
    private val pendingDownloads = HashMap<String, Task<Void>>()
    /**
     * Keeps at most NUM_TRANSLATORS (3) clients. With a fourth distinct options key, the least
     * recently used translator is dropped and closed through entryRemoved.
     */
    private val translators = object : LruCache<TranslatorOptions, Translator>(NUM_TRANSLATORS) {
        // Called by get on a cache miss, so reading translators[options] never returns null.
        override fun create(options: TranslatorOptions): Translator {
            return Translation.getClient(options)
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: TranslatorOptions,
            oldValue: Translator,
            newValue: Translator?
        ) {
            // Runs on eviction, on replacement and on evictAll, so every translator the cache
            // drops is closed.
            oldValue.close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        detectLanguage()
        binding.myAdView.loadAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    private fun initView() {
        binding.toolbar.title.text = "Translator"
        binding.root.setHideKeyboardOnTouchOutside()
        binding.inputText.setText(inputText)
        // Keep the parent from intercepting touches while the input is being scrolled.
        binding.inputText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP ->
                    // Let the parent intercept touch events again.
                    v.parent.requestDisallowInterceptTouchEvent(false)

            }
            false
        }
    }

    private fun setupListener() {
        with(binding.toolbar) {
            // Each click helper returns a disposable. Collecting them in the composite ties the
            // listeners to the base activity's disposal.
            val disposables = arrayOf(
                btnTranslate.click {
                    // Translates the edited field, not the intent text, so the user's changes are
                    // what gets sent.
                    val inputText = binding.inputText.text.toString().trim()
                    translate(inputText)
                },
                btnBack.click {
                    finish()
                }
            )
            compositeDisposable.addAll(*disposables)
        }
        with(binding) {
            compositeDisposable.addAll(
                btnClearInput.click {
                    inputText.setText("")
                },
                btnClearOutput.click {
                    outputText.setText("")
                },
                btnCopy.click {
                    copyToClipboardManager(binding.outputText.text.toString().trim())
                },
                btnShare.click {
                    val content = binding.outputText.text.toString().trim()
                    shareTextContent(content, getString(R.string.app_name))
                },
                btnInputLanguage.click {
                    // The picked item's code drives translation, while its display name labels
                    // both the button and the side caption.
                    showLanguageList(btnInputLanguage) {
                        translateInputLanguage = it.code
                        btnInputLanguage.text = it.displayName
                        inputLanguage.text = it.displayName
                    }
                },
                btnOutputLanguage.click {
                    showLanguageList(btnOutputLanguage) {
                        translateOutputLanguage = it.code
                        btnOutputLanguage.text = it.displayName
                        outputLanguage.text = it.displayName
                    }
                },

                btnCompare.click {
                    switchLanguage()
                }
            )
        }
    }

    /**
     * Swaps source and target and moves the last result into the input, then translates it back.
     * For example, en to vi with the output "Xin chào" becomes vi to en with "Xin chào" as the
     * input.
     */
    private fun switchLanguage() {
        val currentInputLanguage = translateInputLanguage
        val currentOutputLanguage = translateOutputLanguage
        val outputText = binding.outputText.text.toString().trim()
        translateInputLanguage = currentOutputLanguage
        translateOutputLanguage = currentInputLanguage
        LanguageTranslate(translateInputLanguage).run {
            binding.btnInputLanguage.text = this.displayName
            binding.inputLanguage.text = this.displayName
        }
        binding.inputText.setText(outputText)

        LanguageTranslate(translateOutputLanguage).run {
            binding.btnOutputLanguage.text = this.displayName
            binding.outputLanguage.text = this.displayName
        }
        // The output is cleared before the new request, so a failed translation leaves it empty
        // rather than showing the stale result.
        binding.outputText.setText("")
        translate(binding.inputText.text.toString().trim())
    }

    /**
     * Lists the codes of translation models already on the device, sorted alphabetically, and only
     * logs them.
     */
    private fun fetchDownloadedModels() {
        compositeDisposable.add(
            Single.create<List<String>> { emitter ->
                modelManager.getDownloadedModels(TranslateRemoteModel::class.java).addOnSuccessListener { remoteModels ->
                    val language = remoteModels.sortedBy { it.language }.map { it.language }
                    emitter.onSuccess(language)
                }.addOnFailureListener {
                    emitter.onError(Throwable(it.message ?: ""))
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.e("AAAAA language = ${it.joinToString(", ")}")
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * The network check runs before showLoading, so an offline start leaves the labels and output
     * untouched and never translates.
     */
    private fun detectLanguage() {
        if (isNetworkError()) {
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }
        binding.containerState.showLoading()
        val languageIdentifier = LanguageIdentification.getClient()
        compositeDisposable.add(
            Single.create<String> { emitter ->
                languageIdentifier.identifyLanguage(inputText)
                    .addOnSuccessListener { languageCode ->
                        if (languageCode == "und") {
                            // ML Kit reports an undetermined language with this code. It is routed
                            // to the error branch so that the fallback below applies.
                            emitter.onError(Throwable("Can't identify language."))
                        } else {
                            emitter.onSuccess(languageCode)
                        }
                    }
                    .addOnFailureListener {
                        emitter.onError(Throwable(it.message ?: ""))
                    }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { languageIdentifier.close() }
                .subscribe({
                    updateView(it)
                }, {
                    // On failure, keeps whatever source code is current ("en" unless changed) and
                    // still translates.
                    updateView(translateInputLanguage)

                })
        )
    }

    /**
     * Sets the detected source, refreshes both pairs of labels and translates the intent text.
     * This is the only path by which the first translation happens.
     */
    private fun updateView(languageCode: String) {
        translateInputLanguage = languageCode
        LanguageTranslate(translateInputLanguage).run {
            binding.btnInputLanguage.text = this.displayName
            binding.inputLanguage.text = this.displayName
        }
        LanguageTranslate(translateOutputLanguage).run {
            binding.btnOutputLanguage.text = this.displayName
            binding.outputLanguage.text = this.displayName
        }
        translate(inputText)
    }

    private fun translate(text: String) {
        // Loading is shown first and then hidden again on the offline early return, so the two
        // calls must stay paired.
        binding.containerState.showLoading()
        if (isNetworkError()) {
            binding.containerState.showContent()
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }
        // fromLanguageTag yields null for a code the translator does not support. For example, a
        // detected code outside ML Kit's list becomes ENGLISH here, and an unsupported target
        // becomes VIETNAMESE below.
        val sourceLanguage = (TranslateLanguage.fromLanguageTag(translateInputLanguage)
            ?.takeUnless { it.isEmpty() }) ?: TranslateLanguage.ENGLISH
        val targetLanguage = (TranslateLanguage.fromLanguageTag(translateOutputLanguage)
            ?.takeUnless { it.isEmpty() }) ?: TranslateLanguage.VIETNAMESE

        val options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLanguage)
            .setTargetLanguage(targetLanguage)
            .build()
        // Built with no constraints, so the model may download over any network.
        val conditions = DownloadConditions.Builder().build()
        compositeDisposable.add(
            Single.create<Boolean> { emitter ->
                translators[options].downloadModelIfNeeded(conditions)
                    .addOnSuccessListener {
                        emitter.onSuccess(true)
                    }
                    .addOnFailureListener {
                        emitter.onError(Throwable(it.message.toString()))
                    }
            }.subscribeOn(Schedulers.io())
                .flatMap {
                    Single.create<String> { emitter ->
                        translators[options].translate(text)
                            .addOnSuccessListener {
                                emitter.onSuccess(it)
                            }
                            .addOnFailureListener {
                                emitter.onError(Throwable(it.message ?: ""))
                            }
                    }.subscribeOn(Schedulers.io())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }
                .subscribe({
                    binding.outputText.setText(it)
                }, {
                    // Both download and translation failures end here with the same generic
                    // message. The real cause is only logged.
                    ToastUtil.showToast(this, "Translate error")
                    showAlertErrorDownloadModel()
                    Timber.e(it)

                })
        )
    }

    private fun showAlertErrorDownloadModel() {
    }

    override fun onDestroy() {
        // Evicting before super closes every cached translator through entryRemoved.
        translators.evictAll()
        super.onDestroy()
    }


    companion object {

        private const val EXTRA_TEXT = "EXTRA_TEXT"
        /**
         * Upper bound on open translators held in the LRU cache.
         */
        private const val NUM_TRANSLATORS = 3
        /**
         * Packs the text to translate under EXTRA_TEXT, which inputText later reads back.
         */
        fun createIntent(context: Context, inputText: String): Intent {
            val intent = Intent(context, TranslateActivity::class.java)
            intent.putExtra(EXTRA_TEXT, inputText)
            return intent
        }
    }
}
