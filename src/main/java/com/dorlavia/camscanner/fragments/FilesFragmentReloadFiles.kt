/*
 * Suspending block that reloads the fragment's saved-file data through populateMySavedFileData and
 * ignores its scope argument.
 */
package com.dorlavia.camscanner.fragments

import kotlinx.coroutines.CoroutineScope

internal class FilesFragmentReloadFiles(private val fragment: FilesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.populateMySavedFileData()
    }
}
