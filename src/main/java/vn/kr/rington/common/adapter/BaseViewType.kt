package vn.kr.rington.common.adapter

import android.view.View

/** A row layout, the holder built around its inflated view, and the adapter's int for it. */
interface BaseViewType {
    val layoutRes: Int
    val viewHolderFactory: (View) -> BaseViewHolder<*>
    /**
     * Must be distinct within one adapter, or holders mix.
     */
    val type: Int
}
