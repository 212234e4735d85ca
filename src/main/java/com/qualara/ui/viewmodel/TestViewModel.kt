package com.qualara.ui.viewmodel

import me.hgj.mvvmhelper.base.BaseViewModel

/** The view model of the pages that keep no state of their own (user, group). */
class TestViewModel : BaseViewModel()
