/*
 * BaseAdapter passes each row's item and position to onBind, which does nothing by default.
 */
package vn.kr.rington.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun onBind(data: T, position: Int) {}
}
