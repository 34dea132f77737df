/*
 * Shows the user's selected images in a horizontal pager, lets them crop the current page, and
 * then turns every page into one PDF before opening CongratulationActivity. Selected ScanFiles
 * from fileRepository are wrapped as ImageToPDFType items in myAdapter. A crop result comes back
 * with the page index it was started for, and its path is written onto that item as pathCropped.
 * On conversion, each item supplies its cropped path if it has one, otherwise its original path,
 * in adapter order. Subscriptions are collected in compositeDisposable, and onCreate attaches the
 * adapter in initView before initData loads items into it.
 */
package vn.kr.imagetotext.ui.image_to_pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityImageToPdfBinding
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.repository.ImageRepository
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.completed.CongratulationActivity
import vn.kr.imagetotext.ui.dialog.JumpToPageDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.registerForResult
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil

class ImageToPdfActivity : BaseActivity() {
    lateinit var binding: ActivityImageToPdfBinding

    internal val myAdapter by lazy { MyAdapter() }

    private val imageRepository: ImageRepository by inject()

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. A missing intent or index extra gives -1, and
     * getOrNull(-1) finds no item, so no path is stored.
     */
    private val onCutterForResult: ActivityResultLauncher<Intent> = registerForResult(
        onApplyActivityResult = { intent->
            val path = intent?.getStringExtra(OneCutterActivity.EXTRA_RESULT_PATH)
            val index = intent?.getIntExtra(OneCutterActivity.EXTRA_INDEX_PROCESSING, -1) ?: -1

            onApplyCropped(index, path)
        }, onApplyActivityBack = {}
    )

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ImageToPdfActivity::class.java)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageToPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
        setupListener()
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_images_to_pdf)

        // Keeps one neighbouring page on each side bound, so swiping to an adjacent image does not
        // wait for it to load.
        binding.vpgImage.offscreenPageLimit = 1
        binding.vpgImage.adapter = myAdapter
    }

    /**
     * The map to adapter items runs on the main thread, because it comes after observeOn.
     */
    private fun initData() {
        compositeDisposable.add(
            fileRepository.getAllImageFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .map { list->
                    list.convert()
                }
                .subscribe(
                    { list->
                        myAdapter.addFirstItems(list)
                    },
                    Timber::e
                )
        )
    }

    private fun List<ScanFile>.convert(): List<MyViewType.ImageToPDFType> {
        return map { MyViewType.ImageToPDFType(scanFile = it) }
    }

    /**
     * Returns null when the position is out of range or the item there is not an ImageToPDFType,
     * and handleCrop treats that as an error.
     */
    private fun getScanFileSelected(adapter: MyAdapter, position: Int): ScanFile? {
        return (adapter.items.getOrNull(position) as? MyViewType.ImageToPDFType)?.scanFile
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                onBackPressedDispatcher.onBackPressed()
            },

            binding.btnCrop.click {
                handleCrop()
            },

            binding.toolbar.btnDone.click {
                onConvertToPDF()
            }
        )

        compositeDisposable.addAll(
            binding.infoPage.lblPage.click {
                showOnce(supportFragmentManager, "JumpToPageDialog") {
                    // The page count is read when the dialog opens, and the position the dialog
                    // returns is set on the pager unchanged.
                    JumpToPageDialog.getInstance(myAdapter.itemCount).apply {
                        setOnJumpPage { position ->
                            binding.vpgImage.currentItem = position
                        }
                    }
                }
            },

            binding.infoPage.btnNext.click {
                onNextPage()
            },

            binding.infoPage.btnPrevious.click {
                onPrevious()
            },
        )

        binding.vpgImage.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Pager positions start at zero, so position 0 in a 5-item adapter reads "Page 1
                // of 5".
                binding.infoPage.lblPage.text = "Page ${position + 1} of ${myAdapter.itemCount}"
            }
        })
    }

    private fun onPrevious() {
        var currentIndex = binding.vpgImage.currentItem
        // Stops at the first page instead of moving to -1.
        if (currentIndex > 0) {
            binding.vpgImage.currentItem = --currentIndex
        }
    }

    private fun onNextPage() {
        val currentIndex = binding.vpgImage.currentItem
        if (currentIndex + 1 <= myAdapter.itemCount) {
            binding.vpgImage.currentItem = currentIndex + 1
        }
    }

    private fun onConvertToPDF() {
        // The loading overlay stays up during conversion and is hidden in callFullAd, or when the
        // conversion fails.
        binding.lnlLoading.visible()

        // The path list is built when the button is tapped, so a crop that returns later is not
        // part of this conversion.
        val listImagePath = getListImageResult(myAdapter)

        compositeDisposable.add(
            imageRepository.onImagesToPdf(listImagePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { postDelay(600L) { callFullAd(it) } },
                    {
                        Timber.e(it)
                        binding.lnlLoading.gone()
                        ToastUtil.showToast(this, getString(R.string.txt_error))
                    }
                )
        )
    }

    /**
     * The completion screen opens only from the ad callback, and a null PDF path is passed on as
     * an empty string.
     */
    internal fun callFullAd(path: String?) {
        binding.lnlLoading.gone()

        forceShowAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
            startActivity(CongratulationActivity.createIntent(
                this,
                path.orEmpty()
            ))
        }
    }

    private fun onApplyCropped(index: Int, pathCropped: String?) {
        onUpdatePathCropped(myAdapter, index, pathCropped)
    }

    /**
     * The item is changed in place and then rebound with notifyItemChanged, so the pager shows the
     * cropped image.
     */
    private fun onUpdatePathCropped(adapter: MyAdapter, index: Int, pathCropped: String?) {
        adapter.items.getOrNull(index)?.also {
            (it as? MyViewType.ImageToPDFType)?.pathCropped = pathCropped
        }

        adapter.notifyItemChanged(index)
    }

    /**
     * For items [a cropped to a2, b uncropped] this yields [a2, b.path], and items that are not
     * ImageToPDFType are left out.
     */
    private fun getListImageResult(adapter: MyAdapter): List<String> {
        return adapter.items
            .filterIsInstance<MyViewType.ImageToPDFType>()
            .map { it.pathCropped ?: it.scanFile.path }
    }

    /**
     * The index travels to the cutter and back, so the result lands on the page where cropping
     * began even if the pager moves in between.
     */
    private fun handleCrop() {
        val currentIndex = binding.vpgImage.currentItem
        val scanFile = getScanFileSelected(myAdapter, currentIndex)

        if (scanFile == null) {
            ToastUtil.showToast(this, "ERROR")
            return
        }

        // Cropping always starts from the original file with no rotation, not from an earlier
        // crop, so cropping again replaces the previous pathCropped.
        val path = scanFile.path

        onCutterForResult.launch(
            OneCutterActivity.createIntent(
                context = this,
                index = currentIndex,
                originPath = path,
                degreesRotate = 0
            )
        )
    }


}
