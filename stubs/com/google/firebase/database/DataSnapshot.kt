// Stand-in for com.google.firebase:firebase-database (not served by Maven Central): a copy of one node of the Tree.
package com.google.firebase.database

class DataSnapshot internal constructor(val value: Any?) {

    fun exists() = value != null

    fun child(path: String) = DataSnapshot(segments(path).fold(value) { node, key -> (node as? Map<*, *>)?.get(key) })

    fun hasChild(path: String) = child(path).exists()
}
