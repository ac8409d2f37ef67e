// Stand-in for com.shockwave.pdfium (pdfium-android, a native library that cannot run here): the wrong-password error.
package com.shockwave.pdfium

import java.io.IOException

class PdfPasswordException(message: String?) : IOException(message)
