package vn.kr.imagetotext.ui.image_to_pdf

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Only logs; OneCutterActivity has already cleared its loading state and told the user.
 */
object OnLoadPointErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
