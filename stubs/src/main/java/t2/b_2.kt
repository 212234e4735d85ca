// Stand-in for XPopup's builder: b_2.b_3(context).p(...) confirm popup, .x(...) input popup.
package t2

import android.app.AlertDialog
import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.InputConfirmPopupView

class b_2 {
    class b_3(context: Context?) {
        private val ctx = context!!

        /** Confirm popup: title, content, 取消 / 确定 (runs confirm). */
        fun p(title: CharSequence?, content: CharSequence?, confirm: () -> Unit) = BasePopupView(ctx) {
            AlertDialog.Builder(ctx).setTitle(title).setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ -> confirm() }
                .create()
        }

        fun x(
            title: CharSequence?, content: CharSequence?, inputContent: CharSequence?, hint: CharSequence?,
            confirm: (String) -> Unit, cancel: () -> Unit, layoutId: Int
        ) = InputConfirmPopupView(ctx, title, content, inputContent, hint, confirm, cancel, layoutId)
    }
}
