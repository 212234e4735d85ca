// Stand-in for RxHttp's entry point: pairs a request param with a parser; holds the one OkHttpClient.
package rxhttp

import okhttp3.OkHttpClient
import x7.c
import x7.r_2

object a_2 {
    @JvmField
    var client = OkHttpClient()

    @JvmStatic
    fun <T> b(param: r_2, parser: c<T>) = rxhttp.wrapper.coroutines.a_2(param, parser)
}
