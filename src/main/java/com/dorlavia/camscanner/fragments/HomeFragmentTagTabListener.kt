package com.dorlavia.camscanner.fragments

import com.dorlavia.camscanner.utils.Constant
import com.google.android.material.tabs.TabLayout

class HomeFragmentTagTabListener internal constructor(
    private val tabList: Array<String>,
    private val fragment: HomeFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Update current tag based on the selected tab
        Constant.current_tag = tabList[tab.position]

        // Adjust position for adapter if needed
        val adjustedPosition = if (tab.position == 0) tab.position else tab.position - 1
        // Tabs 0 and 1 both give position 0; any later tab n gives n-1, so tab 3 gives 2.
        fragment.position = adjustedPosition

        // Update data based on the selected tag
        fragment.setAllGroupAdapter()
    }

    /**
     * Unselect and reselect need no action.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
