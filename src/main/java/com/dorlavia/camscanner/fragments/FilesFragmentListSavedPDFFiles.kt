/*
 * Builds the list of files in a PDFFiles folder as a suspending block that takes a coroutine scope
 * and never uses it. Above Android P the folder sits under the app's external "Files" directory.
 * On P and below it sits under the public Documents directory. In both cases the folder is created
 * if it is missing, then its entries are listed, sorted newest-modified first and returned as a
 * read-only copy.
 */
package com.dorlavia.camscanner.fragments

import android.os.Build
import android.os.Environment
import android.util.Log

import kotlinx.coroutines.CoroutineScope

import java.io.File

// File loading operations
internal class FilesFragmentListSavedPDFFiles(private val fragment: FilesFragment) : suspend (CoroutineScope) -> List<File> {
    override suspend fun invoke(scope: CoroutineScope): List<File> {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val containerFile = File(
                "${fragment.binding.root.context.getExternalFilesDir("Files")}/PDFFiles"
            )

            Log.d("DocumentScanner_", "DirectoryLog: ${containerFile.absolutePath}")

            if (!containerFile.exists()) {
                containerFile.mkdirs()
            }

            // listFiles returns null when the path is not a readable directory, for example if
            // mkdirs failed, and the result is then an empty list.
            val files = containerFile.listFiles()
            val list = mutableListOf<File>()

            files?.let { list.addAll(it) }
            if (list.size > 1) {
                list.sortByDescending { it.lastModified() }
            }
            list.toList()
        } else {
            val containerFile = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/PDFFiles"
            )

            Log.d("DocumentScanner_", "DirectoryLog: ${containerFile.absolutePath}")

            if (!containerFile.exists()) {
                containerFile.mkdirs()
            }

            val files = containerFile.listFiles()
            if (files != null && files.size > 1) {
                files.sortByDescending { it.lastModified() }
            }

            val list = mutableListOf<File>()

            files?.let { list.addAll(it) }
            if (list.size > 1) {
                list.sortByDescending { it.lastModified() }
            }

            list.toList()
        }
    }
}
