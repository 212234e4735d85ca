package com.qualara.ui.activity

import com.miteto.bluetooth.client.Device

import com.google.gson.reflect.TypeToken

// Type token used to deserialize a stored Device
class InitViewDeviceTypeToken : TypeToken<Device>()
