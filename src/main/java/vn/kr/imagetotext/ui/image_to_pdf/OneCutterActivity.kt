/*
 * Lets the user adjust the four crop corners of one image and returns the cropped file's path to
 * the caller. Once the cutter container is laid out, onLoadPoint asks ImageRepository for detected
 * corners and shows the bitmap and quad in imgCropView. Corner drags, the no-crop button and
 * auto-detect then rewrite scanData.quad. Done sends scanData to cropDocument on the io scheduler.
 * On a non-empty path, the activity finishes with RESULT_OK carrying index and that path. Rotation
 * is tracked in degreesRotate and pushed to the crop view on each rotate tap.
 */
package vn.kr.imagetotext.ui.image_to_pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.opencv.core.Point
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityOneCutterBinding
import vn.kr.imagetotext.model.DocumentScan
import vn.kr.imagetotext.model.Quad
import vn.kr.imagetotext.model.orEmpty
import vn.kr.imagetotext.repository.ImageRepository
import vn.kr.imagetotext.ui.base.BaseScannerActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getScreenHeight
import vn.kr.rington.common.extension.getScreenWidth
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.toDegrees
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil

class OneCutterActivity : BaseScannerActivity() {
    private lateinit var binding: ActivityOneCutterBinding
    /**
     * Empty when the extra is missing; passed unchanged to findDocumentCorners.
     */
    private val originPath by lazy { intent.getStringExtra(EXTRA_ORIGIN_PATH).orEmpty() }
    /**
     * Echoed back in the result so the caller can tell which image was cropped; -1 when not
     * supplied.
     */
    private val index by lazy { intent.getIntExtra(EXTRA_INDEX_PROCESSING, -1) }
    /**
     * Rotation applied to imgCropView; reset to the launch value on every corner load.
     */
    private var degreesRotate = 0
    /**
     * Null until the first corner load succeeds; crop, no-crop and corner drags have no effect
     * while it is null.
     */
    private var scanData: DocumentScan? = null

    /**
     * Kept apart so a repeated corner load can cancel only the earlier load; being nested in
     * compositeDisposable, it is disposed along with that container.
     */
    private val compositeLoadPointDisposable = CompositeDisposable().also { compositeDisposable.add(it) }
    private val imageRepository: ImageRepository by inject()

    companion object {
        const val EXTRA_INDEX_PROCESSING = "EXTRA_INDEX_PROCESSING"
        const val EXTRA_RESULT_PATH = "EXTRA_RESULT_PATH"
        private const val EXTRA_DEGREES_ROTATE = "EXTRA_DEGREES_ROTATE"
        private const val EXTRA_ORIGIN_PATH = "EXTRA_ORIGIN_PATH"
        private const val DEGREES_ROTATE = 90 // 90 degree

        fun createIntent(
            context: Context,
            index: Int,
            originPath: String,
            degreesRotate: Int
        ) = Intent(context, OneCutterActivity::class.java).apply {
            putExtra(EXTRA_INDEX_PROCESSING, index)
            putExtra(EXTRA_DEGREES_ROTATE, degreesRotate)
            putExtra(EXTRA_ORIGIN_PATH, originPath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneCutterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initData()
        setListener()
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = "Crop"
    }

    private fun initData() {
        // Corners can only be laid out once the container has its final size
        binding.contentCutterView.apply {
            when {
                // Waits for the next layout pass when the view has no size yet or a new layout is
                // pending, otherwise loads at once.
                !isLaidOut || isLayoutRequested -> addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so later layout changes do not reload the corners.
                        removeOnLayoutChangeListener(this)
                        onLoadPoint()
                    }
                })
                else -> onLoadPoint()
            }
        }
    }

    private fun onCutterResult(pathCropped: String) {
        val intent = Intent()
        // The caller gets back the same index it sent, next to the cropped file path.
        intent.putExtra(EXTRA_INDEX_PROCESSING, index)
        intent.putExtra(EXTRA_RESULT_PATH, pathCropped)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { onBackPressedDispatcher.onBackPressed() },
            binding.btnAutoDetect.click { onLoadPoint() },
            binding.btnNoCrop.click { handleNoCrop() },
            binding.btnRotate.click { handleRotate() },
            binding.toolbar.btnDone.click { handleCrop() }
        )

        // Each corner edit is written into scanData so handleCrop crops with the user's quad
        // rather than the detected one.
        binding.imgCropView.setOnUpdateCorner { quad ->
            scanData?.quad = quad
        }
    }

    private fun handleRotate() {
        // Each tap adds 90, e.g. 0 to 90 to 180, before the value passes through toDegrees.
        degreesRotate = (degreesRotate + DEGREES_ROTATE).toDegrees()
        binding.imgCropView.setRotation(degreesRotate)
    }

    private fun handleNoCrop() {
        // Replaces the quad with the whole bitmap, corners clockwise from top-left; a 1200x1600
        // bitmap gives (0,0), (1200,0), (1200,1600), (0,1600). Does nothing before a bitmap has
        // loaded.
        scanData?.photoBitmap?.let { bitmap ->
            scanData?.quad = Quad(
                Point(0.0, 0.0),
                Point(bitmap.width.toDouble(), 0.0),
                Point(bitmap.width.toDouble(), bitmap.height.toDouble()),
                Point(0.0, bitmap.height.toDouble())
            )
            binding.imgCropView.setCropper(scanData?.quad.orEmpty())
            binding.imgCropView.invalidate()
            // Marks no-crop as the active choice.
            bindBottomAction(isAutoDetect = false)
        }
    }

    private fun handleCrop() {
        binding.lnlCutting.visible()
        binding.lblCutting.text = "Cropping..."
        // The return exits before any crop starts if corners never loaded, hiding the cutting
        // overlay again.
        compositeDisposable.add(
            imageRepository.cropDocument(index, scanData ?: return binding.lnlCutting.gone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty path from cropDocument counts as failure: the overlay is hidden and
                    // the user can tap done again.
                    if (it.isNotEmpty()) {
                        onCutterResult(it)
                    } else {
                        binding.lnlCutting.gone()
                        ToastUtil.showToast(this@OneCutterActivity, "ERROR. Try again later")
                    }
                }, HandleCropErrorConsumer)
        )
    }

    private fun onLoadPoint() {
        // Rotation goes back to the launch value, so auto-detect also undoes earlier rotate taps.
        degreesRotate = intent.getIntExtra(EXTRA_DEGREES_ROTATE, 0)
        // Cancels any load still running so an older result cannot overwrite a newer one.
        compositeLoadPointDisposable.clear()
        binding.containerState.showLoading()
        compositeLoadPointDisposable.add(
            imageRepository.findDocumentCorners(originPath).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnError {
                // doOnError runs before the logging consumer, restoring the content view and
                // telling the user.
                binding.containerState.showContent()
                ToastUtil.showToast(this, getString(R.string.txt_error))
            }.subscribe({ scanData ->
                val imageScanHeight =
                    binding.contentCutterView.height * getScreenWidth() / getScreenHeight()
                // imageScanHeight scales the container height by the screen's width-to-height
                // ratio in integer math, e.g. 1600 x 1080 / 2340 = 738.
                this.scanData = scanData
                scanData.photoBitmap?.let { bitmap ->
                    binding.imgCropView.setImagePreviewHeight(
                        bitmap, imageScanHeight, binding.contentCutterView.height
                    )
                }
                binding.imgCropView.setImageBitmap(scanData.photoBitmap)
                // Deferred so the content is shown and corners are placed only after the new
                // bitmap has been set on the view.
                postDelay {
                    binding.containerState.showContent()
                    binding.imgCropView.setCropper(scanData.quad.orEmpty())
                    binding.imgCropView.invalidate()
                }

                when {
                    // Auto-detect is marked selected only when edges were found; otherwise the
                    // current selection is left as it was.
                    scanData.isDetected -> {
                        bindBottomAction(true)
                    }
                    else -> {
                        ToastUtil.showToast(this, "No edges detected")
                    }
                }
            }, OnLoadPointErrorConsumer)
        )
    }

    /**
     * Keeps exactly one of auto-detect and no-crop selected.
     */
    private fun bindBottomAction(isAutoDetect: Boolean) {
        binding.btnAutoDetect.isSelected = isAutoDetect
        binding.btnNoCrop.isSelected = !isAutoDetect
    }
}
