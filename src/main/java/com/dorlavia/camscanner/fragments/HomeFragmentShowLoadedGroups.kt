/*
 * Suspend callback that calls updateNoDataListener only while the root view's context passes
 * Utils.contextIsValid; otherwise it does nothing.
 */
package com.dorlavia.camscanner.fragments

import com.dorlavia.camscanner.utils.Utils

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentShowLoadedGroups(private val fragment: HomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Utils.contextIsValid(fragment.binding.root.context)) {
            fragment.updateNoDataListener()
        }
    }

}
