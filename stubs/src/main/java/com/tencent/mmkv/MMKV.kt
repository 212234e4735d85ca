// Stand-in for Tencent MMKV: SharedPreferences and its Editor over the host's SharedPreferences of the same name; writes apply at once.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val sp: SharedPreferences) : SharedPreferences by sp, SharedPreferences.Editor {
    private fun w(f: SharedPreferences.Editor.() -> Unit): MMKV {
        val e = sp.edit()
        e.f()
        e.apply()
        return this
    }

    override fun edit() = this
    override fun putString(key: String?, value: String?) = w { putString(key, value) }
    override fun putStringSet(key: String?, values: MutableSet<String>?) = w { putStringSet(key, values) }
    override fun putInt(key: String?, value: Int) = w { putInt(key, value) }
    override fun putLong(key: String?, value: Long) = w { putLong(key, value) }
    override fun putFloat(key: String?, value: Float) = w { putFloat(key, value) }
    override fun putBoolean(key: String?, value: Boolean) = w { putBoolean(key, value) }
    override fun remove(key: String?) = w { remove(key) }
    override fun clear() = w { clear() }
    override fun commit() = true
    override fun apply() {}

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.path + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(id: String) = MMKV(context.getSharedPreferences(id, Context.MODE_PRIVATE))
    }
}
