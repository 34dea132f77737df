/*
 * Turns images into text in two ways: by uploading them to remote services (handwriting scan,
 * JPG-to-text, EditPad) or by running ML Kit text recognition on the device. It also downloads
 * language training data files and checks whether they are present. Each upload method and the
 * language-model scan first call RxNetwork.checkNetwork(context), and they build their request
 * inside flatMap, so that work runs only after that Single emits a value. Every returned Single
 * subscribes on Schedulers.io(). Language data lives in the directory returned by
 * getLanguageDataDirectory(context): the download methods write files there, and
 * isLanguageDataExists looks for them using the code stored in AppPreference.
 */
package vn.kr.imagetotext.repository.impl

import android.content.Context
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import vn.kr.imagetotext.extension.toJpegBase64
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.imagetotext.helper.ProgressRequestBody
import vn.kr.imagetotext.helper.data.reponse.EditPadResponse
import vn.kr.imagetotext.helper.data.reponse.JPGToTextResponse
import vn.kr.imagetotext.helper.data.service.EditPadService
import vn.kr.imagetotext.helper.data.service.JpgToTextService
import vn.kr.imagetotext.helper.data.service.ScanImageService
import vn.kr.imagetotext.helper.data.service.data.EditPadData
import vn.kr.imagetotext.helper.data.service.getRandomUserAgent
import vn.kr.imagetotext.listener.TypedTextListener
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.RecognitionLanguageModel
import vn.kr.imagetotext.model.ScanData
import vn.kr.imagetotext.model.toTextRecognizedDomain
import vn.kr.imagetotext.repository.ImageToTextRepository
import vn.kr.imagetotext.widget.downloader.Downloader
import vn.kr.rington.common.extension.getLanguageDataDirectory
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.RxNetwork

/**
 * Holds one service client for each remote endpoint, and keeps the context for network checks,
 * preferences, file access and ML Kit image loading.
 */
class ImageToTextRepositoryImpl(
    private val context: Context,
    private val scanImageService: ScanImageService,
    private val jpgToTextService: JpgToTextService,
    private val editPadService: EditPadService,
    private val appPreference: AppPreference
) : ImageToTextRepository
{

    // Uploads the image file as the multipart part "srcImg" along with identity values read from
    // AccessTokenPreference. It then maps the service response to a ScanData tagged with the
    // original path and ConvertType.HANDWRITTEN_TO_TEXT.
    override fun scanHandwritingImageToText(image: String): Single<ScanData>
    {
        return RxNetwork.checkNetwork(context)
            .flatMap {
                // Built inside flatMap, so the stored key, ids and versions are read each time the
                // Single is subscribed, not when the method is called.
                val accessTokenPreference = AccessTokenPreference(context)
                val file = File(image)
                // Progress callbacks only log the percentage. Errors and completion reach the
                // caller through the service Single, not through these callbacks.
                val fileBody =
                    ProgressRequestBody(file, object : ProgressRequestBody.UploadCallbacks {
                        override fun onProgressUpdate(imagePath: String, percentage: Int) {
                            Timber.e("AAAAA percentage = $percentage")
                        }

                        override fun onError() {
                        }

                        override fun onFinish() {
                        }
                    })

                val apiKey = accessTokenPreference.accessApiKeyResult
                // part
                val part = MultipartBody.Part.createFormData("srcImg", file.name, fileBody)
                val userId = accessTokenPreference.accessUserId
                // A fixed value sent as its own text part on every call.
                val subScan = "1"
                val bundleId = accessTokenPreference.accessBundleIdResult
                val appVersion = accessTokenPreference.accessAppVersionResult
                val sessionId = accessTokenPreference.accessSessionId
                // Arguments are positional and must keep this order: key, image part, session,
                // user, subScan, app version, bundle id.
                scanImageService.uploadFileToServer(apiKey,
                    part,
                    sessionId.toRequestBody(),
                    userId.toRequestBody(),
                    subScan.toRequestBody(),
                    appVersion.toRequestBody(),
                    bundleId.toRequestBody()
                )
            }
            .map {
                it.toDomain(image, ConvertType.HANDWRITTEN_TO_TEXT)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun jpgToText(imagePath: String): Single<JPGToTextResponse>
    {
        return RxNetwork.checkNetwork(context)
            .flatMap {
                val file = File(imagePath)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file[]", file.name, requestFile)
                val userAgent = getRandomUserAgent()
                jpgToTextService.uploadFileToServer(userAgent, file = part)
            }
            .subscribeOn(Schedulers.io())
    }

    // After the network check, the image path goes through toJpegBase64. The request then passes
    // the literal "base64", the file name, and the fields of a freshly built EditPadData.
    override fun editPad(imagePath: String): Single<EditPadResponse>
    {
        return RxNetwork.checkNetwork(context)
            .map { imagePath.toJpegBase64() }
            .flatMap {
                val data = EditPadData()
                editPadService.uploadFileToServer(
                    "base64",
                    data.key,
                    File(imagePath).name,
                    data.token,
                    data.toolKey,
                    data.toolSlug,
                    data.toolId,
                    data.isKeyPass,
                    data.parentId

                )
            }
            .subscribeOn(Schedulers.io())
    }

    // Recognizes text on the device with an ML Kit client chosen for the language model.
    // Single.create bridges ML Kit's Task callback into the Rx chain.
    override fun scanImageTypedToText(image: String, languageModel: RecognitionLanguageModel): Single<ScanData>
    {
        return RxNetwork.checkNetwork(context)
            .flatMap {
                Single.create<ScanData> { emitter ->
                    val recognizer = when (languageModel)
                    {
                        RecognitionLanguageModel.LATIN -> TextRecognition.getClient(
                            TextRecognizerOptions.DEFAULT_OPTIONS
                        )

                        RecognitionLanguageModel.CHINESE -> TextRecognition.getClient(
                            ChineseTextRecognizerOptions.Builder()
                                .build()
                        )

                        RecognitionLanguageModel.DEVANAGARI -> TextRecognition.getClient(
                            DevanagariTextRecognizerOptions.Builder().build()
                        )

                        RecognitionLanguageModel.JAPANESE -> TextRecognition.getClient(
                            JapaneseTextRecognizerOptions.Builder().build()
                        )

                        RecognitionLanguageModel.KOREAN -> TextRecognition.getClient(
                            KoreanTextRecognizerOptions.Builder().build()
                        )
                    }

                    // Both exits close the recognizer: the catch path for a load failure, and the
                    // completion listener for a finished recognition.
                    try
                    {
                        val uri = Uri.fromFile(File(image))
                        // Reads the image through the content resolver from a file Uri. An
                        // IOException fails the Single.
                        val inputImage = InputImage.fromFilePath(context, uri)
                        // The recognizer is closed before the result is emitted, which works
                        // because the result has already been delivered to the task.
                        recognizer.process(inputImage)
                            .addOnCompleteListener { task ->
                                recognizer.close()
                                if (task.isSuccessful)
                                {
                                    val result = task.result
                                    // An empty text or zero text blocks fails with
                                    // "TextScanNotFound". This keeps "no text found" separate from
                                    // "TextScanFailure", which means the recognition task itself
                                    // failed.
                                    if (result.text.isEmpty().not() && result.textBlocks.isNotEmpty())
                                    {
                                        emitter.onSuccess(
                                            task.result.toTextRecognizedDomain(image)
                                        )
                                    }
                                    else
                                    {
                                        emitter.onError(Throwable("TextScanNotFound"))
                                    }
                                }
                                else
                                {
                                    emitter.onError(Throwable("TextScanFailure"))
                                }
                            }
                    }
                    catch (e: IOException)
                    {
                        recognizer.close()
                        emitter.onError(e)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    // Creates the data directory when this method is called, not when the Single is subscribed.
    // The Single emits true on success and fails with "Download language fail" otherwise, so it
    // never emits false.
    override fun downloadLanguageCode(
        lang: String,
        listener: TypedTextListener
    ): Single<Boolean>
    {
        val languageTrainDirectory = getLanguageDataDirectory(context)
        if (languageTrainDirectory.exists().not()) languageTrainDirectory.mkdirs()

        return Single.create<Boolean> { emitter ->
            if (Downloader.downloadTraningData(languageTrainDirectory, lang, listener))
            {
                emitter.onSuccess(true)
            }
            else
            {
                emitter.onError(Throwable("Download language fail"))
            }
        }
            .subscribeOn(Schedulers.io())
    }

    // Splits the codes on "+": "eng+vie" gives two downloads that share one listener. Each
    // download subscribes on io, so they can run at the same time, and the list follows completion
    // order. If any download fails, the whole Single fails.
    override fun downloadMultipleLanguageCode(
        langCodes: String,
        listener: TypedTextListener
    ): Single<List<Boolean>> =
        Observable.fromIterable(langCodes.split("+"))
            .flatMapSingle { downloadLanguageCode(it, listener) }
            .toList()
            .subscribeOn(Schedulers.io())

    override fun isLanguageDataExists(): Single<Boolean>
    {
        // The stored code is read inside the callable, so it reflects the preference at
        // subscription time.
        return Single.fromCallable {
            val trainDirectory = getLanguageDataDirectory(context)
            val lang = appPreference.codeForScanImageTypedText
            // Codes joined with "+" need every part's traineddata file. For "eng+vie", both
            // eng.traineddata and vie.traineddata must exist in the language data directory for true.
            if (lang.contains("+"))
            {
                val listTrainData = lang.split("+").map {
                    File(
                        trainDirectory,
                        String.format("%s.traineddata", it)
                    )
                }
                val missingTrainData = listTrainData.filter { it.exists().not() }
                missingTrainData.isEmpty()
            }
            else
            {
                // A single code such as "eng" only needs eng.traineddata to exist in the
                // directory.
                val trainData = File(trainDirectory, String.format("%s.traineddata", lang))
                trainData.exists()
            }
        }.subscribeOn(Schedulers.io())
    }

    // This overload does no network check or recognition and always emits ScanData.EMPTY.
    override fun scanImageTypedToText(image: String): Single<ScanData>
    {
        return Single.fromCallable {
            ScanData.EMPTY
        }.subscribeOn(Schedulers.io())
    }
}
