/*
 * Lets the user pick light, dark or follow-system display mode. The radio buttons mirror the
 * stored modeTheme2 value, and a change in the radio group applies that mode app-wide and stores
 * it. The Next button hands control back to SuperModeActivity only once a mode has been stored.
 * Page text comes from the ModeData2025 passed in the arguments, and a delayed animation draws
 * attention to Next. All Rx subscriptions go into one CompositeDisposable that is cleared in
 * onDestroy.
 */
package vn.kr.imagetotext.ui.first_open_screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.FragmentModeSelectBinding
import vn.kr.imagetotext.model.ModeData2025
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil

class SuperModeSelectFragment : Fragment() {
    private var _binding: FragmentModeSelectBinding? = null

    private val binding get() = _binding!!
    private val compositeDisposable = CompositeDisposable()

    private val appPreference: AppPreference by inject()
    /**
     * Uses the typed getParcelable overload on API 33 and above, and the older cast form below it.
     * Missing arguments, or a value of another type, fall back to ModeData2025.DEFAULT.
     */
    private val modeData by lazy {
        val data = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_DATA, ModeData2025::class.java)
            } else {
                it.getParcelable(EXTRA_DATA) as? ModeData2025
            }
        }
        data ?: ModeData2025.DEFAULT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentModeSelectBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before setupListener, so the first radio sync sets the checks before the
        // group listener exists and does not go through handleSelectMode.
        initData()
        setupListener()

        binding.myAdView.showAdMode2()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the radios with the stored mode each time the page comes back to the
        // foreground.
        updateCheckMode()
    }

    private fun initData() {
        binding.txt1.text = modeData.text1
        binding.txt2.text = modeData.text2
        updateCheckMode()

        // After 5 seconds, doAfterTerminate starts the scale animation on Next on the main thread.
        // The context is null-checked because the fragment may no longer be attached by then.
        compositeDisposable.add(
            Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).doAfterTerminate {
                    context?.let {
                        val animation = AnimationUtils.loadAnimation(
                            it,
                            R.anim.scale_animation
                        )
                        binding.btnNext.startAnimation(animation)
                    }
                }
                .subscribe({}, {})
        )
    }

    /**
     * A stored value that matches none of the three constants leaves every radio unchecked.
     */
    private fun updateCheckMode() {
        binding.rabLightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding.rabNightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_YES)
        binding.rabFollowSystem.isChecked =
            isCheckByMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun setupListener() {
        binding.ragMode.setOnCheckedChangeListener { _, checkedId ->
            handleSelectMode(checkedId)
        }

        compositeDisposable.addAll(
            binding.btnNext.click {
                // Leaving is blocked until a mode is stored. Because of the as? cast, nothing
                // happens if the host is some other activity.
                if (appPreference.isModeNotConfig()) {
                    ToastUtil.showToast(context, context?.getString(R.string.txt_select_mode_please) ?: "")
                } else {
                    (activity as? SuperModeActivity)?.moveToLanguage()
                }
            }
        )
    }

    private fun isCheckByMode(mode: Int): Boolean {
        val appMode = appPreference.modeTheme2
        return appMode == mode
    }

    /**
     * Any id other than the night or light button maps to follow-system. The mode is applied to
     * the whole app and then stored. For example, checking rabNightMode applies and saves
     * MODE_NIGHT_YES, so later syncs check only rabNightMode.
     */
    private fun handleSelectMode(id: Int) {
        val mode = when (id) {
            binding.rabNightMode.id -> {
                AppCompatDelegate.MODE_NIGHT_YES
            }

            binding.rabLightMode.id -> {
                AppCompatDelegate.MODE_NIGHT_NO
            }

            else -> {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }

        AppCompatDelegate.setDefaultNightMode(mode)
        appPreference.modeTheme2 = mode
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }


    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        /**
         * The item travels in the arguments bundle, which modeData reads back lazily.
         */
        fun newInstance(item: ModeData2025): SuperModeSelectFragment {
            val fragment = SuperModeSelectFragment()
            fragment.arguments = bundleOf(
                EXTRA_DATA to item
            )

            return fragment
        }
    }
}
