package com.qualara.ui.fragment

import com.qualara.data.response.BindBtDevice
import p1.a_2

// Captures the generic list type used when parsing bound devices.
class BindDeviceListToken : a_2<ArrayList<BindBtDevice>>()
