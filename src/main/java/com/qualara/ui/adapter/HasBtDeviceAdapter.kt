/*
 * Fills item_has_bt_device rows from BindBtDevice records, showing the name and the MAC with a
 * 'MAC:' prefix.
 */
package com.qualara.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualara.R
import com.qualara.data.response.BindBtDevice

/** The devices bound to the user, each with its connect and remove controls. */
class HasBtDeviceAdapter : BaseQuickAdapter<BindBtDevice, BaseViewHolder>(R.layout.item_has_bt_device) {

    init {
        // Only these two child views route clicks to the adapter's child click listener.
        addChildClickViewIds(R.id.tv_connect, R.id.tv_remove)
    }

    override fun convert(holder: BaseViewHolder, item: BindBtDevice) {
        holder.setText(R.id.tv_name, item.deviceName)
        holder.setText(R.id.tv_mac, "MAC:" + item.mac)
    }
}
