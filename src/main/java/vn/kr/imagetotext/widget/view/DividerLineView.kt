/*
 * A FrameLayout that inflates its divider layout into itself and sets the label text and text
 * color from XML attributes. The label can be replaced later from code.
 */
package vn.kr.imagetotext.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.DividerLineViewBinding

class DividerLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's views as children of this
     * FrameLayout.
     */
    private var binding: DividerLineViewBinding = DividerLineViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs, R.styleable.DividerLineView, defStyleAttr, 0
            )

        try {
            binding.textLineView.text = attributes.getString(R.styleable.DividerLineView_text_divider_line_name)
            // If the color attribute is absent, the common colorTextView color is used instead.
            binding.textLineView.setTextColor(
                attributes.getColor(
                    R.styleable.DividerLineView_text_divider_color_action, ContextCompat.getColor(
                        context, vn.kr.rington.common.R.color.colorTextView
                    )
                )
            )

        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            attributes.recycle()
        }
    }

    fun setTextLineView(text: String) {
        // Each call resets the color to colorTextView, so any color set from XML is lost.
        binding.textLineView.setTextColor(
            ContextCompat.getColor(
                context,
                vn.kr.rington.common.R.color.colorTextView
            )
        )
        binding.textLineView.text = text
    }
}
