/*
 * Defines each kind of list row as an enum entry that pairs a layout resource with a constructor
 * reference, which builds the row's view holder from a View. Each entry's integer type code is its
 * ordinal. MyAdapter.toViewType reverses that by indexing values(), so the two match only while
 * the codes come from this enum.
 */
package vn.kr.imagetotext.ui.adapter

import android.view.View
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ui.view_holder.AlbumViewHolder
import vn.kr.imagetotext.ui.view_holder.BestPracticeViewHolder
import vn.kr.imagetotext.ui.view_holder.HistoryViewHolder
import vn.kr.imagetotext.ui.view_holder.ImageSelectedViewHolder
import vn.kr.imagetotext.ui.view_holder.ImageToPDFViewHolder
import vn.kr.imagetotext.ui.view_holder.ImageViewHolder
import vn.kr.imagetotext.ui.view_holder.LanguageViewHolder
import vn.kr.imagetotext.ui.view_holder.ModelLanguageViewHolder
import vn.kr.imagetotext.ui.view_holder.PaddingViewHolder
import vn.kr.imagetotext.ui.view_holder.PdfViewHolder
import vn.kr.imagetotext.ui.view_holder.PermissionViewHolder
import vn.kr.imagetotext.ui.view_holder.RecentFileViewHolder
import vn.kr.imagetotext.ui.view_holder.RecentHomeViewHolder
import vn.kr.imagetotext.ui.view_holder.RowEditingViewHolder
import vn.kr.imagetotext.ui.view_holder.SpeechLanguageViewHolder
import vn.kr.imagetotext.ui.view_holder.TitleViewHolder
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.adapter.BaseViewType

enum class ViewType(
    override val layoutRes: Int,
    override val viewHolderFactory: (View) -> BaseViewHolder<*>
) : BaseViewType {

    /**
     * Type codes follow declaration position, so reordering, inserting or removing an entry
     * changes the codes of the entries after it. For example, inserting an entry before IMAGE
     * moves IMAGE from 3 to 4.
     */
    PADDING(R.layout.item_padding, ::PaddingViewHolder),
    SPEECH_LANGUAGE(R.layout.item_speech_language, ::SpeechLanguageViewHolder),
    LANGUAGE(R.layout.item_language, ::LanguageViewHolder),
    IMAGE(R.layout.item_image, ::ImageViewHolder),
    ALBUM(R.layout.item_album, ::AlbumViewHolder),
    HISTORY(R.layout.item_history, ::HistoryViewHolder),
    ROW_EDITING(R.layout.item_row_editing, ::RowEditingViewHolder),
    MODEL_LANGUAGE(R.layout.item_model_language, ::ModelLanguageViewHolder),
    RECENT_FILE(R.layout.item_recent_file, ::RecentFileViewHolder),
    IMAGE_SELECTED(R.layout.item_image_selected, ::ImageSelectedViewHolder),
    IMAGE_TO_PDF(R.layout.item_image_to_pdf, ::ImageToPDFViewHolder),
    PERMISSION(R.layout.item_permission, ::PermissionViewHolder),
    TITLE(R.layout.item_title, ::TitleViewHolder),
    BEST_PRACTICE(R.layout.item_best_practice, ::BestPracticeViewHolder),
    RECENT_HOME(R.layout.item_recent_home, ::RecentHomeViewHolder),
    PDF(R.layout.item_pdf, ::PdfViewHolder);

    /**
     * Codes run from 0 for PADDING to 15 for PDF. A code outside that range makes toViewType throw
     * an index exception.
     */
    override val type: Int get() = ordinal
}
