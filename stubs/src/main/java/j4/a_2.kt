// Stand-in for the downloader's callback; every method is called on the main thread.
package j4

import java.io.File

interface a_2 {
    /** progress 0..1 of total bytes. */
    fun a(progress: Float, total: Long)

    /** Download finished into file. */
    fun b(file: File): Boolean

    fun onError(throwable: Throwable)

    fun onStart()
}
