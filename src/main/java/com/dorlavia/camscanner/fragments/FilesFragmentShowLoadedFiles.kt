/*
 * Suspending block that calls the fragment's updateNoDataListener only when Utils.contextIsValid
 * accepts the binding root's context, and otherwise does nothing; the scope goes unused.
 */
package com.dorlavia.camscanner.fragments

import com.dorlavia.camscanner.utils.Utils

import kotlinx.coroutines.CoroutineScope

internal class FilesFragmentShowLoadedFiles(private val fragment: FilesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentContext = fragment.binding.root.context

        // Check if context is valid before accessing resources
        if (Utils.contextIsValid(currentContext)) {
            fragment.updateNoDataListener()
        }
    }
}
