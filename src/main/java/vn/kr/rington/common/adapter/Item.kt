package vn.kr.rington.common.adapter

import java.util.UUID

/** One row of a BaseAdapter: a stable id and the view type that draws it. */
interface Item {
    val id: String
    val viewType: BaseViewType

    companion object {
        /**
         * Random, so each call gives a different id.
         */
        fun generateId(): String = UUID.randomUUID().toString()
    }
}
