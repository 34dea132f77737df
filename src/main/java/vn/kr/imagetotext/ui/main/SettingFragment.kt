/*
 * Settings screen whose five buttons open the premium screen, a feedback bottom sheet, a rate
 * dialog, and the language and mode screens. The layout is inflated in onInitializeView. The click
 * listeners are attached in onViewInitialized, only when viewCreated is false. Each click
 * subscription goes into the base class's compositeDisposable. Dialogs go through showOnce on
 * childFragmentManager, keyed by a tag.
 */
package vn.kr.imagetotext.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.android.ext.android.inject

import vn.kr.imagetotext.databinding.FragmentSettingBinding
import vn.kr.imagetotext.ui.base.BaseCachedViewFragment
import vn.kr.imagetotext.ui.first_open_screen.SuperLanguageActivity
import vn.kr.imagetotext.ui.first_open_screen.SuperModeActivity
import vn.kr.imagetotext.ui.premium.PremiumActivity
import vn.kr.imagetotext.ui.dialog.RateAppDialog
import vn.kr.rington.common.dialog.FeedbackBottomSheetDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference

class SettingFragment : BaseCachedViewFragment() {
    private var _binding: FragmentSettingBinding? = null
    private val binding
        get() = _binding!!
    private val appPreference: AppPreference by inject()

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, viewCreated: Boolean) {
        if (!viewCreated) {
            initView()
        }
    }

    private fun initView() {
        setupListener()
    }

    private fun setupListener() {
        // Each click call returns a subscription, and all five are added in one call. This reads
        // binding, so it must run after onInitializeView has inflated the layout.
        compositeDisposable.addAll(
            binding.btnUpgradePro.click {
                upgradePro()
            },
            binding.btnFeedback.click {
                openFeedbackDialog()
            },
            binding.btnRateApp.click {
                openRateApp()
            },
            binding.btnSelectLanguage.click {
                // The language and mode screens are both started with true; upgradePro starts
                // PremiumActivity with false.
                startActivity(SuperLanguageActivity.createIntent(requireContext(), true))
            },
            binding.btnSelectMode.click {
                startActivity(SuperModeActivity.createIntent(requireContext(), true))
            },
        )
    }

    private fun upgradePro() {
        startActivity(PremiumActivity.createIntent(requireContext(), false))
    }

    private fun openFeedbackDialog() {
        // The dialog is created inside the lambda rather than up front, and the literal tag names
        // it in childFragmentManager.
        showOnce(childFragmentManager,"FeedbackBottomSheetDialog"){
            FeedbackBottomSheetDialog.newInstance()
        }
    }

    private fun openRateApp() {
        // Uses RateAppDialog.TAG as the key and passes false to getInstance.
        showOnce(childFragmentManager, RateAppDialog.TAG){
            RateAppDialog.getInstance(false)
        }
    }

    override fun onDestroy() {
        // As in HistoryFragment, the view stays referenced until the fragment is destroyed, not
        // just its view.
        _binding = null
        super.onDestroy()
    }

    companion object {
        val TAG: String = SettingFragment::class.java.simpleName

        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            // Arguments are set to an empty bundle, so nothing is passed in at creation.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
