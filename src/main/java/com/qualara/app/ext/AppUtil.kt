/*
 * Gathers top-level helpers. They read the channel from manifest meta-data and the SIM serial and
 * IMEI from TelephonyManager. They also wire a CustomToolBar back button, share text through a
 * chooser and pass values to k_2. The hardware reads fall back to empty strings instead of
 * throwing.
 */
package com.qualara.app.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import com.qualara.R
import com.qualara.app.widget.CustomToolBar
import com.umeng.socialize.utils.ContextUtil
import me.hgj.mvvmhelper.base.a
import p2.k_2

fun getUmengChannel(): String? {
    // Returns an empty string if the package lookup fails and null if the key is absent.
    var value: String? = ""
    try {
        // GET_META_DATA is needed, otherwise metaData is not filled in on the returned
        // ApplicationInfo.
        val appInfo =
            a().packageManager
                .getApplicationInfo(ContextUtil.getPackageName(), PackageManager.GET_META_DATA)
        if (appInfo != null) {
            value = appInfo.metaData.getString("UMENG_CHANNEL")
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return value
}

/**
 * 获取sim卡的序列号
 */
fun getSimSerial(): String {
    var sim = ""
    // A null service skips the read, so the empty string is returned.
    val tm = a().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    if (tm != null) {
        // Without a ready SIM, or without the right to read it (Android 10 on), an empty string is returned.
        if (TelephonyManager.SIM_STATE_READY == tm.simState) { //判断是否插入sim卡
            sim = try { tm.simSerialNumber } catch (e: SecurityException) { "" }
        }
    }
    return sim
}

/**
 * 获取IMEI(卡槽1，默认)
 */
fun getImeiForSlot(slotId: Int=0): String {
    // Goes through the reflective path rather than getImeiFromContext, so failures give an empty
    // string instead of an exception. Slot 0 is the first SIM slot.
    return getImeiReflect(a(),slotId)
}


/**
 * Calls getImei(int) directly, which exists from API 26. Here a missing permission surfaces as a
 * thrown SecurityException.
 */
@SuppressLint("HardwareIds", "MissingPermission")
private fun getImeiFromContext(ctx: Context,slotId: Int=0): String {
    val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return tm.getImei(slotId)
}

/**
 * 反射获取IMEI
 */
@SuppressLint("HardwareIds")
private fun getImeiReflect(ctx: Context,slotId: Int=0): String {
    // Any failure, such as a missing method or permission, yields an empty string.
    return try {
        val manager =
            ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val method = manager.javaClass.getMethod("getImei", Int::class.java)
        // A null result from invoke fails the cast to String and also lands in the catch.
        method.invoke(manager, slotId) as String
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * The defaults give a placeholder title and the ic_back icon, so only onBack is required.
 */
fun CustomToolBar.initBack(
    titleStr: String = "标题",
    backImg: Int = R.drawable.ic_back,
    onBack: (toolbar: CustomToolBar) -> Unit
): CustomToolBar {
    setCenterTitle(titleStr)
    baseToolBar.setNavigationIcon(backImg)
    // The listener passes this toolbar back, and returning it allows chained calls.
    baseToolBar.setNavigationOnClickListener { onBack(this) }
    return this
}


/**
 * 分享纯文本
 */
fun shareText(activity: Activity, content:String){
        // Builds an ACTION_SEND intent with plain text in EXTRA_TEXT. Empty content still opens
        // the chooser.
        val textIntent:Intent =   Intent()
        textIntent.setAction(Intent.ACTION_SEND)
        textIntent.putExtra(Intent.EXTRA_TEXT,content)
        textIntent.setType("text/plain")
        // The chooser lets the user pick the target app for each share.
        activity.startActivity(Intent.createChooser(textIntent,"分享到"))
    }

/**
 * log 输出
 */
fun logObject(obj:Any?){
    // Hands obj, possibly null, straight to k_2.v with no formatting here.
    k_2.v(obj)
}

fun logString(obj:String?){
    k_2.u(obj)
}
