// Stand-in for com.google.firebase:firebase-database (not served by Maven Central): value listener and its error.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

/** Never raised here: the in-memory database has no server that could refuse a read. */
class DatabaseError private constructor()
