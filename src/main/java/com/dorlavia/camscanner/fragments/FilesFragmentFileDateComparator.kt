/*
 * Casts both elements to FileModel, so sorting a list of any other type throws ClassCastException.
 */
package com.dorlavia.camscanner.fragments

import com.dorlavia.camscanner.models.FileModel

// Orders file models newest first
class FilesFragmentFileDateComparator<T> : Comparator<T> {
    override fun compare(file1: T, file2: T): Int {
        return compareValues((file2 as FileModel).date, (file1 as FileModel).date)
    }
}
