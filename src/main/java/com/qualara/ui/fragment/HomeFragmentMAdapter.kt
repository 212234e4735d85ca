package com.qualara.ui.fragment

import com.qualara.ui.adapter.HasBtDeviceAdapter

// Creates the adapter for the fragment's lazily initialized device list.
object HomeFragmentMAdapter : () -> HasBtDeviceAdapter {
    /**
     * Each call builds a new, separate adapter.
     */
    override fun invoke(): HasBtDeviceAdapter = HasBtDeviceAdapter()
}
