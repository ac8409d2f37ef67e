package com.dorlavia.camscanner.activities

import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up the grid layout and adapter of the group document list.
 */
internal class GroupDocumentActivityShowDocumentGrid(
    private val activity: GroupDocumentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Two columns, scrolling vertically, in normal (not reversed) order.
        activity.binding.rvGroupDoc.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        activity.binding.rvGroupDoc.adapter = activity.adapter
    }
}
