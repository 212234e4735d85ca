package com.qualara.ui.fragment

import com.qualara.data.response.BindBtDevice
import com.google.gson.reflect.TypeToken

// Captures the generic list type used when parsing bound devices.
class BindDeviceListToken : TypeToken<ArrayList<BindBtDevice>>()
