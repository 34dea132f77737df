/*
 * Lists the albums returned by fileRepository.getAlbumImage in a vertical RecyclerView and opens
 * PicturesActivity for a tapped album. newInstance stores a ConvertType in the arguments, and
 * convertType reads it back lazily. onViewCreated attaches the adapter first and then subscribes
 * to the repository. Each emission is mapped to AlbumType rows and replaces the adapter's items on
 * the main thread. A tap starts the activity inside the block handed to showAd.
 */
package vn.kr.imagetotext.ui.selector.gallery.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.imagetotext.databinding.FragmentAlbumBinding
import vn.kr.imagetotext.model.Album
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseFragment
import vn.kr.imagetotext.ui.selector.gallery.picture.PicturesActivity
import vn.kr.rington.common.listener.Fun2Callback

class AlbumFragment : BaseFragment() {
    private var _binding: FragmentAlbumBinding? = null
    private val albumAdapter: MyAdapter by lazy { MyAdapter() }
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    companion object {
        val TAG = AlbumFragment::class.java.simpleName
        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        fun newInstance(convertType: ConvertType): AlbumFragment {
            val fragment = AlbumFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_CONVERT_TYPE, convertType)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Falls back to NONE when there are no arguments or the stored value is not a ConvertType, as
     * with a fragment built by the bare constructor instead of newInstance.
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
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlbumBinding.inflate(inflater, container, false)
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
        loadAlbum()
        setupListener()
    }

    private fun initView() {
        // Returns without configuring the list if the fragment has no context.
        val context = context ?: return
        binding.rcvAlbum.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = albumAdapter
            // With no item animator, clearing and re-adding every row on reload does not animate.
            itemAnimator = null
        }
    }

    private fun convert(data: List<Album>) : List<MyViewType> {
        return data.map {
            // The callback's id and name go to PicturesActivity together with this fragment's
            // convertType.
            MyViewType.AlbumType(album = it, onClickAlbum = Fun2Callback { id, name ->
               showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
                   startActivity(
                       PicturesActivity.createIntent(requireContext(), id, name, convertType)
                   )
               }

            })
        }
    }

    fun loadAlbum() {
        compositeDisposable.add(
            fileRepository.getAlbumImage()
                .map { list ->  convert(list) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each emission replaces the whole list rather than appending to it.
                    albumAdapter.clearItems()
                    albumAdapter.addItems(it)
                }, {
                    // Failures are only logged, and the list keeps what it already showed.
                    Timber.e(it)
                })
        )
    }

    private fun setupListener() {
        compositeDisposable.addAll()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
