package com.qualara.ui.activity

import com.miteto.bluetooth.client.Device

import p1.a_2

// Type token used to deserialize a stored Device
class DeviceTypeToken : a_2<Device>()
