package vn.kr.imagetotext.ui.image_to_pdf

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Only logs; the loading state is not cleared on failure.
 */
object OnLoadPointErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
