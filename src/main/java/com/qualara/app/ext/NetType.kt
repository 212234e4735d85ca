/*
 * Maps ConnectivityManager network type codes onto three app-level kinds.
 */
package com.qualara.app.ext

import android.net.ConnectivityManager

/** Network types, each with the ConnectivityManager type it matches. */
enum class NetType(val type: Int) {
    None(-1), Wifi(ConnectivityManager.TYPE_WIFI), Cellular(ConnectivityManager.TYPE_MOBILE);

    companion object {
        /**
         * Any other code, for example TYPE_ETHERNET, falls back to None.
         */
        fun fromType(type: Int): NetType = values().firstOrNull { it.type == type } ?: None
    }
}
