/*
 * Shows one tab of saved history as a list, loading entries of a single history type from
 * fileRepository and rebuilding the list whenever they change. The tab index passed to newInstance
 * picks the type. loadData queries the repository, wraps each entity in a row that carries click
 * callbacks, and replaces the adapter's items on the main thread. Row taps open a viewer, while
 * the more button opens a popup whose rename and delete actions write through the repository and
 * then call loadData again. An UpdateHistory event on RxBus also triggers a reload once onStart
 * has run.
 */
package vn.kr.imagetotext.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.FragmentHistoryDataBinding
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.helper.database.HistoryType
import vn.kr.imagetotext.ui.adapter.MyAdapter
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.imagetotext.ui.base.BaseCachedViewFragment
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.dialog.EditNameDialog
import vn.kr.imagetotext.ui.image_to_pdf.PdfReaderActivity
import vn.kr.imagetotext.widget.view.SavedActionType
import vn.kr.imagetotext.widget.view.showPopupActionItemHistory
import vn.kr.rington.common.dialog.ConfirmDeleteDialog
import vn.kr.rington.common.extension.shareSingleFile
import vn.kr.rington.common.extension.shareTextContent
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.UpdateHistory
import vn.kr.rington.common.rx.receive
import vn.kr.rington.common.utils.ToastUtil

class HistoryDataFragment : BaseCachedViewFragment() {

    //Binding
    private var _binding: FragmentHistoryDataBinding? = null
    /**
     * Valid only between onInitializeView and onDestroy, when _binding is set; reading it outside
     * that span throws.
     */
    private val binding get() = _binding!!

    //Adapter
    private val myAdapter: MyAdapter by lazy { MyAdapter() }

    /**
     * Tab index read once from the arguments set by newInstance; it is 0, the image history, when
     * there are no arguments.
     */
    private val position: Int by lazy {
        return@lazy arguments?.getInt(EXTRA_POSITION) ?: 0
    }

    override fun onStart() {
        super.onStart()
        // Any UpdateHistory post re-runs the query for this tab, so changes made from other
        // screens show up here.
        compositeDisposable.add(
            RxBus.receive(UpdateHistory::class.java) {
                loadData()
            }
        )
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup and the first load run only when isViewCreated is false, so a reused view is not
        // wired up a second time.
        if (!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        setupListener()
        setupRecycler()
        loadData()
    }

    private fun setupListener() {
        compositeDisposable.addAll()
    }

    private fun setupRecycler() {
        binding.recyclerHistory.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = myAdapter
            // With no item animator, the clear-and-add in loadData redraws the list without change
            // animations.
            it.itemAnimator = null
        }
    }

    /**
     * Index 0 maps to IMAGE, 1 and 2 map to IMAGE_TO_PDF, and anything else falls back to IMAGE.
     * For example, the pager's tab 1 lists PDF history.
     */
    private fun toHistoryType(position: Int): HistoryType {
        return when (position) {
            0 -> HistoryType.IMAGE
            1, 2 -> HistoryType.IMAGE_TO_PDF
            else -> HistoryType.IMAGE
        }
    }

    /**
     * Each call issues a fresh query for this tab's type. Because observeOn comes before map,
     * convert and the adapter update both run on the main thread.
     */
    private fun loadData() {
        val historyType = toHistoryType(position)
        compositeDisposable.add(
            fileRepository.getAllHistory(historyType)
                .observeOn(AndroidSchedulers.mainThread())
                .map { convert(it) }
                .subscribe({
                    // Clearing first makes every load replace the list instead of appending
                    // duplicates.
                    myAdapter.clearItems()
                    myAdapter.addItems(it)
                }, {
                })
        )
    }

    fun onViewPDF(path: String) {
        context?.let {
            startActivity(PdfReaderActivity.createIntent(it, path))
        }
    }

    /**
     * The callbacks in each row capture this fragment. A tap on an IMAGE_TO_PDF entry opens the
     * PDF reader at its path, and a tap on any other entry starts CompletedActivity inside
     * showAd's callback.
     */
    private fun convert(list: List<HistoryEntity>): List<MyViewType> {
        return list.map {
            MyViewType.HistoryType(
                historyEntity = it,
                onItemClick = Fun1Callback { file ->
                    if (file.historyType == HistoryType.IMAGE_TO_PDF) {
                        onViewPDF(file.path)
                    } else {
                        showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
                            startActivity(
                                CompletedActivity.createIntentFromHistory(
                                    requireContext(),
                                    file
                                )
                            )
                        }
                    }
                },
                onMoreClick = Fun2Callback { file, imageView ->
                    showActionItem(file, imageView)
                }
            )
        }
    }

    /**
     * The popup is anchored to the row's more button. OPEN_FILE on a text entry goes to
     * TextHistoryDetailActivity, unlike a row tap, which goes to CompletedActivity. Unlisted
     * action types do nothing.
     */
    private fun showActionItem(file: HistoryEntity, imageView: ImageView) {
        showPopupActionItemHistory(imageView) {
            when (it) {
                SavedActionType.OPEN_FILE -> {
                    if (file.historyType == HistoryType.IMAGE_TO_PDF) {
                        onViewPDF(file.path)
                    } else {
                        showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
                            startActivity(
                                TextHistoryDetailActivity.createIntent(
                                    requireContext(),
                                    file
                                )
                            )
                        }
                    }
                }
                SavedActionType.EDIT_NAME -> {
                    showEditNameDialog(file)
                }
                SavedActionType.SHARE_FILE -> {
                    if (file.historyType == HistoryType.IMAGE_TO_PDF) {
                        // PDF entries are shared as the file at their path, and text entries as
                        // their content string.
                        shareSingleFile(this, context?.packageName.orEmpty(), file.path)
                    } else {
                        shareFile(file)
                    }
                }
                SavedActionType.DELETE_FILE -> {
                    showConfirmDeleteDialog(file)
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    fun showEditNameDialog(file: HistoryEntity) {
        childFragmentManager.showOnce("EditNameDialog") {
            EditNameDialog.getInstance().also {
                // A PDF entry is the file itself, so the file is renamed; a text entry keeps its
                // new name in its history row.
                it.onOkClick = { newName -> renameHistory(file, newName) }
            }
        }
    }

    /**
     * A PDF entry's file is renamed, with its result replaced by true, while a text entry is
     * updated in place through a copy carrying the new fileName. On success the list reloads, and
     * on failure the error's message, or an empty string, is toasted.
     */
    private fun renameHistory(file: HistoryEntity, newName: String) {
        val rename = if (file.historyType == HistoryType.IMAGE_TO_PDF) {
            fileRepository.editFileName(file.path, newName).map { true }
        } else {
            fileRepository.updateHistory(file.path, file.copy(fileName = newName))
        }
        compositeDisposable.add(
            rename.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadData() }, { ToastUtil.showToast(context, it.message.orEmpty()) })
        )
    }

    fun shareFile(file: HistoryEntity) {
        context?.shareTextContent(file.content, getString(R.string.app_name))
    }

    /**
     * Deletion runs only from the dialog's confirm callback. The message is empty if the fragment
     * has no context.
     */
    fun showConfirmDeleteDialog(file: HistoryEntity) {
        childFragmentManager.showOnce("ConfirmDeleteDialog") {
            val message = context?.getString(R.string.txt_confirm_delete_file).orEmpty()
            return@showOnce ConfirmDeleteDialog.getInstance(message).apply {
                setOnDeleteOkClick {
                    //delete file
                    deleteHistory(file)
                }
            }
        }
    }

    /**
     * On success the list reloads. On failure a generic error string is toasted instead of the
     * exception's message.
     */
    fun deleteHistory(file: HistoryEntity) {
        compositeDisposable.add(
            fileRepository.deleteHistory(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadData()
                }, {
                    ToastUtil.showToast(context, context?.getString(R.string.txt_error).orEmpty())
                })
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        val TAG: String = HistoryDataFragment::class.java.simpleName
        /**
         * The index goes into the arguments so that it survives fragment recreation and is read
         * back lazily by position.
         */
        fun newInstance(position: Int): HistoryDataFragment {
            val fragment = HistoryDataFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
