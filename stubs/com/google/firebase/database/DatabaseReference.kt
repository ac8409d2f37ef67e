// Stand-in for com.google.firebase:firebase-database (not served by Maven Central): a path into the in-memory Tree.
package com.google.firebase.database

class DatabaseReference internal constructor(private val path: List<String>) {

    val key: String? get() = path.lastOrNull()

    fun child(path: String) = DatabaseReference(this.path + segments(path))

    /** A child with a new unique key that sorts after every earlier one. */
    fun push() = child("-%012d".format(++pushCount))

    /** Writes every value at its relative path (a null value deletes), then notifies the listeners once. */
    fun updateChildren(update: Map<String, Any?>) {
        Tree.write(update.entries.associate { (relative, value) -> path + segments(relative) to value })
    }

    fun addValueEventListener(listener: ValueEventListener) = Tree.listen(path, listener)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = Tree.deliver(path, listener)

    private companion object {
        var pushCount = 0L
    }
}
