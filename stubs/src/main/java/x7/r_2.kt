// Stand-in for RxHttp's request param: POST to baseUrl + path with form fields (f0/P0) or a JSON body (d0/T0).
package x7

import me.hgj.mvvmhelper.ext.f
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class r_2 private constructor(private val path: String, private val json: Boolean) {
    private val form = FormBody.Builder()
    private var body: Any? = null

    fun P0(key: String, value: Any?) = apply { form.add(key, value.toString()) }

    fun T0(obj: Any?) = apply { body = obj }

    fun build(): Request = Request.Builder()
        .url(baseUrl.removeSuffix("/") + "/" + path.removePrefix("/"))
        .post(if (json) f().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType()) else form.build())
        .build()

    companion object {
        @JvmStatic
        var baseUrl = "http://127.0.0.1:8080/"

        @JvmStatic
        fun f0(path: String) = r_2(path, false)

        @JvmStatic
        fun d0(path: String) = r_2(path, true)
    }
}
