// Stand-in for Umeng's ContextUtil: the app's package name.
package com.umeng.socialize.utils

import me.hgj.mvvmhelper.base.a

object ContextUtil {
    @JvmStatic
    fun getPackageName(): String = a().packageName
}
