// Stand-in for Tencent MMKV: a key-value store over the host's SharedPreferences of the same name (of the
// context that initialize() got last); writes apply at once.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {
    private val sp: SharedPreferences
        get() = context.getSharedPreferences(id, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = sp.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    fun putString(key: String, value: String?): MMKV {
        sp.edit().putString(key, value).apply()
        return this
    }

    fun putBoolean(key: String, value: Boolean): MMKV {
        sp.edit().putBoolean(key, value).apply()
        return this
    }

    /** Writes are applied when made. */
    fun apply() {}

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.path + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(id: String) = MMKV(id)
    }
}
