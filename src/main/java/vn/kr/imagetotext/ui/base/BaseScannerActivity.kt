package vn.kr.imagetotext.ui.base

import android.os.Bundle
import org.opencv.android.OpenCVLoader
import timber.log.Timber

/**
 * Base for screens that detect and crop documents: loads the OpenCV natives before the subclass
 * builds its views.
 */
open class BaseScannerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initDebug loads the bundled OpenCV natives; on failure only an error is logged and the
        // screen still opens.
        if (!OpenCVLoader.initDebug()) {
            Timber.e("OpenCV could not be loaded")
        }
    }
}
