/*
 * Turns an integer view-type code back into its ViewType entry by indexing the enum's values by
 * position.
 */
package vn.kr.imagetotext.ui.adapter

import vn.kr.rington.common.adapter.BaseAdapter
import vn.kr.rington.common.adapter.BaseViewType

class MyAdapter : BaseAdapter<MyViewType>() {
    override fun toViewType(viewType: Int): BaseViewType {
        return ViewType.values()[viewType]
    }
}
