/*
 * Shows the images returned by fileRepository.getAllImages(-1L) in a three-column grid and starts
 * cropping for a tapped image. newInstance puts a ConvertType into the arguments, and convertType
 * reads it back lazily. That value is passed to onStartCrop along with the image's content URI.
 * onViewCreated attaches the adapter before subscribing. Each emission is mapped to ImageType rows
 * and replaces the grid's contents on the main thread.
 */
package vn.kr.imagetotext.ui.selector.gallery.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.imagetotext.databinding.FragmentPicturesBinding
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseFragment
import vn.kr.rington.common.listener.Fun2Callback

class PicturesFragment : BaseFragment() {
    private var _binding: FragmentPicturesBinding? = null
    private val galleryAdapter: MyAdapter by lazy { MyAdapter() }
    /**
     * Non-null only between onCreateView and onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Defaults to NONE when arguments are absent or hold something other than a ConvertType.
     */
    private val convertType: ConvertType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_CONVERT_TYPE, ConvertType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(EXTRA_CONVERT_TYPE) as? ConvertType
            }
        } ?: ConvertType.NONE
    }
    companion object {
        val TAG = PicturesFragment::class.java.simpleName
        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        fun newInstance(convertType: ConvertType): PicturesFragment {
            val fragment = PicturesFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_CONVERT_TYPE, convertType)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPicturesBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drop the saved state so nothing is restored from it
        outState.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadImages()
        setupListener()
    }
    private fun initView() {
        val context = context ?: return
        val gridLayoutManager = GridLayoutManager(context, 3)
        binding.rcvGallery.apply {
            layoutManager = gridLayoutManager
            adapter = galleryAdapter
            // Animations are off so that full reloads redraw without item transitions.
            itemAnimator = null
        }
    }

    private fun convert(list: List<ScanFile>) : List<MyViewType> {
        return list.map {
            // The position argument is ignored; only the clicked ScanFile's contentUri and the
            // current convertType are used.
            MyViewType.ImageType(scanFile = it, onClickImage = Fun2Callback {  position, data ->
                onStartCrop(data.contentUri, convertType)
            })
        }
    }

    fun loadImages() {
        compositeDisposable.add(fileRepository.getAllImages(-1L)
            .map { list ->  convert(list) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing and then adding means each emission fully replaces the grid instead of
                // appending to it.
                galleryAdapter.clearItems()
                galleryAdapter.addItems(it)
            }, {
                // Errors are logged and the grid is left unchanged.
                Timber.e(it)
            }))
    }
    private fun setupListener() {
        compositeDisposable.addAll()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
