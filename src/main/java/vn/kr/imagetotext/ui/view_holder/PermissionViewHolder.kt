/*
 * Shows a permission-request row whose button hands control back to the list's owner through the
 * item's onAllowClick callback.
 */
package vn.kr.imagetotext.ui.view_holder

import android.view.View

import vn.kr.imagetotext.databinding.ItemPermissionBinding
import vn.kr.imagetotext.ui.adapter.MyViewType
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click

class PermissionViewHolder(itemView: View) : BaseViewHolder<MyViewType.PermissionType>(itemView) {
    private val binding: ItemPermissionBinding by lazy { ItemPermissionBinding.bind(itemView) }

    override fun onBind(data: MyViewType.PermissionType, position: Int) {
        super.onBind(data, position)
        // The handler is set on every bind, so it calls the callback of the item this holder
        // currently shows.
        binding.btnRequestPermission.click {
            data.onAllowClick.invoke()
        }
    }
}
