/*
 * Stores scanned documents in SQLite. AllGroups holds one row per group, and each group's pages
 * live in their own table, whose quoted name table() derives from the group name. Callers create a
 * group's page table with createDocTable before adding pages to it. The delete and rename methods
 * keep the group row and its table in step, and getGroupDocs joins a group's row to its pages in
 * code by matching the space-free name.
 */
package com.dorlavia.camscanner.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.widget.Toast
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.models.DBModel

// One master table of groups plus one page table per group, named after the group without spaces
class DBHelper(context: Context) : SQLiteOpenHelper(context, "CamScanner.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // group_name is UNIQUE, so addGroup with a name already present inserts nothing:
        // SQLiteDatabase.insert returns -1 instead of throwing.
        db.execSQL("CREATE TABLE AllGroups (group_name TEXT UNIQUE, group_date TEXT, group_first_img TEXT, group_tag TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Drops spaces, doubles inner quotes and wraps the result in quotes, so any name becomes a
     * valid identifier. For example, My "A" doc becomes "My""A""doc". Names that differ only in
     * spaces, such as A B and AB, share one table.
     */
    private fun table(groupName: String) = "\"" + groupName.replace(" ", "").replace("\"", "\"\"") + "\""

    fun createDocTable(groupName: String) {
        writableDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS ${table(groupName)} (group_doc_img TEXT, group_doc_name TEXT, group_doc_note TEXT, group_doc_tag TEXT)"
        )
    }

    fun addGroup(model: DBModel) {
        val values = ContentValues()
        values.put("group_name", model.group_name)
        values.put("group_date", model.group_date)
        values.put("group_first_img", model.group_first_img)
        values.put("group_tag", model.group_tag)
        writableDatabase.insert("AllGroups", null, values)
    }

    fun addGroupDoc(groupName: String, imgPath: String, docName: String, note: String, tag: String) {
        val values = ContentValues()
        values.put("group_doc_img", imgPath)
        values.put("group_doc_name", docName)
        values.put("group_doc_note", note)
        values.put("group_doc_tag", tag)
        // The table must already exist; otherwise insert fails and returns -1 without adding the
        // page.
        writableDatabase.insert(table(groupName), null, values)
    }

    private fun readGroup(cursor: Cursor) = DBModel(
        cursor.getString(cursor.getColumnIndexOrThrow("group_name")),
        cursor.getString(cursor.getColumnIndexOrThrow("group_date")),
        cursor.getString(cursor.getColumnIndexOrThrow("group_first_img")),
        cursor.getString(cursor.getColumnIndexOrThrow("group_tag"))
    )

    private fun queryGroups(selection: String?, args: Array<String>?): ArrayList<DBModel> {
        val list = ArrayList<DBModel>()
        readableDatabase.query("AllGroups", null, selection, args, null, null, null).use { cursor ->
            while (cursor.moveToNext()) list.add(readGroup(cursor))
        }
        return list
    }

    val allGroups: ArrayList<DBModel>
        get() = queryGroups(null, null)

    fun getGroupsByTag(tag: String): ArrayList<DBModel> = queryGroups("group_tag = ?", arrayOf(tag))

    // Pages of a group in the order they were added; each row also carries its group's name, date and thumbnail
    fun getGroupDocs(tableName: String): ArrayList<DBModel> {
        // The argument is the space-free table name, so the group row is found by removing spaces
        // from group_name too. With no match, the pages keep tableName as their group name and
        // have no date or thumbnail.
        val group = queryGroups("replace(group_name, ' ', '') = ?", arrayOf(tableName)).firstOrNull()
        val list = ArrayList<DBModel>()
        readableDatabase.rawQuery("SELECT * FROM ${table(tableName)} ORDER BY rowid", null).use { cursor ->
            while (cursor.moveToNext()) {
                val page = DBModel(
                    group?.group_name ?: tableName,
                    group?.group_date,
                    group?.group_first_img,
                    cursor.getString(cursor.getColumnIndexOrThrow("group_doc_tag"))
                )
                page.group_doc_img = cursor.getString(cursor.getColumnIndexOrThrow("group_doc_img"))
                page.group_doc_name = cursor.getString(cursor.getColumnIndexOrThrow("group_doc_name"))
                list.add(page)
            }
        }
        return list
    }

    fun deleteGroup(groupName: String?) {
        val name = groupName ?: return
        val db = writableDatabase
        db.delete("AllGroups", "group_name = ?", arrayOf(name))
        db.execSQL("DROP TABLE IF EXISTS ${table(name)}")
    }

    // The group's last page was deleted: the group goes from the list of all groups
    fun deleteGroupFromAll(groupName: String?) {
        deleteGroup(groupName)
    }

    // key is the page's image path or its document name; the group thumbnail moves to the first page left
    fun deleteSingleDoc(groupName: String?, key: String?) {
        val name = groupName ?: return
        val db = writableDatabase
        // The key is bound to both columns, so each row whose image path or name equals it is
        // removed, duplicates included.
        db.delete(table(name), "group_doc_img = ? OR group_doc_name = ?", arrayOf(key, key))
        // Sets the thumbnail to the image of the lowest remaining rowid. With no page left, the
        // subquery yields NULL and the thumbnail becomes null.
        db.execSQL(
            "UPDATE AllGroups SET group_first_img = (SELECT group_doc_img FROM ${table(name)} ORDER BY rowid LIMIT 1) WHERE group_name = ?",
            arrayOf(name)
        )
    }

    // Renames the group and its page table; a name already in use is refused with a message
    fun updateGroupName(context: Context, oldName: String, newName: String) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Compared without case because SQLite table names are case-insensitive. Renaming My
            // Doc to mydoc therefore keeps the table and only changes group_name.
            if (!table(oldName).equals(table(newName), ignoreCase = true)) {
                db.execSQL("ALTER TABLE ${table(oldName)} RENAME TO ${table(newName)}")
            }
            val values = ContentValues()
            values.put("group_name", newName)
            db.update("AllGroups", values, "group_name = ?", arrayOf(oldName))
            // A clash in the ALTER (the target table exists) or in the UNIQUE group_name update
            // throws SQLiteException. This line is then skipped and endTransaction rolls both
            // changes back.
            db.setTransactionSuccessful()
        } catch (e: SQLiteException) {
            Toast.makeText(context, context.getString(R.string.document_name_already_exist), Toast.LENGTH_SHORT).show()
        } finally {
            db.endTransaction()
        }
    }
}
