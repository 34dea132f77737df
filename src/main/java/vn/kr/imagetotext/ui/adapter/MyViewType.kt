/*
 * Models each kind of list row as a data object that carries its payload and click callbacks,
 * tagged with a fixed ViewType so code consuming Item can choose a layout per row. Each subtype
 * passes its own ViewType constant to the sealed parent, which exposes it as Item.viewType, while
 * id defaults to whatever Item.generateId() returns at construction. As data classes, their equals
 * and hashCode cover every constructor property, id and callback objects included. Being sealed, a
 * when expression over MyViewType can be exhaustive, so adding a subtype makes every such when
 * handle it.
 */
package vn.kr.imagetotext.ui.adapter

import android.widget.ImageView
import vn.kr.imagetotext.extension.SupportLanguage
import vn.kr.imagetotext.helper.database.HistoryEntity
import vn.kr.imagetotext.model.Album
import vn.kr.imagetotext.model.BestPractice
import vn.kr.imagetotext.model.LanguageData
import vn.kr.imagetotext.model.ScanFile
import vn.kr.imagetotext.model.SubScans
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.VoidCallback

/**
 * The caller never picks viewType; the subclass fixes it, so each subtype always maps to exactly
 * one ViewType.
 */
sealed class MyViewType(override val viewType: ViewType) : Item {

    /**
     * RecentFileType and RecentHomeType hold identical fields and differ only in ViewType, so one
     * ScanFile can render with two layouts.
     */
    data class RecentFileType(
        override val id: String = Item.generateId(),
        val scanFile: ScanFile,
        val onItemClick: Fun1Callback<ScanFile>
    ) : MyViewType(ViewType.RECENT_FILE)

    data class RecentHomeType(
        override val id: String = Item.generateId(),
        val scanFile: ScanFile,
        val onItemClick: Fun1Callback<ScanFile>
    ) : MyViewType(ViewType.RECENT_HOME)

    data class TitleType(
        override val id: String = Item.generateId(),
        val title: String
    ) : MyViewType(ViewType.TITLE)

    /**
     * isSelected is a constructor var, so toggling it in place also changes this instance's equals
     * and hashCode.
     */
    data class LanguageType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val languageData: LanguageData,
        val onLanguageClick: Fun1Callback<LanguageData>
    ) : MyViewType(ViewType.LANGUAGE)

    /**
     * Mirrors LanguageType but holds a SupportLanguage and is tagged SPEECH_LANGUAGE.
     */
    data class SpeechLanguageType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val languageData: SupportLanguage,
        val onLanguageClick: Fun1Callback<SupportLanguage>
    ) : MyViewType(ViewType.SPEECH_LANGUAGE)

    /**
     * pathCropped starts null and, as a var, can be set later on the same object without a copy.
     */
    data class ImageToPDFType(
        override val id: String = Item.generateId(),
        val scanFile: ScanFile,
        var pathCropped: String? = null
    ) : MyViewType(ViewType.IMAGE_TO_PDF)

    /**
     * onClickImage receives an Int together with the ScanFile; isMultiSelect defaults to false.
     */
    data class ImageType(
        override val id: String = Item.generateId(),
        val scanFile: ScanFile,
        val isMultiSelect: Boolean = false,
        val onClickImage: Fun2Callback<Int, ScanFile>
    ) : MyViewType(ViewType.IMAGE)

    /**
     * Separate callbacks split opening the image from removing it, and only the removal callback
     * also gets an Int.
     */
    data class ImageSelectType(
        override val id: String = Item.generateId(),
        val scanFile: ScanFile,
        val onClickImage: Fun1Callback<ScanFile>,
        val onRemoveImage: Fun2Callback<Int, ScanFile>
    ) : MyViewType(ViewType.IMAGE_SELECTED)

    /**
     * Unlike the other language rows, the click callback receives an Int rather than the language
     * object.
     */
    data class ModelLanguageType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val languageModel: String,
        val codeModel: String,
        val onLanguageClick: Fun1Callback<Int>
    ) : MyViewType(ViewType.MODEL_LANGUAGE)

    data class PdfType(
        override val id: String = Item.generateId(),
        val pdfFile: ScanFile,
        val onItemClick: Fun1Callback<ScanFile>
    ) : MyViewType(ViewType.PDF)

    /**
     * onClickAlbum receives a Long and a String, not the Album itself.
     */
    data class AlbumType(
        override val id: String = Item.generateId(),
        val album: Album,
        val onClickAlbum: Fun2Callback<Long,String>
    ) : MyViewType(ViewType.ALBUM)
    data class BestPracticeType(
        override val id: String = Item.generateId(),
        val bestPractice: BestPractice,
        val onItemClick: Fun1Callback<BestPractice>
    ) : MyViewType(ViewType.BEST_PRACTICE)
    data class PermissionType(
        override val id: String = Item.generateId(),
        val onAllowClick: VoidCallback
    ) : MyViewType(ViewType.PERMISSION)
    /**
     * onMoreClick also receives an ImageView alongside the entity.
     */
    data class HistoryType(
        override val id: String = Item.generateId(),
        val historyEntity: HistoryEntity,
        val onItemClick: Fun1Callback<HistoryEntity>,
        val onMoreClick: Fun2Callback<HistoryEntity, ImageView>
    ) : MyViewType(ViewType.HISTORY)
    data class RowEditingType(
        override val id: String = Item.generateId(),
        val subScan: SubScans,
        val pathScan: String,
        val onRowClick: Fun2Callback<Int, SubScans>
    ) : MyViewType(ViewType.ROW_EDITING)
    /**
     * Holds only an id, so this row carries no data or callbacks.
     */
    data class PaddingType(override val id: String = Item.generateId(),
    ) : MyViewType(ViewType.PADDING)
}
