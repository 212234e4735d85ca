package com.qualara.ui.viewmodel

import android.os.Build

/**
 * 判断当前设备是否是 Android 10 或更高版本
 * @return true 表示 Android 10+，false 表示 Android 9 及以下
 */
fun isAndroid10OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
