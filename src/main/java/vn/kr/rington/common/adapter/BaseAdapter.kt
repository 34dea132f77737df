package vn.kr.rington.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a list of [Item]s, each with the layout and holder of its view type; subclasses map the
 * int view type back to its BaseViewType.
 */
abstract class BaseAdapter<T : Item> : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private val list = mutableListOf<T>()

    /**
     * Renames the JVM getter, which would otherwise clash with getItems().
     */
    @get:JvmName("itemList")
    val items: List<T>
        get() = list

    fun getItems(): List<T> = list

    abstract fun toViewType(viewType: Int): BaseViewType

    override fun getItemCount(): Int = list.size

    /**
     * toViewType must map this int back to the same BaseViewType.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val type = toViewType(viewType)
        val view = LayoutInflater.from(parent.context).inflate(type.layoutRes, parent, false)
        return type.viewHolderFactory(view)
    }

    /**
     * Holds only if every holder a view type builds binds items of T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<T>).onBind(list[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        list.clear()
        // Every row may have changed, so no narrower notify fits.
        notifyDataSetChanged()
    }

    fun addItems(items: List<T>) {
        // Taken before addAll, so it is the first new position.
        val start = list.size
        list.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /** Puts the items before the current ones. */
    fun addFirstItems(items: List<T>) {
        list.addAll(0, items)
        // Every existing row moves down by items.size.
        notifyItemRangeInserted(0, items.size)
    }
}
