/*
 * Shows the images of one gallery bucket in a three-column grid and starts cropping the image the
 * user taps. Bucket id, bucket name and convert type come from intent extras written by
 * createIntent and read lazily on first use. onCreate inflates the binding, sets the title and
 * grid, loads an ad, and subscribes to the repository's images. All Rx subscriptions go into
 * compositeDisposable.
 */
package vn.kr.imagetotext.ui.selector.gallery.picture

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.imagetotext.databinding.ActivityPicturesBinding
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun2Callback

class PicturesActivity : BaseActivity() {
    private lateinit var binding: ActivityPicturesBinding
    private val picturesAdapter by lazy {
        MyAdapter()
    }
    private val convertType: ConvertType by lazy {
        // API 33+ offers a typed lookup; older versions need a safe cast
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CONVERT_TYPE, ConvertType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_CONVERT_TYPE) as? ConvertType
        }
        // A missing extra, or one of another type, falls back to ConvertType.NONE.
        type ?: ConvertType.NONE
    }
    private val bucketId: Long by lazy {
        // Without the extra this is -1, which is passed unchanged to getAllImages.
        intent.getLongExtra(EXTRA_BUCKET_ID, -1)
    }
    private val bucketName: String by lazy {
        intent.getStringExtra(EXTRA_BUCKET_NAME).orEmpty()
    }

    companion object {
        private const val EXTRA_BUCKET_ID = "EXTRA_BUCKET_ID"
        private const val EXTRA_BUCKET_NAME = "EXTRA_BUCKET_NAME"
        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        /**
         * This is the way to build a matching intent, because the keys here are the ones the lazy
         * properties read back.
         */
        fun createIntent(context: Context, bucketId: Long, bucketName: String, convertType: ConvertType) =
            Intent(context, PicturesActivity::class.java).apply {
                putExtra(EXTRA_BUCKET_ID, bucketId)
                putExtra(EXTRA_BUCKET_NAME, bucketName)
                putExtra(EXTRA_CONVERT_TYPE, convertType)
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPicturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView must run first after binding is assigned, since binding is lateinit and every
        // later step uses it.
        initView()
        loadAd()
        initData()
        setupListener()
    }

    private fun loadAd() {
        binding.myAdView.showAdNativeBannerAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    private fun initView() {
        binding.toolbar.title.text = bucketName


        val layoutManager = GridLayoutManager(this, 3)
        binding.rcvPictures.apply {
            setLayoutManager(layoutManager)
            adapter = picturesAdapter
            // Setting the animator to null turns off change animations when the list is replaced.
            itemAnimator = null
        }
    }


    private fun setupListener() {
        compositeDisposable.add(binding.toolbar.btnBack.click {
            onBackPressedDispatcher.onBackPressed()
        })

    }

    /**
     * Each ScanFile becomes an image item. Its click callback ignores the first argument and crops
     * the tapped item's contentUri with this screen's convertType.
     */
    private fun convert(images: List<ScanFile>) = images.map {
        MyViewType.ImageType(
            scanFile = it,
            onClickImage = Fun2Callback { _, item: ScanFile ->
                onStartCrop(item.contentUri, convertType)
            }
        )
    }

    private fun initData() {
        compositeDisposable.add(
            fileRepository.getAllImages(bucketId = bucketId)
                .map { convert(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    picturesAdapter.apply {
                        // Clearing before adding makes each emission replace the grid contents
                        // instead of appending.
                        clearItems()
                        addItems(it)
                    }
                }, {
                    // Errors are only logged, so the grid keeps its previous items.
                    Timber.e(it)
                })
        )

    }

}
