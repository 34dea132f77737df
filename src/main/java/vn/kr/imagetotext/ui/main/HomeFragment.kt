/*
 * Builds the home tab. Tool buttons lead to the gallery, camera, image-to-PDF and PDF-list
 * screens, and a RecyclerView lists recent scans from fileRepository. Gallery-based actions first
 * check the media permission. When it is missing, the action is parked in afterPermission and
 * replayed from the permission callback, which also reloads the recent list. A camera capture
 * keeps its target Uri and convert type in fields saved to the instance state, so the TakePicture
 * result can still start the crop after recreation. The recent list is rebuilt on every resume.
 */
package vn.kr.imagetotext.ui.main

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.imagetotext.databinding.FragmentHomeBinding
import vn.kr.imagetotext.extension.getDestinationFileCrop
import vn.kr.imagetotext.extension.getUriForFile
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.model.isMediaPermissionOK
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseCachedViewFragment
import vn.kr.imagetotext.ui.dialog.PreviewImageDialog
import vn.kr.imagetotext.ui.image_to_pdf.PdfReaderActivity
import vn.kr.imagetotext.ui.selector.SelectorDialog
import vn.kr.imagetotext.ui.selector.gallery.GalleryActivity
import vn.kr.imagetotext.ui.selector.images.SelectImagesActivity
import vn.kr.imagetotext.ui.selector.pdf.ListPdfActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.VoidCallback

/**
 * Home tab: the three tools (image to text, images to PDF, PDF to text) and the recent files.
 * The media permission the gallery screens rely on is asked for here.
 */
class HomeFragment : BaseCachedViewFragment() {
    /**
     * This is the nullable backing field, set in onInitializeView and cleared in onDestroy. Async
     * callbacks check _binding, because the binding getter throws once it is cleared.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding
        get() = _binding!!

    private val recentAdapter by lazy { MyAdapter() }

    /**
     * Runs once the permission answer arrives, granted or not: the next screen explains what is
     * missing itself.
     */
    private var afterPermission: (() -> Unit)? = null

    /**
     * Both fields are set just before the camera launches and read in takePicture's callback,
     * which receives only a Boolean. They go into the saved state because the fragment may be
     * recreated while the camera app is in front.
     */
    private var cameraUri: Uri? = null
    private var cameraConvertType = ConvertType.TYPED_TO_TEXT

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. The callback ignores the grant map: it rereads the permission through
     * loadRecentFiles and runs the parked action either way. It then clears the action, so the
     * action runs at most once.
     */
    private val requestMediaPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            loadRecentFiles()
            afterPermission?.invoke()
            afterPermission = null
        }

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            val uri = cameraUri
            // Nothing happens when the capture was cancelled or no Uri was restored.
            if (isSaved && uri != null) {
                onStartCrop(uri, cameraConvertType)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera target. A missing or mistyped convert type keeps
        // TYPED_TO_TEXT.
        savedInstanceState?.let {
            @Suppress("DEPRECATION")
            cameraUri = it.getParcelable<Uri>(KEY_CAMERA_URI)
            cameraConvertType = (it.getSerializable(KEY_CAMERA_TYPE) as? ConvertType) ?: cameraConvertType
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CAMERA_URI, cameraUri)
        outState.putSerializable(KEY_CAMERA_TYPE, cameraConvertType)
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // isViewCreated is true when the base class hands back a cached view, so listeners and the
        // ad are set up only on the first creation. A restored fragment (savedInstanceState not
        // null) does not prompt for permission again here.
        if (!isViewCreated) {
            initView()
            setupListener()
            binding.myAdView.showHomeAd()
            if (!context.isMediaPermissionOK().isPermissionOK && savedInstanceState == null) {
                requestMediaPermission()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Files may have been saved or deleted, or access granted, while another screen was open.
        loadRecentFiles()
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentAdapter
            itemAnimator = null
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnImageToText1.click { openImageSelector(ConvertType.TYPED_TO_TEXT) },
            binding.btnImageToText2.click { openImageSelector(ConvertType.HANDWRITTEN_TO_TEXT) },
            binding.btnImageToPDF.click {
                withMediaPermission {
                    startActivity(SelectImagesActivity.createIntent(requireContext()))
                }
            },
            binding.btnPdfToText.click {
                startActivity(ListPdfActivity.createIntent(requireContext()))
            }
        )
    }

    private fun openImageSelector(convertType: ConvertType) {
        // The selector's callbacks capture convertType, so both the gallery path and the camera
        // path carry the tapped button's type forward.
        showOnce(childFragmentManager, SelectorDialog.TAG) {
            SelectorDialog.getInstance().apply {
                onGallerySelect = {
                    withMediaPermission {
                        startActivity(GalleryActivity.createIntent(requireContext(), convertType))
                    }
                }
                onCameraSelect = { openCamera(convertType) }
            }
        }
    }

    /**
     * The photo is written through the cropper's FileProvider into the app's crop folder, then
     * goes to the crop screen like a gallery pick.
     */
    private fun openCamera(convertType: ConvertType) {
        val context = context ?: return
        val uri = getUriForFile(context, context.getDestinationFileCrop())
        // These are stored before launching because the result callback cannot tell where the
        // photo went or which type to crop with.
        cameraUri = uri
        cameraConvertType = convertType
        try {
            takePicture.launch(uri)
        } catch (e: Exception) {
            // No camera app on the device.
            Timber.e(e)
        }
    }

    private fun withMediaPermission(action: () -> Unit) {
        if (context.isMediaPermissionOK().isPermissionOK) {
            action.invoke()
        } else {
            // Only the latest action is kept. A second request before the answer arrives replaces
            // the first.
            afterPermission = action
            requestMediaPermission()
        }
    }

    private fun requestMediaPermission() {
        // Android 14 and later also ask for user-selected (partial) photo access. Android 13 asks
        // for READ_MEDIA_IMAGES, and older versions ask for external storage read access.
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        requestMediaPermission.launch(permissions)
    }

    private fun loadRecentFiles() {
        // Returns while there is no view, because the permission callback can arrive outside the
        // view's lifetime.
        if (_binding == null) return
        if (!context.isMediaPermissionOK().isPermissionOK) {
            // Without access, the list shows a title and an Allow row instead of files. The list
            // is not empty, so the recent section stays visible.
            showRecentItems(
                listOf(
                    MyViewType.TitleType(title = RECENT_TITLE),
                    MyViewType.PermissionType(onAllowClick = VoidCallback { requestMediaPermission() })
                )
            )
            return
        }
        // The adapter is touched only after the result moves to the main thread. An error is only
        // logged, and the previous items stay shown.
        compositeDisposable.add(
            fileRepository.getAllRecentFile()
                .map { list -> convert(list) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showRecentItems(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun convert(list: List<ScanFile>): List<MyViewType> {
        // An empty list yields no title, so showRecentItems hides the section. Example: two files
        // give three rows, one TitleType followed by two RecentHomeType.
        if (list.isEmpty()) return listOf()
        return listOf<MyViewType>(MyViewType.TitleType(title = RECENT_TITLE)) + list.map {
            MyViewType.RecentHomeType(scanFile = it, onItemClick = Fun1Callback { file ->
                openRecentFile(file)
            })
        }
    }

    private fun showRecentItems(items: List<MyViewType>) {
        // Returns if the view was destroyed while the query ran.
        val binding = _binding ?: return
        recentAdapter.clearItems()
        recentAdapter.addItems(items)
        binding.layoutRecentTool.isVisible = items.isNotEmpty()
    }

    /**
     * A PDF opens in the reader; an image opens in the preview, whose convert button starts the
     * crop with the chosen type.
     */
    private fun openRecentFile(file: ScanFile) {
        val context = context ?: return
        if (file.isPDF) {
            startActivity(PdfReaderActivity.createIntent(context, file.path))
            return
        }
        // The preview receives only the path, while the crop uses the file's contentUri.
        showOnce(childFragmentManager, PreviewImageDialog.TAG) {
            PreviewImageDialog.getInstance(file.path).apply {
                onConvertText = { convertType ->
                    this@HomeFragment.onStartCrop(file.contentUri, convertType)
                }
            }
        }
    }

    override fun onDestroy() {
        // After this, binding throws, which is why loadRecentFiles and showRecentItems check
        // _binding first.
        _binding = null
        super.onDestroy()
    }

    companion object {
        val TAG: String = HomeFragment::class.java.simpleName
        private const val RECENT_TITLE = "Recent files"
        private const val KEY_CAMERA_URI = "KEY_CAMERA_URI"
        private const val KEY_CAMERA_TYPE = "KEY_CAMERA_TYPE"

        /**
         * The arguments Bundle is empty, and nothing in this class reads it.
         */
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
