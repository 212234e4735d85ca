/*
 * Implements h with a b that ignores the permissions and allGranted.
 */
package com.qualara.ui.activity

import o2.h

class PermissionCallback : h {

    override fun b(permissions: List<String>, allGranted: Boolean) {
    }
}
