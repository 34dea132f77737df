/*
 * Supplies the gallery's two pages to a ViewPager, building a PicturesFragment or AlbumFragment
 * with the activity's ConvertType for each position.
 */
package vn.kr.imagetotext.ui.selector.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.ui.adapter.FixFragmentStatePagerAdapter
import vn.kr.imagetotext.ui.selector.gallery.fragments.AlbumFragment
import vn.kr.imagetotext.ui.selector.gallery.fragments.PicturesFragment

class GalleryViewPager(
    fm: FragmentManager, private val convertType: ConvertType
) : FixFragmentStatePagerAdapter(fm) {

    /**
     * Position 0 gives pictures and position 1 gives albums. Any other index falls back to
     * pictures, though getCount limits positions to 0 and 1.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> PicturesFragment.newInstance(convertType)
            1 -> AlbumFragment.newInstance(convertType)
            else -> PicturesFragment.newInstance(convertType)
        }
    }

    override fun getCount(): Int {
        return 2
    }


}
