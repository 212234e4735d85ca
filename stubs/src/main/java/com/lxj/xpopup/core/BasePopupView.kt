// Stand-in for XPopup's BasePopupView: a view shown on an android.app.Dialog; L() shows, p() dismisses.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

open class BasePopupView(
    context: Context,
    makeDialog: (BasePopupView) -> Dialog = { v -> Dialog(v.context).apply { setContentView(v) } }
) : FrameLayout(context) {
    val dialog: Dialog by lazy { makeDialog(this) }

    fun L() = dialog.show()

    fun p() = dialog.dismiss()
}
