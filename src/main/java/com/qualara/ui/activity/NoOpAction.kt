/*
 * A shared () -> Unit whose invoke does nothing.
 */
package com.qualara.ui.activity

internal object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
