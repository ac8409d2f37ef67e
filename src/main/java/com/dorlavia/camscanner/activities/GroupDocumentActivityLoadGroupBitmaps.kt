/*
 * Looks up the group's documents through the activity's database helper and decodes each stored
 * image path into a bitmap, in the order the helper returns them. It appends to the caller's list
 * and returns that same list, so any entries already in it stay ahead of the new ones.
 */
package com.dorlavia.camscanner.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorlavia.camscanner.models.DBModel
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * Collects all group document bitmaps from disk.
 */
internal class GroupDocumentActivityLoadGroupBitmaps(
    private val activity: GroupDocumentActivity,
    private val bitmapValues: ArrayList<Bitmap>
) : suspend (CoroutineScope) -> ArrayList<Bitmap> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<Bitmap> {
        // Spaces are stripped from the group name before the lookup, so "My Docs" is queried as
        // "MyDocs".
        val groupArray: ArrayList<DBModel> = activity.dataBaseHelper!!.getGroupDocs(activity.groupName.replace(" ", ""))
        groupArray.forEach { groupDocumentModel ->
            try {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                bitmapValues.add(FileInputStream(groupDocumentModel.group_doc_img).use { BitmapFactory.decodeStream(it, null, options) }!!)
            }catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmapValues
    }
}
