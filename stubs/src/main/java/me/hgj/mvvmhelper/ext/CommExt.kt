// Stand-in for mvvmhelper's ext helpers (log, main thread, dp, version, Gson JSON, start activity, clicks, countdown...).
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.base.a

/** Log. */
object m_2 {
    fun f(msg: Any?) { Log.d("qualara", msg.toString()) }
}

/** Runs on the main thread (now when already there). */
object q_2 {
    private val main = Handler(Looper.getMainLooper())
    fun b(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}

/** dp to px. */
object g_2 {
    fun f(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/** App version name. */
object d_2 {
    fun e(ctx: Context): String = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
}

private val gson = Gson()

fun f(): Gson = gson

fun Any?.u(): String = gson.toJson(this)

inline fun <reified T> String.toEntity(): T? =
    try { f().fromJson(this, T::class.java) } catch (e: Exception) { null }

inline fun <reified T> String.toArrayEntity(): ArrayList<T>? = try {
    f().fromJson<ArrayList<T>>(this, TypeToken.getParameterized(ArrayList::class.java, T::class.java).type)
} catch (e: Exception) { null }

fun Activity.y(cls: Class<*>) = startActivity(Intent(this, cls))

fun Fragment.y(cls: Class<*>) = startActivity(Intent(requireContext(), cls))

/** Transparent status bar, layout under it. */
fun s(activity: Activity) {
    activity.window.statusBarColor = Color.TRANSPARENT
    val d = activity.window.decorView
    d.systemUiVisibility = d.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun k(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener(onClick) }
}

/** Countdown: onTick(total), onTick(total - 1) ... onTick(1) a second apart, then onFinish a second later. */
fun b(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
    val h = Handler(Looper.getMainLooper())
    var left = total
    object : Runnable {
        override fun run() {
            if (left > 0) { onTick(left--); h.postDelayed(this, 1000) } else onFinish()
        }
    }.run()
}

fun i(@StringRes id: Int): String = a().getString(id)

fun RecyclerView.d(): RecyclerView = apply { layoutManager = LinearLayoutManager(context) }

fun SmartRefreshLayout.j(onRefresh: () -> Unit): SmartRefreshLayout = apply { setOnRefreshListener { onRefresh() } }
