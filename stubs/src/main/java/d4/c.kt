// Stand-in for a file downloader: c.j(context).a(config).b().r(url, callback) downloads over OkHttp with progress.
package d4

import android.content.Context
import android.net.Uri
import java.io.File
import j4.a_2
import k4.e
import me.hgj.mvvmhelper.ext.q_2

class c private constructor(private val context: Context) {
    fun a(config: e) = this

    fun b() = this

    /** Saves url into the external files dir (or cache dir) under its file name; callbacks on the main thread. */
    fun r(url: String, callback: a_2) {
        val dir = context.getExternalFilesDir(null) ?: context.cacheDir
        val file = File(dir, Uri.parse(url).lastPathSegment ?: "download")
        q_2.b { callback.onStart() }
        Thread {
            try {
                val req = okhttp3.Request.Builder().url(url).build()
                rxhttp.a_2.client.newCall(req).execute().use { resp ->
                    if (!resp.isSuccessful) throw java.io.IOException("HTTP ${resp.code}")
                    val body = resp.body!!
                    val total = body.contentLength()
                    var done = 0L
                    var last = -1
                    val buf = ByteArray(8192)
                    body.byteStream().use { ins ->
                        file.outputStream().use { out ->
                            while (true) {
                                val n = ins.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                val pct = if (total > 0) (done * 100 / total).toInt() else -1
                                if (pct != last && pct >= 0) {
                                    last = pct
                                    q_2.b { callback.a(pct / 100f, total) }
                                }
                            }
                        }
                    }
                }
                q_2.b { callback.b(file) }
            } catch (t: Throwable) {
                q_2.b { callback.onError(t) }
            }
        }.start()
    }

    companion object {
        @JvmStatic
        fun j(context: Context) = c(context)
    }
}
