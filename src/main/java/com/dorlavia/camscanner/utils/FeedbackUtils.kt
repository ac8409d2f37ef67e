package com.dorlavia.camscanner.utils

import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import java.io.File
import java.io.IOException

object FeedbackUtils {

    // True when the PDF cannot be opened without a user password
    fun checkPasswordProtectedFile(file: File): Boolean {
        return try {
            PdfReader(file.absolutePath).close()
            false
        } catch (e: BadPasswordException) {
            true
        } catch (e: IOException) {
            false
        }
    }
}
