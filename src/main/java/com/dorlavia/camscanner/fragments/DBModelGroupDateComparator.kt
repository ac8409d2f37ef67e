/*
 * Supplies the newest-first Comparator that the group-loading code uses to sort group lists.
 */
package com.dorlavia.camscanner.fragments

import com.dorlavia.camscanner.models.DBModel

import java.util.Comparator

// Orders groups by date, newest first
internal class DBModelGroupDateComparator : Comparator<DBModel> {
    override fun compare(o1: DBModel, o2: DBModel): Int {
        // Swapping o2 and o1 reverses the ascending order that compareValues gives.
        return compareValues(o2.group_date, o1.group_date)
    }

}
