/*
 * Writes the given bytes to the given file, logging rather than throwing any IOException.
 */
package com.dorlavia.camscanner.activities

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class SingleEditActivityWriteSignatureFile(private val file: File, private val bytes: ByteArray) :
    suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        // Yields Unit on success or Log.w's Int after a failure, hence Any.
        return try {
            FileOutputStream(file).use { it.write(bytes) }
        } catch(e: IOException) {
            Log.w("", "Cannot write to $file", e)
        }
    }
}
