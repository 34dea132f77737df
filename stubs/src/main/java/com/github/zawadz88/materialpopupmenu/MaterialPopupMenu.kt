// Stand-in for com.github.zawadz88.materialpopupmenu, which no registry here serves: the
// popupMenu { section { item { ... } } } builder, shown as an android.widget.ListPopupWindow whose
// rows carry the label, its colour and an optional tinted icon; a tap runs the item's callback and
// closes the menu. The style is applied as a theme overlay (its android:colorBackground paints the
// popup). Only the builder members the app sets.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    var style: Int = 0
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    private val sections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections += SectionHolder().apply(init)
    }

    // Sections are merged into one flat list here, so no divider or title separates them, unlike
    // the library, which draws a separator between sections.
    internal fun build(): MaterialPopupMenu = MaterialPopupMenu(style, dropdownGravity, sections.flatMap { it.items })
}

class SectionHolder {
    internal val items = mutableListOf<ItemHolder>()

    fun item(init: ItemHolder.() -> Unit) {
        items += ItemHolder().apply(init)
    }
}

class ItemHolder {
    var label: String? = null
    var labelColor: Int = 0
    var icon: Int = 0
    var iconColor: Int = 0
    var callback: () -> Unit = {}
}

class MaterialPopupMenu internal constructor(
    private val style: Int,
    private val dropdownGravity: Int,
    private val items: List<ItemHolder>
) {
    fun show(context: Context, anchor: View) {
        val themed = if (style != 0) ContextThemeWrapper(context, style) else context
        val density = themed.resources.displayMetrics.density
        val rows = items.map { row(themed, it, density) }
        val popup = ListPopupWindow(themed)
        popup.anchorView = anchor
        popup.setDropDownGravity(dropdownGravity)
        popup.isModal = true
        val background = TypedValue()
        if (themed.theme.resolveAttribute(android.R.attr.colorBackground, background, true) &&
            background.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
        ) popup.setBackgroundDrawable(ColorDrawable(background.data))
        popup.setAdapter(object : BaseAdapter() {
            override fun getCount() = rows.size
            override fun getItem(position: Int) = items[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rows[position]
        })
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        popup.setContentWidth(rows.maxOfOrNull { it.measure(unspecified, unspecified); it.measuredWidth }
            ?.coerceAtLeast((160 * density).toInt()) ?: ListPopupWindow.WRAP_CONTENT)
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            items[position].callback()
        }
        popup.show()
    }

    private fun row(context: Context, item: ItemHolder, density: Float): TextView = TextView(context).apply {
        text = item.label
        if (item.labelColor != 0) setTextColor(item.labelColor)
        textSize = 15f
        gravity = Gravity.CENTER_VERTICAL
        minHeight = (48 * density).toInt()
        setPadding((16 * density).toInt(), 0, (24 * density).toInt(), 0)
        if (item.icon != 0) {
            val drawable = ContextCompat.getDrawable(context, item.icon)?.mutate()?.let { DrawableCompat.wrap(it) }
            if (drawable != null && item.iconColor != 0) DrawableCompat.setTint(drawable, item.iconColor)
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            compoundDrawablePadding = (16 * density).toInt()
        }
    }
}
