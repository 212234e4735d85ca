/*
 * One app-wide fragment base, typed by its view model and view binding.
 */
package com.qualara.app.base

import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.base.BaseVBFragment
import me.hgj.mvvmhelper.base.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVBFragment<VM, VB>()
