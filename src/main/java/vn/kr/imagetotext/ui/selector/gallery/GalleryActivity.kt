/*
 * Hosts a two-tab pager of pictures and albums, passing the ConvertType from the launching intent
 * to every page. onCreate inflates the layout and shows the permission banner unless media access
 * is full. It then builds the pager and tabs, loads an ad and wires the clicks. The request button
 * opens a dialog whose callback launches this app's system settings page. Whether that page
 * returns a result or a cancel, loadImages refreshes the banner and reloads the attached
 * fragments.
 */
package vn.kr.imagetotext.ui.selector.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityGalleryBinding
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.isMediaPermissionOK
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.dialog.RuntimePermissionDialog
import vn.kr.imagetotext.ui.selector.gallery.fragments.AlbumFragment
import vn.kr.imagetotext.ui.selector.gallery.fragments.PicturesFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.registerForResult
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.extension.updateMargin

class GalleryActivity : BaseActivity() {

    /**
     * Callers should start this screen through createIntent, because convertType reads
     * EXTRA_CONVERT_TYPE back as a Serializable.
     */
    companion object {
        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        fun createIntent(context: Context, convertType: ConvertType): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra(EXTRA_CONVERT_TYPE, convertType)
            return intent
        }
    }

    private lateinit var binding: ActivityGalleryBinding

    /**
     * API 33 and above use the typed getSerializableExtra overload, and older versions use a safe
     * cast. A missing or wrongly typed extra gives ConvertType.NONE.
     */
    private val convertType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(
                EXTRA_CONVERT_TYPE,
                ConvertType::class.java
            ) ?: ConvertType.NONE
        else
            intent.getSerializableExtra(EXTRA_CONVERT_TYPE) as? ConvertType ?: ConvertType.NONE
    }

    /**
     * It is lazy so that it is first built in initView, after the intent and
     * supportFragmentManager are ready.
     */
    private val galleryViewPager by lazy {
        GalleryViewPager(supportFragmentManager, convertType)
    }

    /**
     * It is registered as a property initializer, so the launcher exists before the activity
     * starts, as the Activity Result API requires. The user may change access either way, so both
     * outcomes refresh.
     */
    private val openSettingScreen = registerForResult(
        from = this,
        result = { loadImages() },
        cancel = { loadImages() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The banner stays visible for any access short of full, even when loading is still
        // allowed.
        binding.llVideoPermission.isVisible = isMediaPermissionOK(this).isFullPermission.not()
        initView()
        loadAd()
        setupListener()
    }

    private fun loadAd() {
        binding.myAdView.showAdNativeBannerAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_pictures_gallery)
        binding.viewPager.adapter = galleryViewPager
        // With a limit of 2 and only two pages, both fragments stay attached, so the loop in
        // loadImages reaches both.
        binding.viewPager.offscreenPageLimit = 2
        // This creates the tabs from the adapter, so setupTabIcons must run after it or getTabAt
        // returns null.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setupTabIcons()
    }

    private fun setupTabIcons() {
        val tabOne = AppCompatTextView(this)
        setupTextTab(tabOne, getString(R.string.txt_pictures))
            .also {
                // remove the default margins of the first tab
                binding.tabLayout.getTabAt(0)?.apply {
                    view.updateMargin(start = 0, end = 0, top = 0, bottom = 0)
                    customView = tabOne
                }
            }
        val tabTwo = AppCompatTextView(this)
        setupTextTab(tabTwo, getString(R.string.txt_album))
            .also {
                binding.tabLayout.getTabAt(1)?.customView = tabTwo
            }
    }

    /**
     * Dimensions are converted from dp to pixels with toPx. textSize is set in sp, and the
     * selector color and background follow the tab's selected state.
     */
    private fun setupTextTab(tabView: AppCompatTextView, title: String) {
        tabView.text = title
        tabView.gravity = Gravity.CENTER
        tabView.minWidth = 84f.toPx()
        tabView.setPadding(16f.toPx(), 8f.toPx(), 16f.toPx(), 8f.toPx())
        tabView.textSize = 14f
        tabView.setTextColor(
            ContextCompat.getColorStateList(
                tabView.context,
                R.color.selector_text_tab_pic
            )
        )
        tabView.background =
            ContextCompat.getDrawable(tabView.context, R.drawable.selector_backgound_tab_pic)

    }

    private fun setupListener() {
        // The click subscriptions are kept in the compositeDisposable inherited from BaseActivity.
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { this.onBackPressedDispatcher.onBackPressed() },
            binding.btnRequestPermission.click { openRuntimePermissionAlert() }
        )
    }

    private fun openRuntimePermissionAlert() {
        supportFragmentManager.showOnce("RuntimePermissionDialog") {
            RuntimePermissionDialog.newInstance().also { dialog ->
                dialog.openSettingApp = {
                    openAppSystemSettings()
                }
            }
        }
    }

    /**
     * The "package" scheme URI targets this app's details page. Launching through
     * openSettingScreen makes the return trigger loadImages.
     */
    private fun openAppSystemSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The settings screen opens for this app's own package.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        openSettingScreen.launch(intent)
    }

    private fun loadImages() {
        binding.llVideoPermission.isVisible = isMediaPermissionOK(this).isFullPermission.not()
        // isPermissionOK can be true while isFullPermission is false, so partial access still
        // loads with the banner shown.
        if (isMediaPermissionOK(this).isPermissionOK.not()) return
        // Only fragments currently attached are refreshed, and fragments of any other type are
        // ignored.
        supportFragmentManager.fragments.forEach {
            (it as? PicturesFragment)?.loadImages()
            (it as? AlbumFragment)?.loadAlbum()
        }
    }
}
