package com.dorlavia.camscanner.activities

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class SingleEditActivitySaveSignatureClosure1x1(private val file: File, private val bytes: ByteArray) :
    suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        return try {
            val fos = FileOutputStream(file)
            fos.write(bytes)
            fos.close()
            Unit
        } catch(e: IOException) {
            Log.w("", "Cannot write to $file", e)
        }
    }
}
