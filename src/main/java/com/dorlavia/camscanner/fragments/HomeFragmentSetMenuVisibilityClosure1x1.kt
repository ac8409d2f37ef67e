package com.dorlavia.camscanner.fragments

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentSetMenuVisibilityClosure1x1(private val fragment: HomeFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setAllGroupAdapter()
    }

}
