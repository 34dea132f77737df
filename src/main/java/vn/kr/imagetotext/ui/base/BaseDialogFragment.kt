/*
 * Dialog fragment base that clears its Rx subscriptions in onDestroy, before the superclass
 * teardown.
 */
package vn.kr.imagetotext.ui.base

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseDialogFragment : DialogFragment() {
    val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
