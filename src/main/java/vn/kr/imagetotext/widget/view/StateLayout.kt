/*
 * Contract for views that switch between content, loading, empty and error displays. Error methods
 * default to a retry button labelled with the common retry string.
 */
package vn.kr.imagetotext.widget.view

import android.view.View
import androidx.annotation.LayoutRes
import vn.kr.imagetotext.R

interface StateLayout {
    /**
     * The four states a StateLayout can be in.
     */
    enum class State{
        CONTENT, LOADING, EMPTY, ERROR
    }

    fun showLoading()
    fun showSmallLoading()
    fun showContent()
    fun showEmptyDefault(emptyTextId: Int): View
    fun showEmpty(layoutRes: Int): View
    fun showEmpty(view: View): View
    fun showError(
        message: String? = null,
        buttonText: Int = R.string.common_btn_retry,
        showButtonRetry: Boolean = true,
        retryListener: (() -> Unit)? = null
    )

    /**
     * Maps a Throwable to a message before showing the error.
     */
    fun showError(
        throwable: Throwable?,
        buttonText: Int = R.string.common_btn_retry,
        showButtonRetry: Boolean = true,
        retryListener: (() -> Unit)? = null
    )

    fun showBaseError(
        @LayoutRes layoutRes: Int,
        message: String? = null,
        buttonText: Int = R.string.common_btn_retry,
        showButtonRetry: Boolean = true,
        retryListener: (() -> Unit)? = null
    )
}
