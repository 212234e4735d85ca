package com.qualara.data.response

/** A Bluetooth device bound to a user on the backend. */
data class BindBtDevice(
    var id: String? = null,
    var userId: String? = null,
    var deviceName: String? = null,
    var mac: String? = null
)
