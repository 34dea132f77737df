/*
 * A single tab that inflates its binding into itself and fills its icon and label from the
 * BottomTabView styleable attributes set in layout XML.
 */
package vn.kr.imagetotext.ui.base.bottom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ViewBottomTabBinding

class BottomTabView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewBottomTabBinding =
        ViewBottomTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomTabView,
            defStyleAttr, 0
        )

        try {
            // When icon_drawable is absent the resource id falls back to 0.
            binding.imvTabIcon.setImageResource(
                typedArray.getResourceId(R.styleable.BottomTabView_icon_drawable, 0)
            )
            // getString returns null when tab_name is absent, which leaves the label empty.
            binding.tvTabName.text = typedArray.getString(R.styleable.BottomTabView_tab_name)
        } finally {
            // In finally, so the TypedArray is recycled even if setting the icon or text throws.
            typedArray.recycle()
        }
    }
}
