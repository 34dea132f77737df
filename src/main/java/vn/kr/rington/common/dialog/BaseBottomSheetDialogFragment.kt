/*
 * Subclasses put their subscriptions in compositeDisposable and get the app's bottom sheet style.
 */
package vn.kr.rington.common.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.kr.rington.common.R

/** A bottom sheet in AppBottomSheetDialogTheme whose subscriptions end with it. */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    val compositeDisposable = CompositeDisposable()

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onDestroy() {
        // Unlike dispose, clear disposes what the bag holds but leaves it open for new additions.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
