/*
 * Shows one tutorial page built from a mode's data, which arrives as a Parcelable fragment
 * argument and fills two texts and an image. The argument is read lazily on first use and falls
 * back to a default when it is missing or of another type. The ad flag decides which of two next
 * buttons is shown and whether the ad view runs. Both buttons hand control back to the host
 * SuperModeActivity. Click subscriptions go into one container that is emptied when the view is
 * destroyed.
 */
package vn.kr.imagetotext.ui.first_open_screen

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.kr.imagetotext.databinding.FragmentModeSettingTutorialBinding
import vn.kr.imagetotext.model.ModeData2025
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.loadImage
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil

class SuperModeTutorialFragment : Fragment() {
    private var _binding: FragmentModeSettingTutorialBinding? = null
    /**
     * Valid only while a view exists, from onCreateView until the view is destroyed; reading it
     * when _binding is null throws.
     */
    private val binding get() = _binding!!
    private val appPreference: AppPreference by inject()
    internal val compositeDisposable = CompositeDisposable()

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"

        fun newInstance(item: ModeData2025) = SuperModeTutorialFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_DATA, item)
            }
        }
    }

    /**
     * Lazy caches the first result, so the arguments are read once per fragment instance.
     */
    private val modeData: ModeData2025 by lazy {
        arguments?.let {
            // API 33 and up uses the typed lookup; older versions use an untyped lookup and a safe
            // cast, so a value of the wrong type becomes null and then DEFAULT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(EXTRA_DATA, ModeData2025::class.java)
            else it.getParcelable<Parcelable>(EXTRA_DATA) as? ModeData2025
        } ?: ModeData2025.DEFAULT
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModeSettingTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        if (modeData.isShowAd) {
            binding.myAdView.visible()
            binding.myAdView.showAdMode1()
        } else {
            binding.myAdView.gone()
        }
    }

    private fun initData() {
        binding.txt1.text = modeData.text1
        binding.txt2.text = modeData.text2
        // Exactly one next button shows: isShowAd true gives btnNext, false gives btnNext2.
        binding.btnNext.visibility = if (modeData.isShowAd) View.VISIBLE else View.GONE
        binding.btnNext2.visibility = if (!modeData.isShowAd) View.VISIBLE else View.GONE
        binding.imgMode.loadImage(modeData.image)
        // Runs for every new view, so fresh subscriptions are added each time.
        compositeDisposable.addAll(
            binding.btnNext.click {
                (activity as? SuperModeActivity)?.handleNext()
            },
            binding.btnNext2.click {
                (activity as? SuperModeActivity)?.handleNext()
            },
            binding.imgMode.click {
                ToastUtil.showToast(context, modeData.textToast)
            }
        )
    }

    override fun onDestroyView() {
        // clear keeps the container reusable, unlike dispose, for the view made next. It runs in
        // onDestroyView, so no subscription outlives the view it was made for.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
