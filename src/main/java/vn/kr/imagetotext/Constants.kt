package vn.kr.imagetotext

import android.os.Environment
import java.io.File

/**
 * Output folders (absolute, no trailing slash) under the shared Documents folder. They are read
 * from Environment at first use, so they are vals rather than consts.
 */
object Constants {
    /**
     * Read once, when Constants is first used, so the paths stay fixed for the rest of the
     * process.
     */
    private val ROOT_PATH: String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ImageToText").absolutePath

    /** Image-to-PDF output; the PDF history lists this folder. */
    val SCAN_PATH: String = "$ROOT_PATH/Scan"

    /** "Save as" txt and pdf output. */
    val SAVE_AS_PATH: String = "$ROOT_PATH/SaveAs"
}
