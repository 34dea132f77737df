/*
 * Lets the user pick images from a three-column grid, keeps the picks in a repository-backed list
 * shown in a horizontal strip, and then opens the image-to-PDF screen. A grid tap checks whether
 * the item is already flagged as selected and then deletes it from or inserts it into the
 * repository. After each write, the strip is rebuilt from the repository's full selected list.
 * Grid items carry their selection in the shared ScanFile.isSelected flag, which the adapter
 * extensions here change before redrawing. Repository results are observed on the main thread
 * before touching views, and every subscription is added to compositeDisposable.
 */
package vn.kr.imagetotext.ui.selector.images

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.imagetotext.databinding.ActivitySelectImagesBinding
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.model.isMediaPermissionOK
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.dialog.RuntimePermissionDialog
import vn.kr.imagetotext.ui.image_to_pdf.ImageToPdfActivity
import vn.kr.rington.common.extension.call
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.registerForResult
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback

class SelectImagesActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectImagesBinding

    private val imageAdapter by lazy { MyAdapter() }

    private val imagesSelectedAdapter by lazy { MyAdapter() }

    /**
     * Both callbacks reload the grid, so coming back from the system settings screen refreshes the
     * images whatever result it returns.
     */
    private val openSettingScreen =
        registerForResult(this, { loadImages() }, { loadImages() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivitySelectImagesBinding.inflate(layoutInflater)) {
            binding = this
            setContentView(root)
            // The banner depends on full permission, while loading in initData only needs
            // isPermissionOK. With partial access the grid can load and the banner still shows.
            llVideoPermission.visibility =
                if (!isMediaPermissionOK(this@SelectImagesActivity).isFullPermission) View.VISIBLE else View.GONE
        }

        initView()
        initData()
        setupListener()
    }

    /**
     * Without read access the permission dialog is shown instead, and the grid stays empty until
     * loadImages runs later, for example after returning from settings.
     */
    private fun initData() {
        if (isMediaPermissionOK(this).isPermissionOK) {
            loadImages()
        } else {
            openRuntimePermissionAlert()
        }
    }

    private fun initView() = with(binding) {
        toolbar.title.text = "Select Images"
        val layoutManager = GridLayoutManager(this@SelectImagesActivity, 3)
        rcvImages.apply {
            setLayoutManager(layoutManager)
            adapter = imageAdapter
            // With no item animator, notifyItemChanged redraws a toggled tile without the default
            // change animation.
            itemAnimator = null
        }

        val layoutManagerSelected = LinearLayoutManager(
            this@SelectImagesActivity, LinearLayoutManager.HORIZONTAL, false
        )
        recyclerFileSelected.apply {
            setLayoutManager(layoutManagerSelected)
            adapter = imagesSelectedAdapter
            itemAnimator = null
        }
    }

    private fun setupListener() = with(binding) {
        compositeDisposable.addAll(
            toolbar.btnBack.click { onBackPressedDispatcher.onBackPressed() },
            btnRequestPermission.click { openRuntimePermissionAlert() },
            btnMultipleNext.click { gotoImagesToPDF() },
            btnDeleteAll.click { onDeleteAllSelected() }
        )
    }

    /**
     * On success, clears the strip, unflags all grid items and hides the selected panel. On
     * failure it only logs, so the views keep showing the old selection.
     */
    private fun onDeleteAllSelected() {
        compositeDisposable.add(fileRepository.deleteAllImageFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                with(imagesSelectedAdapter) {
                    clearItems()
                    notifyDataSetChanged()
                }
                imageAdapter.onCleanSelect()
                binding.lnlImageSelected.gone()
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Navigation happens only when showAd invokes the block. The intent carries no extras, so the
     * chosen images are not passed with it.
     */
    private fun gotoImagesToPDF() {
        showAd {
            ImageToPdfActivity.createIntent(this)
                .let(::startActivity)
        }
    }

    /**
     * The dialog's settings action goes to openAppSystemSettings, whose result then reloads the
     * grid through openSettingScreen.
     */
    private fun openRuntimePermissionAlert() {
        showOnce(
            supportFragmentManager,
            "RuntimePermissionDialog"
        ) {
            RuntimePermissionDialog.newInstance()
                .apply {
                    openSettingApp = {
                        openAppSystemSettings()
                    }
                }
        }
    }

    fun openAppSystemSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", "com.vamedia.imagetotext.ocrscanner", null)
        intent.data = uri
        openSettingScreen.launch(intent)
    }

    /**
     * Wraps each ScanFile in a multi-select grid item. The adapter supplies the tapped position
     * and file to insertOrDeleteToDB.
     */
    private fun List<ScanFile>.convert(): List<MyViewType> {
        return this.map {
            MyViewType.ImageType(
                scanFile = it,
                isMultiSelect = true,
                onClickImage = Fun2Callback { position: Int, scanFile: ScanFile ->
                    insertOrDeleteToDB(
                        scanFile = scanFile,
                        position = position
                    )
                }
            )
        }
    }

    /**
     * "Present" means a grid item with the same path is currently flagged selected. Deselecting
     * flips the flag at once and then deletes, while selecting flips it only after the insert
     * succeeds, so a failed insert leaves the tile unselected. Example: tapping an unselected tile
     * at position 4 inserts it, then updateSelectMultipleImage(4) sets its flag to true and the
     * strip reloads.
     */
    private fun insertOrDeleteToDB(scanFile: ScanFile, position: Int) {
        val items = imageAdapter.items
        val present = items.any {
            it is MyViewType.ImageType && it.scanFile.isSelected && it.scanFile.path == scanFile.path
        }
        if (present) {
            imageAdapter.onUpdateSelected(scanFile)
            onDeleteDB(scanFile)
        } else {
            onInsertScanInDB(scanFile, position)
        }
    }

    private fun onDeleteDB(scanFile: ScanFile) {
        compositeDisposable.add(fileRepository.deleteImageInDB(scanFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onUpdateImageSelected()
            }, {
                Timber.e(it)
            }))
    }

    private fun onInsertScanInDB(scanFile: ScanFile, position: Int) {
        compositeDisposable.add(fileRepository.insertScanInDB(scanFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                imageAdapter.updateSelectMultipleImage(position)
                onUpdateImageSelected()
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Looks the item up by path rather than by position and toggles its flag. If no image item has
     * that path, nothing changes or redraws.
     */
    private fun MyAdapter.onUpdateSelected(file: ScanFile) {
        val index = items.indexOfFirst {
            it is MyViewType.ImageType && file.path == it.scanFile.path
        }
        if (index != -1) {
            (items[index] as MyViewType.ImageType).scanFile.apply {
                this.isSelected = !isSelected
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Resets every selected grid item and redraws the whole list, since any number of positions
     * may change at once.
     */
    private fun MyAdapter.onCleanSelect() {
        items.filterIsInstance<MyViewType.ImageType>()
            .filter { it.scanFile.isSelected }
            .forEach { it.scanFile.isSelected = false }
        notifyDataSetChanged()
    }

    /**
     * Toggles the item at the given position. A position outside the list, or one holding a
     * non-image item, returns without redrawing.
     */
    private fun MyAdapter.updateSelectMultipleImage(position: Int) {
        val file = items.getOrNull(position) as? MyViewType.ImageType ?: return
        file.scanFile.apply {
            isSelected = !file.scanFile.isSelected
        }
        notifyItemChanged(position)
    }

    /**
     * Sets the flag rather than toggling it, so an item that is already unflagged stays unflagged.
     * onNext runs even when no image item sits at the position.
     */
    private fun MyAdapter.onUpdateSelected(position: Int, isSelected: Boolean, onNext: () -> Unit) {
        val file = items.getOrNull(position) as? MyViewType.ImageType

        file?.scanFile?.apply {
            this.isSelected = isSelected
        }
        notifyItemChanged(position)
        onNext.invoke()
    }

    /**
     * Strip items ignore taps, and only the remove action does any work.
     */
    private fun List<ScanFile>.convertImageSelectedType(): List<MyViewType.ImageSelectType> {
        return this.map {
            MyViewType.ImageSelectType(
                scanFile = it,
                onClickImage = Fun1Callback { },
                onRemoveImage = Fun2Callback { _: Int, scanFile: ScanFile ->
                    // The grid item with this path is unflagged too, so the next tap on it selects.
                    val index = imageAdapter.items.indexOfFirst { it is MyViewType.ImageType && it.scanFile.path == scanFile.path }
                    imageAdapter.onUpdateSelected(index, false) { onDeleteDB(scanFile) }
                }
            )
        }
    }

    /**
     * Rebuilds the strip from the repository's whole selected list instead of patching single
     * entries, so it follows the stored selection after each insert or delete. With three stored
     * files the panel shows and the counter reads "3 Files". With none, the panel is hidden.
     */
    private fun onUpdateImageSelected() {
        compositeDisposable.add(fileRepository.getAllImageFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                imagesSelectedAdapter.clearItems()
                val fileTypes = it.convertImageSelectedType()
                imagesSelectedAdapter.addFirstItems(fileTypes)
                with(imagesSelectedAdapter) {
                    notifyDataSetChanged()
                    binding.lnlImageSelected.visibility =
                        if (fileTypes.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.btnCountFileSelected.text = String.format("${fileTypes.size} Files")
                }
            }, {
                Timber.e(it)
            }))
    }

    companion object {
        private const val EXTRA_CONVERT_TYPE = "EXTRA_CONVERT_TYPE"
        fun createIntent(context: Context) = Intent(context, SelectImagesActivity::class.java)
    }

    /**
     * The ScanFile-to-item mapping sits before observeOn, so it runs on the repository stream's
     * scheduler. Only the adapter replacement runs on the main thread.
     */
    private fun loadImages() {
        binding.myAdViewInMultipleSelect.showAd("YOUR_AD_UNIT_ID")
        compositeDisposable.add(fileRepository.getAllImages(-1L)
            .map { it.convert() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                with(imageAdapter) {
                    // Clearing first makes a reload, such as the one after returning from
                    // settings, replace the grid contents rather than append to them.
                    clearItems()
                    addItems(data)
                }
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Asks the repository to drop the stored selections before base teardown, so a later instance
     * does not begin with leftover picks.
     */
    override fun onDestroy() {
        fileRepository.deleteAllImageFileSelected().call()
        super.onDestroy()
    }
}
