/*
 * Combines a Toolbar and a separate title view in a FrameLayout. It exposes the Toolbar for
 * navigation setup and a setter for the title text.
 */
package com.qualara.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.qualara.databinding.ToolbarLayoutCustomBinding

/** A title bar: a Toolbar with a centred title (toolbar_layout_custom). */
class CustomToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * attachToParent true adds the layout to this FrameLayout during construction, so it is
     * present before any setter runs.
     */
    private val toolbarBinding = ToolbarLayoutCustomBinding.inflate(LayoutInflater.from(context), this, true)

    val baseToolBar: Toolbar
        get() = toolbarBinding.toolBar

    fun setCenterTitle(title: String) {
        toolbarBinding.toolbarTitle.text = title
    }
}
