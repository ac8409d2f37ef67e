/*
 * Groups a File with its name, path and a Long date value.
 */
package com.dorlavia.camscanner.models

import java.io.File

class FileModel(val name: String, val path: String, val file: File, val date: Long)
