/*
 * Binds each Device into an item_bt_result row, writing its name, its signal strength prefixed
 * "rssi:" and its address prefixed "MAC:". LoadMoreModule lets this list fetch further pages.
 */
package com.qualara.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualara.R
import com.miteto.bluetooth.client.Device
import com.chad.library.adapter.base.module.LoadMoreModule

class BtResultAdapter :
    BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_bt_result), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Device) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_rssi, "rssi:" + item.rssi)
        holder.setText(R.id.tv_mac, "MAC:" + item.address)
    }

}
