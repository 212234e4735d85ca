// Stand-in for XXPermissions: x0.b0(activity).p(permission)...t(callback) checks, then requests through a headless fragment.
package o2

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class x0 private constructor(private val activity: FragmentActivity) {
    private val perms = ArrayList<String>()

    fun p(permission: String) = apply { perms += permission }

    fun t(callback: h) {
        if (perms.all { ContextCompat.checkSelfPermission(activity, it) == PERMISSION_GRANTED }) {
            callback.b(ArrayList(perms), true)
            return
        }
        val f = PermissionFragment()
        f.perms = perms
        f.callback = callback
        activity.supportFragmentManager.beginTransaction().add(f, null).commitNowAllowingStateLoss()
    }

    companion object {
        fun b0(activity: FragmentActivity) = x0(activity)
    }
}

class PermissionFragment : Fragment() {
    internal var perms: List<String> = emptyList()
    internal var callback: h? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        else @Suppress("DEPRECATION") requestPermissions(perms.toTypedArray(), 1)
    }

    @Deprecated("")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val cb = callback ?: return
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        perms.forEach { p ->
            val i = permissions.indexOf(p)
            if (i >= 0 && grantResults.getOrNull(i) == PERMISSION_GRANTED) granted += p else denied += p
        }
        if (granted.isNotEmpty()) cb.b(granted, denied.isEmpty())
        // doNotAskAgain is always false in this stub, unlike XXPermissions, which passes true when
        // any denied permission is permanently denied and can no longer be asked for.
        if (denied.isNotEmpty()) cb.a(denied, false)
    }
}
