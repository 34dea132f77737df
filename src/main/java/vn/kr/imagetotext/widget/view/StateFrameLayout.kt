/*
 * Switches a FrameLayout between its own children and overlay views for loading, empty and error
 * states. Each show call sets currentState, hides the overlays that do not match it, then reveals
 * or inflates the matching overlay. An overlay is inflated once, added as a full-size child and
 * reused afterwards. Errors caused by NoNetworkException are deferred through a posted Runnable
 * rather than shown at once.
 */
package vn.kr.imagetotext.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import vn.kr.imagetotext.R
import vn.kr.imagetotext.widget.view.StateLayout.State.*
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.helper.AppException
import vn.kr.rington.common.helper.NoNetworkException

class StateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StateLayout {
    /**
     * Looked up lazily, so the first access must come after inflateErrorView has set errorView;
     * showBaseError keeps that order, and an earlier access throws on the non-null assertion.
     */
    private val btnRetry by lazy { errorView!!.findViewById<TextView>(R.id.btnRetry) }
    private val tvMessage by lazy { errorView!!.findViewById<TextView>(R.id.tvMessage) }

    /**
     * Starts as CONTENT, so no overlay exists until the first show call; showBaseLoading compares
     * against it to skip redundant work.
     */
    var currentState = CONTENT

    /** The pending no-network error, dropped when another state is shown first. */
    private var noNetworkError: Runnable? = null

    companion object {
        /**
         * Delay in milliseconds, passed to postDelayed.
         */
        const val TIME_DELAY_NO_NETWORK = 500L
    }

    override fun showLoading() {
        showBaseLoading(R.layout.layout_loading)
    }

    fun showLoading(@LayoutRes resLayout: Int) {
        showBaseLoading(resLayout)
    }

    override fun showSmallLoading() {
        showBaseLoading(R.layout.layout_loading)
    }

    /**
     * The pending no-network Runnable is removed before the early return, so calling this while
     * already loading still cancels a queued error.
     */
    private fun showBaseLoading(@LayoutRes layoutRes: Int) {
        removeCallbacks(noNetworkError)
        if (currentState == LOADING) return
        currentState = LOADING
        hideAllViews()
        inflateLoadingView(layoutRes)
    }

    override fun showContent() {
        currentState = CONTENT
        hideAllViews()
    }

    /**
     * The text resource goes into the view with id containerEmpty, and the same id is then used by
     * inflateEmptyView to pick the overlay.
     */
    override fun showEmptyDefault(emptyTextId: Int): View {
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.containerEmpty)
        tvEmpty?.setText(emptyTextId)
        return showEmpty(emptyView)
    }

    override fun showEmpty(@LayoutRes layoutRes: Int): View {
        val emptyView =
            LayoutInflater.from(context).inflate(layoutRes, null, false)
        return showEmpty(emptyView)
    }

    /**
     * Returns the cached overlay, which inflateEmptyView has set by the time the non-null
     * assertion runs.
     */
    override fun showEmpty(view: View): View {
        currentState = EMPTY
        hideAllViews()
        inflateEmptyView(view)
        return emptyView!!
    }


    override fun showError(
        throwable: Throwable?,
        buttonText: Int,
        showButtonRetry: Boolean,
        retryListener: (() -> Unit)?
    ) {
        when (throwable) {
            is NoNetworkException -> {
                // A no-network error is shown after TIME_DELAY_NO_NETWORK ms, and state stays
                // unchanged until then; any state shown in that window cancels it.
                removeCallbacks(noNetworkError)
                noNetworkError = Runnable {
                    showError("", buttonText, showButtonRetry, retryListener)
                }
                postDelayed(noNetworkError, TIME_DELAY_NO_NETWORK)

            }
            is AppException -> {
                // A null or blank message becomes "", and showBaseError then falls back to its
                // default text; for example, a message of "  " ends up showing that default.
                showError(
                    if (throwable.message.isNullOrBlank())
                        ""
                    else throwable.message!!,
                    buttonText,
                    showButtonRetry,
                    retryListener
                )
            }
            else -> {
                showError("", buttonText, showButtonRetry, retryListener)
            }
        }
    }


    override fun showError(
        message: String?,
        buttonText: Int,
        showButtonRetry: Boolean,
        retryListener: (() -> Unit)?
    ) {
        showBaseError(R.layout.layout_error, message,buttonText, showButtonRetry, retryListener)
    }

    /**
     * Order matters: the state is set before hideAllViews so the error overlay is not hidden, and
     * the view is inflated before btnRetry and tvMessage are touched.
     */
    override fun showBaseError(
        @LayoutRes layoutRes: Int,
        message: String?,
        buttonText: Int,
        showButtonRetry: Boolean,
        retryListener: (() -> Unit)?
    ) {
        currentState = ERROR
        hideAllViews()
        inflateErrorView(layoutRes)
        // With a null retryListener the tap does nothing.
        btnRetry.click {
            retryListener?.invoke()
        }
        // buttonText is a string resource id, resolved through the context.
        btnRetry.text = context.getString(buttonText)
        btnRetry.visibility = if (showButtonRetry) VISIBLE else GONE
        tvMessage.text = if (!message.isNullOrBlank()) message else "Error network"
    }

    private var loadingView: View? = null

    private var errorView: View? = null

    private var emptyView: View? = null


    /**
     * Hides every state view except the one for the state just set; with CONTENT all three are
     * hidden, so the plain children show through. A pending no-network error is dropped.
     */
    private fun hideAllViews() {
        removeCallbacks(noNetworkError)
        if (currentState != ERROR) {
            errorView?.visibility = GONE
        }
        if (currentState != LOADING) {
            loadingView?.visibility = GONE
        }
        if (currentState != EMPTY) {
            emptyView?.visibility = GONE
        }
    }

    private fun inflateLoadingView(@LayoutRes layoutRes: Int) {
        if (loadingView != null) {
            loadingView?.visibility = View.VISIBLE
            return
        }
        // Only the view with id containerLoading is kept from the inflated layout, so every
        // loading layout must contain that id; the tag records which state it serves.
        loadingView =
            LayoutInflater.from(context).inflate(layoutRes, null, false)
                .findViewById(R.id.containerLoading)
        loadingView?.tag = LOADING
        addStateView(loadingView!!)
    }

    private fun inflateEmptyView(view: View) {
        if (emptyView != null) {
            emptyView?.visibility = View.VISIBLE
            return
        }
        emptyView =
            view.findViewById(R.id.containerEmpty)
        emptyView?.tag = EMPTY
        addStateView(emptyView!!)
    }

    private fun inflateErrorView(@LayoutRes layoutRes: Int) {
        if (errorView != null) {
            errorView?.visibility = View.VISIBLE
            return
        }
        errorView =
            LayoutInflater.from(context).inflate(layoutRes, null, false)
                .findViewById(R.id.containerError)
        errorView?.tag = ERROR
        addStateView(errorView!!)
    }

    private fun addStateView(view: View) {
        // Added after existing children, so FrameLayout draws it on top of the content, filling
        // the whole layout.
        this.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * true shows the default loading overlay, false returns to CONTENT and hides every overlay.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            showContent()
        }
    }

}

/**
 * These helpers read currentState only; they report the last requested state, not whether an
 * overlay is on screen.
 */
fun StateFrameLayout.isLoading(): Boolean {
    return this.currentState == LOADING
}

fun StateFrameLayout.isContent(): Boolean {
    return this.currentState == CONTENT
}

fun StateFrameLayout.isEmpty(): Boolean {
    return this.currentState == EMPTY
}

fun StateFrameLayout.isError(): Boolean {
    return this.currentState == ERROR
}
