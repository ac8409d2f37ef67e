/*
 * Fetches the groups for Constant.current_tag, or every group when the tag is "All Docs", then
 * sorts them newest first and returns them.
 */
package com.dorlavia.camscanner.fragments

import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.Constant

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentLoadGroups(private val fragment: HomeFragment) :
    suspend (CoroutineScope) -> List<DBModel> {
    override suspend fun invoke(scope: CoroutineScope): List<DBModel> {
        var arrayList: ArrayList<DBModel> = if (Constant.current_tag == "All Docs") {
            fragment.dbHelper!!.allGroups
        } else {
            fragment.dbHelper!!.getGroupsByTag(Constant.current_tag)
        }
        if (arrayList.size > 1) {
            arrayList.sortWith(DBModelGroupDateComparator())
        }

        // toList makes a copy, so later changes to the fetched list do not reach callers.
        return arrayList.toList()
    }

}
