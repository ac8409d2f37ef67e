/*
 * Pairs a filter item id with a mutable selection flag.
 */
package com.dorlavia.camscanner.models

class FilterModel(val itemId: Int, var selection: Boolean)
