package com.qualara.ui.fragment

import androidx.viewpager2.widget.ViewPager2

// Page change callback for the home view pager; keeps the default handling.
class HomeFragmentPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    /**
     * Adds nothing beyond the base callback's handling.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}
