/*
 * One MMKV instance under a fixed ID, created once on first use, even across threads.
 */
package com.qualara.app.ext

import com.tencent.mmkv.MMKV

val mmkv: MMKV by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    MMKV.mmkvWithID("app_mmkv_storage")
}
