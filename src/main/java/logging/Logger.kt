/*
 * Writes debug, info and error lines to Android's log under one shared tag.
 */
package logging

import android.util.Log

object Logger {
    private const val TAG = "Qualara"

    fun debug(msg: String) { Log.d(TAG, msg) }

    fun info(msg: String) { Log.i(TAG, msg) }

    fun error(t: Throwable, msg: String) { Log.e(TAG, msg, t) }
}
