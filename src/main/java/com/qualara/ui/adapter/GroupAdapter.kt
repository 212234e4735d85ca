/*
 * Binds each group name string to the tv_name view of an item_group row.
 */
package com.qualara.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualara.R

/** The user's groups, by name. */
class GroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
