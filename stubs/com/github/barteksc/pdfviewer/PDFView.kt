// Stand-in for com.github.barteksc:android-pdf-viewer (its pdfium native library cannot run here): it DRAWS NOTHING;
// load() only opens the file through iText (with the password) and reports onLoad(pageCount) or onError.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import com.shockwave.pdfium.PdfPasswordException
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun fromFile(file: File) = Configurator(file)

    class Configurator(private val file: File) {
        private var password: String? = null
        private var onError: ((Throwable) -> Unit)? = null
        private var onLoad: ((Int) -> Unit)? = null

        fun password(password: String?) = apply { this.password = password }

        fun onError(listener: (Throwable) -> Unit) = apply { onError = listener }

        fun onLoad(listener: (nbPages: Int) -> Unit) = apply { onLoad = listener }

        fun load() {
            // The file is opened on the caller's thread, and the listeners run before load()
            // returns. The library decodes in a background task and reports later.
            val pageCount = try {
                val reader = PdfReader(file.absolutePath, password?.toByteArray())
                reader.numberOfPages.also { reader.close() }
            } catch (e: BadPasswordException) {
                onError?.invoke(PdfPasswordException(e.message))
                return
            } catch (e: Exception) {
                onError?.invoke(e)
                return
            }
            onLoad?.invoke(pageCount)
        }
    }
}
