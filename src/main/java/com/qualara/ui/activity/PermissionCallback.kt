package com.qualara.ui.activity

import o2.h_2

/**
 * Discards the result, whether or not all permissions were granted.
 */
class PermissionCallback : h_2 {

    override fun b(permissions: List<String>, allGranted: Boolean) {
    }
}
