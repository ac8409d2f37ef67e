// Stand-in for com.lcw.library:imagepicker (not served by Maven Central): only the members the app calls.
package com.lcw.library.imagepicker.manager

/** The paths picked so far. */
class SelectionManager private constructor() {
    val selected = ArrayList<String>()

    fun removeAll() = selected.clear()

    companion object {
        private val instance = SelectionManager()
        @JvmStatic fun getInstance() = instance
    }
}
