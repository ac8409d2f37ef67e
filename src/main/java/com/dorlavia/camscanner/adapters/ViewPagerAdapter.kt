/*
 * Feeds ViewPager2 from fragment instances added through addFrag instead of creating them per
 * page. Each fragment's hash code serves as its item ID, and getItemId and containsItem use that
 * same rule so the pager can track pages across inserts and removals. The fragment manager that
 * matches the host is kept for clearAllFrag.
 */
package com.dorlavia.camscanner.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter : FragmentStateAdapter {

    private val mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * The child manager is used when the host is a fragment and the support manager when it is an
     * activity.
     */
    private val fragmentManager: FragmentManager

    constructor(fragment: Fragment) : super(fragment) {
        this.fragmentManager = fragment.childFragmentManager
    }

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {
        this.fragmentManager = fragmentActivity.supportFragmentManager
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, so each position always yields the fragment that was added
        // for it.
        return mFragmentList[position]
    }

    fun addFrag(fragment: Fragment) {
        mFragmentList.add(fragment)
        // Only the newly appended last index is announced.
        notifyItemInserted(mFragmentList.size - 1)
    }

    fun removeFrag(index: Int) {
        mFragmentList.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clearAllFrag() {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Fragments are looked up by their simple class name as tag, and any not found under that
        // tag are skipped.
        for (i in mFragmentList.indices) {
            val fragment =
                fragmentManager.findFragmentByTag(mFragmentList.get(i).javaClass.getSimpleName())
            if (fragment != null)
                transaction.remove(fragment)
        }
        // commitNow applies the removals synchronously before the list is cleared and the pager is
        // refreshed.
        transaction.commitNow()
        mFragmentList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun getItemId(position: Int): Long {
        // The ID is derived from the hash code, and containsItem below must match it by the same
        // rule.
        return mFragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mFragmentList.any { it.hashCode().toLong() == itemId }
    }
}
