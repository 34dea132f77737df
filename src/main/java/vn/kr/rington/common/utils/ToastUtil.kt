package vn.kr.rington.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtil {
    private var lastToast: Toast? = null

    /** A short toast, replacing the one still shown; from any thread, and nothing without a context. */
    fun showToast(context: Context?, message: String) {
        // The application context keeps a showing toast from holding on to an activity.
        val appContext = context?.applicationContext ?: return
        val show = {
            lastToast?.cancel()
            lastToast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT).also { it.show() }
        }
        // Toasts need the main looper. Running every show there also keeps lastToast on a single
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }
}
