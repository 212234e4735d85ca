// Stand-in for mvvmhelper's BaseViewModel, appContext and a() (the Application).
package me.hgj.mvvmhelper.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Set by the app's Application (`appContext = this`). */
lateinit var appContext: Application

fun a(): Application = appContext

open class BaseViewModel : ViewModel() {
    /** Loading dialog message while a request runs (loadingType 1); null hides it. */
    val loading = MutableLiveData<String?>()
}
