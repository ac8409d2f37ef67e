/*
 * Suspend callback that only rebuilds the fragment's group adapter and ignores the coroutine scope
 * it receives.
 */
package com.dorlavia.camscanner.fragments

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentReloadGroups(private val fragment: HomeFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setAllGroupAdapter()
    }

}
