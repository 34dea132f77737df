package vn.kr.imagetotext.ui.adapter

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import timber.log.Timber

/**
 * FragmentStatePagerAdapter for ViewPager v1 that only resumes the visible page and survives a
 * saved state whose fragments no longer exist: restoring then starts the pages afresh instead of
 * crashing.
 */
abstract class FixFragmentStatePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Only IllegalStateException is caught and logged. Any other failure during restore still
        // crashes.
        try {
            super.restoreState(state, loader)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }
}
