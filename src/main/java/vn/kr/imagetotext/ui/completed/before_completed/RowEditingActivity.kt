/*
 * Loads the saved scan from preferences and shows each of its sub-scans as one editable row.
 * Tapping a row opens a RowEditingDialog; its apply callback writes the new text into both
 * scanData and the matching adapter row, which is why row positions must match the indexes in
 * scanData.subScans. Done writes scanData back to preferences and, after an ad, opens the
 * completed screen with every row's text.
 */
package vn.kr.imagetotext.ui.completed.before_completed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityRowEditingBinding
import vn.kr.imagetotext.extension.clearScanData
import vn.kr.imagetotext.extension.getScanData
import vn.kr.imagetotext.extension.saveScanData
import vn.kr.imagetotext.model.ScanData
import vn.kr.imagetotext.model.SubScans
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.listener.Fun2Callback

class RowEditingActivity : BaseActivity() {
    private lateinit var binding: ActivityRowEditingBinding
    /**
     * Stays ScanData.EMPTY until onCreate reads preferences; both the rows and the Done result are
     * built from it.
     */
    internal var scanData: ScanData = ScanData.EMPTY
    internal val scanAdapter: MyAdapter by lazy { MyAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRowEditingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initView, since getConvertData maps scanData.subScans into rows; in the
        // other order the list would be built from EMPTY.
        scanData = appPreference.getScanData()
        initView()
        binding.myAdView.showAdProcess()
        setupListener()
        // A row editor restored after a configuration change gets its callback again.
        (supportFragmentManager.findFragmentByTag(RowEditingDialog.TAG) as? RowEditingDialog)?.bindApply()
    }

    /**
     * Builds one RowEditingType per sub-scan in the same order, so adapter position N is
     * scanData.subScans[N].
     */
    private fun getConvertData(): List<MyViewType> {
        return scanData.subScans.map {
            MyViewType.RowEditingType(subScan = it, pathScan = scanData.pathScan, onRowClick = Fun2Callback { position: Int, subScans: SubScans ->
                onShowDialogRowEdit(position, subScans)
            })
        }
    }

    private fun onShowDialogRowEdit(position: Int, subScans: SubScans) {
        // The dialog is shown under RowEditingDialog.TAG, the same tag onCreate uses to find a
        // restored editor, and bindApply runs at once because the callback is not kept in the
        // arguments.
        supportFragmentManager.showOnce(RowEditingDialog.TAG) {
            RowEditingDialog.newInstance(subScans, scanData.pathScan, position).apply { bindApply() }
        }
    }

    /** Apply in the row editor writes its text into scanData and the row at the dialog's position. */
    private fun RowEditingDialog.bindApply() {
        onUpdateGeneratedText = {
            val data = scanData.subScans.getOrNull(position)
            data?.generatedText = it
            this@RowEditingActivity.onUpdateGeneratedText(scanAdapter, position, it)
        }
    }
    /**
     * An out-of-range position or an item that is not a RowEditingType changes no data, but
     * notifyItemChanged is still called for that position.
     */
    internal fun onUpdateGeneratedText(adapter: MyAdapter, position: Int, generatedText: String) {
        val item = adapter.items.getOrNull(position)
        if (item is MyViewType.RowEditingType) {
            item.subScan?.generatedText = generatedText
        }
        adapter.notifyItemChanged(position)
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_row_editing)
        binding.toolbar.btnAction.text = getString(R.string.txt_done)
        scanAdapter.addItems(getConvertData())
        binding.rcvRowEditing.apply {
            layoutManager = LinearLayoutManager(this@RowEditingActivity)
            adapter = scanAdapter
            // With no item animator, notifyItemChanged redraws the edited row in place without a
            // change animation.
            itemAnimator = null
        }

    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { onBackPressed() },
            binding.toolbar.btnAction.click { gotoCompleted() },
        )

    }

    private fun gotoCompleted() {
        // Clearing before saving leaves the edited scanData as the stored scan that
        // CompletedActivity's caller chain works from.
        appPreference.clearScanData()
        appPreference.saveScanData(scanData)
        forceShowAd("ca-app-pub-0000000000000000/0000000000") {
            with(this@RowEditingActivity) {
                startActivity(
                    CompletedActivity.createIntentImageToText(
                        this,
                        scanData.pathScan,
                        scanData.subScans.joinToString("\n") { it.generatedText })
                )

            }
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, RowEditingActivity::class.java)

    }
}
