// Stand-in for RxHttp's coroutine call: await() runs the request on Dispatchers.IO and parses the answer.
package rxhttp.wrapper.coroutines

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import x7.c
import x7.r_2

class a_2<T>(private val param: r_2, private val parser: c<T>) {
    suspend fun await(): T = withContext(Dispatchers.IO) {
        rxhttp.a_2.client.newCall(param.build()).execute().use {
            val s = it.body!!.string()
            if (!it.isSuccessful && !s.trimStart().startsWith("{")) throw IOException("HTTP ${it.code}")
            parser.parse(s)
        }
    }
}
