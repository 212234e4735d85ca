/*
 * Base activity for screens built on a view-binding activity base. Every touch goes through
 * dispatchTouchEvent. Unless a subclass returns false from shouldHideKeyboardOnTouch, a focused
 * EditText loses focus when the touch lands outside its on-screen bounds. Normal dispatch then
 * continues. d() inflates a title bar layout and keeps its CustomToolBar in mToolbar.
 */
package com.qualara.app.base

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.util.KeyboardUtils
import com.qualara.R
import com.qualara.app.widget.CustomToolBar
import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VM, VB>() {
    /**
     * Assigned only when d() runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mToolbar: CustomToolBar

    override fun L() {
    }

    /**
     * 点击其他区域隐藏键盘
     */
    private fun hideKeyboardOnTouchOutside(event: MotionEvent?) {
        val view = currentFocus

        if (view != null && view is EditText) {
            event?.let { motionEvent ->
                val location = IntArray(2)
                // Screen coordinates are used so they match the raw touch coordinates read below.
                view.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right = left + view.measuredWidth
                val bottom = top + view.measuredHeight

                val x = motionEvent.rawX
                val y = motionEvent.rawY

                // Edges count as inside. Example: a field at left 100 with width 200 spans x 100
                // to 300, so a touch at rawX 350 clears focus.
                if (x < left || x > right || y < top || y > bottom) {
                    view.clearFocus()
                    KeyboardUtils.c(view)
                }
            }
        }
    }

    override fun d(): View? {
        val titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null)
        mToolbar = titleBarView.findViewById(R.id.customToolBar)
        return titleBarView
    }

    /**
     * 是否在触摸事件中隐藏键盘
     * 默认为true，子类可以重写此方法来改变行为
     */
    open fun shouldHideKeyboardOnTouch(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (shouldHideKeyboardOnTouch()) {
            hideKeyboardOnTouchOutside(ev)
        }
        // Always forwarded to super, so views still receive the touch after focus is cleared.
        return super.dispatchTouchEvent(ev)
    }
}
