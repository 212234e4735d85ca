// Stand-in for XPopup's InputConfirmPopupView: inflates layoutId and wires tv_title, tv_content, et_input, tv_confirm, tv_cancel.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

class InputConfirmPopupView(
    context: Context, title: CharSequence?, content: CharSequence?, inputContent: CharSequence?, hint: CharSequence?,
    confirm: (String) -> Unit, cancel: () -> Unit, layoutId: Int
) : BasePopupView(context) {
    private fun v(name: String): View? = findViewById(resources.getIdentifier(name, "id", context.packageName))

    init {
        inflate(context, layoutId, this)
        (v("tv_title") as? TextView)?.text = title
        (v("tv_content") as? TextView)?.apply { text = content; if (content.isNullOrEmpty()) visibility = GONE }
        val input = v("et_input") as? EditText
        input?.hint = hint
        input?.setText(inputContent)
        v("tv_confirm")?.setOnClickListener { confirm(input?.text?.toString() ?: ""); p() }
        v("tv_cancel")?.setOnClickListener { cancel(); p() }
    }
}
