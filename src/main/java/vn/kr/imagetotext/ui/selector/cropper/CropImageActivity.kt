/*
 * Shows a picked image in a cropping view, lets the user rotate, flip and crop it, and then opens
 * ExtractorActivity on the cropped file with the chosen conversion type. createIntent packs the
 * source Uri and the CropImageOptions into one nested bundle, and initData unpacks them, using
 * default options if none are found. The image-load and crop results arrive through listener
 * callbacks that are attached only between onStart and onStop. Both callbacks lead to setResult,
 * which starts the scan only when a cropped Uri exists.
 */
package vn.kr.imagetotext.ui.selector.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.addCallback

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.text.DecimalFormat

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityCropImageBinding
import vn.kr.imagetotext.extension.getDestinationFileCrop
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.repository.ImageToTextRepository
import vn.kr.imagetotext.ui.base.BaseActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.helper.isNetworkError
import vn.kr.rington.common.utils.ToastUtil

class CropImageActivity : BaseActivity(), CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    /**
     * Read once, on first use. API 33+ uses the typed getter and older versions use a cast. A
     * missing extra or one of another type gives ConvertType.NONE.
     */
    private val convertType by lazy {
        intent.let {
            var type: ConvertType? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                type = it.getSerializableExtra(EXTRA_CONVERT_TYPE, ConvertType::class.java)
            } else {
                @Suppress("DEPRECATION")
                type = it.getSerializableExtra(EXTRA_CONVERT_TYPE) as? ConvertType
            }
            type ?: ConvertType.NONE
        }
    }

    /**
     * Nullable, so every use goes through ?.; onCreate assigns it through setCropImageView before
     * the listener and data steps run.
     */
    private var cropImageView: CropImageView? = null
    private lateinit var binding: ActivityCropImageBinding
    /**
     * Set in initData and read by the rotate handlers, cropImage and onSetImageUriComplete, so
     * none of these may run before initData has finished.
     */
    private lateinit var cropImageOptions: CropImageOptions
    private var cropImageUri: Uri? = null

    private val imageToTextRepository: ImageToTextRepository by inject()

    /**
     * Order matters: the binding must exist before setCropImageView, and initData fills
     * cropImageOptions in this same call, right after setupListener subscribes the button handlers
     * that read it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCropImageView(binding.cropImageView)
        initView()
        loadAd()
        setupListener()
        initData()
    }

    private fun loadAd() {
        binding.myAdView.loadAds("ca-app-pub-0000000000000000/0000000000")
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.text_image_preview)
        // This queued call clears the fixed aspect ratio again after the lock that initData sets,
        // so the crop window ends up free for every convert type.
        postDelay(1000) {
            cropImageView?.setFixedAspectRatio(false)
        }
    }

    private fun initData() {
        // The source Uri and the options come from the same nested bundle. A missing bundle or key
        // gives null here.
        cropImageUri = intent.getBundleExtra(CROP_IMAGE_EXTRA_BUNDLE)?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return@let it.getParcelable(CROP_IMAGE_EXTRA_SOURCE, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                return@let it.getParcelable<Parcelable>(CROP_IMAGE_EXTRA_SOURCE) as? Uri
            }
        }

        // If the options are missing or of another type, a default CropImageOptions is used, so
        // the lateinit property is always set after this step.
        cropImageOptions = intent.getBundleExtra(CROP_IMAGE_EXTRA_BUNDLE)?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return@let it.getParcelable(CROP_IMAGE_EXTRA_OPTIONS, CropImageOptions::class.java)
            } else {
                @Suppress("DEPRECATION")
                return@let it.getParcelable<Parcelable>(CROP_IMAGE_EXTRA_OPTIONS) as? CropImageOptions
            }
        } ?: CropImageOptions()

        cropImageView?.setImageUriAsync(cropImageUri)
        // Starts locked. For HANDWRITTEN_TO_TEXT an extra postDelay call, with no explicit delay,
        // also unlocks it, in addition to the call queued in initView.
        cropImageView?.setFixedAspectRatio(true)
        if(convertType == ConvertType.HANDWRITTEN_TO_TEXT) {
            postDelay {
                cropImageView?.setFixedAspectRatio(false)
            }
        }

        // A back press sets RESULT_CANCELED and finishes the activity, in place of the
        // dispatcher's default back handling.
        onBackPressedDispatcher.addCallback {
            setResultCancel()
        }
    }

    private fun setupListener() {
        with(binding) {
            // The click subscriptions are held in compositeDisposable from BaseActivity, so they
            // share its lifetime.
            compositeDisposable.addAll(
                toolbar.btnBack.click { finish() },
                btnScan.click {
                    cropImage()
                },
                btnRotate.click { handleLeftRotate() },
                btnFlipVertical.click { flipVertically() },
                btnFlipHorizontal.click { flipHorizontally() }
            )
        }

    }

    private fun handleLeftRotate() {
        // Rotates opposite to handleRightRotate. With a rotationDegrees of 90, each tap calls
        // rotateImage(-90).
        rotateImage(-cropImageOptions.rotationDegrees)
    }

    private fun handleRightRotate() {
        rotateImage(cropImageOptions.rotationDegrees)
    }

    private fun onStartScan(destinationPath: String) {
        // When there is no network, a toast is shown and the extraction screen is not opened, so
        // the cropped file is left where it was written.
        if (isNetworkError()) {
            ToastUtil.showToast(this, getString(com.bytedance.R.string.tt_no_network))
            return
        }

        // The path comes from the crop result Uri's path, which fits file Uris such as the
        // customOutputUri set in createIntent.
        val fileScan = File(destinationPath)
        startActivity(
            ExtractorActivity.createIntent(
                this,
                path = fileScan.absolutePath,
                convertType = convertType
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set only while the activity is started and cleared in onStop, so results
        // delivered while it is stopped reach no callback here.
        cropImageView?.setOnSetImageUriCompleteListener(this)
        cropImageView?.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        cropImageView?.setOnSetImageUriCompleteListener(null)
        cropImageView?.setOnCropImageCompleteListener(null)
    }

    /**
     * On a successful load, this applies the requested initial crop rectangle and any positive
     * initial rotation, then crops at once if skipEditing is set. A load error goes to setResult
     * with no Uri, so it is only logged.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error == null) {
            if (cropImageOptions.initialCropWindowRectangle != null) {
                cropImageView ?.cropRect = cropImageOptions.initialCropWindowRectangle
            }

            if (cropImageOptions.initialRotation > 0) {
                cropImageView ?.rotatedDegrees = cropImageOptions.initialRotation
            }

            if (cropImageOptions.skipEditing) {
                cropImage()
            }
        } else {
            setResult(null, error, 1)
        }
    }

    /**
     * Forwards the crop output Uri, or the error, to setResult.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        setResult(result.uriContent, result.error, result.sampleSize)
    }

    private fun cropImage() {
        // With noOutputImage set, no cropped image is written and setResult gets a null Uri, so no
        // scan starts.
        if (cropImageOptions.noOutputImage) {
            setResult(null, null, 1)
        } else {
            cropImageView?.croppedImageAsync(
                cropImageOptions.outputCompressFormat,
                cropImageOptions.outputCompressQuality,
                cropImageOptions.outputRequestWidth,
                cropImageOptions.outputRequestHeight,
                cropImageOptions.outputRequestSizeOptions,
                cropImageOptions.customOutputUri
            )
        }
    }

    private fun compressBeforeCheck(file: File) {}

    private fun setCropImageView(cropImageView : CropImageView) {
        this.cropImageView = cropImageView
    }

    private fun rotateImage(degrees: Int) {
        cropImageView?.rotateImage(degrees)
    }

    private fun flipVertically() {
        cropImageView?.flipImageVertically()
    }

    private fun flipHorizontally() {
        cropImageView?.flipImageHorizontally()
    }

    /**
     * Logs the error, which is null on success, and starts the scan only when a Uri is present.
     */
    private fun setResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        Timber.e(error)
        if (uri != null) {onStartScan(uri.path ?: "")}
    }

    /**
     * This calls the Activity setResult(int) overload, not the private three-argument setResult
     * above.
     */
    private fun setResultCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun compressImage(imageData: ScanFile): Single<File> {
        return Single.fromCallable {
            File("")
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Picks the largest unit that the size stays below. Example: 1572864 bytes is not below
     * 1048576, so the MB branch runs: 1572864 / 1048576 = 1.5, formatted as "1.50 MB". Sizes of
     * 1024 GB or more match no unit and produce no text.
     */
    private fun formatSize(size: Long): String {
        val decimalFormat = DecimalFormat("0.00")
        return when {
            size < 1024f * 1024f -> {
                val fileSize = decimalFormat.format(size / 1024f)
                return "$fileSize KB"
            }

            size < (1024f * 1024f * 1024f) -> {
                val fileSize = decimalFormat.format(size / (1024f * 1024f))
                return "$fileSize MB"
            }

            size < (1024f * 1024f * 1024f * 1024f) -> {
                val fileSize = decimalFormat.format(size / (1024f * 1024f * 1024f))
                return "$fileSize GB"
            }

            else -> ""
        }
    }

    companion object {
        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        private const val CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE"
        private const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
        private const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
        /**
         * Builds the launch intent. Its options write the crop to the file from
         * getDestinationFileCrop at compress quality 50. The source and options share one bundle,
         * so initData reads both under a single key.
         */
        fun createIntent(
            context: Context,
            uri: Uri,
            convertType: ConvertType
        ): Intent {
            val intent = Intent(context, CropImageActivity::class.java)
            val cropImageOptions = CropImageOptions().apply {
                customOutputUri = Uri.fromFile(context.getDestinationFileCrop())
                outputCompressQuality = 50
            }
            intent.apply {
                putExtra(EXTRA_CONVERT_TYPE, convertType)
                putExtra(CROP_IMAGE_EXTRA_BUNDLE, Bundle().apply {
                    putParcelable(CROP_IMAGE_EXTRA_SOURCE, uri)
                    putParcelable(CROP_IMAGE_EXTRA_OPTIONS, cropImageOptions)
                })
            }
            return intent
        }
    }
}
