// Stand-in for a logging helper: u(String?) and v(Any?) log under the tag "qualara".
package p2

import android.util.Log

object k_2 {
    fun u(msg: String?) { Log.d("qualara", msg.toString()) }

    fun v(obj: Any?) { Log.d("qualara", obj.toString()) }
}
