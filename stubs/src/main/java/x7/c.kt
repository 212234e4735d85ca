// Stand-in for RxHttp's response parser: unwraps the backend's {"code","msg","data"} envelope.
package x7

import com.google.gson.JsonParser
import java.lang.reflect.Type
import me.hgj.mvvmhelper.ext.f

class c<T> private constructor(private val type: Type) {
    /** String: msg whatever the code; else data parsed into type when code is 200, else throws with msg. */
    @Suppress("UNCHECKED_CAST")
    fun parse(body: String): T {
        val o = JsonParser.parseString(body).asJsonObject
        val msg = o.get("msg")?.takeUnless { it.isJsonNull }?.asString ?: ""
        if (type == String::class.java) return msg as T
        if (o.get("code")?.asInt != 200) throw IllegalStateException(msg)
        return f().fromJson(o.get("data"), type)
    }

    companion object {
        @JvmStatic
        fun <T> j(type: Type): c<T> = c(type)
    }
}
