// Stand-in for mvvmhelper's rxHttpRequest DSL: launch in viewModelScope with loading dialog and error Toast.
package me.hgj.mvvmhelper.ext

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.a

class HttpRequestDsl {
    internal var block: suspend CoroutineScope.() -> Unit = {}
    var loadingType = 0
    var loadingMessage = "请求网络中..."
    fun request(block: suspend CoroutineScope.() -> Unit) { this.block = block }
}

fun BaseViewModel.rxHttpRequest(dsl: HttpRequestDsl.() -> Unit): Job {
    val d = HttpRequestDsl().apply(dsl)
    return viewModelScope.launch {
        if (d.loadingType == 1) loading.value = d.loadingMessage
        try {
            d.block(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(a(), e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
        } finally {
            if (d.loadingType == 1) loading.value = null
        }
    }
}
