// Stand-in for com.google.firebase:firebase-database (not served by Maven Central): an in-process tree database
// kept in memory (no server, starts empty); only the members the app calls.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

class FirebaseDatabase private constructor() {

    fun getReference(path: String) = DatabaseReference(segments(path))

    companion object {
        private val instance = FirebaseDatabase()

        fun getInstance() = instance
    }
}

internal fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }

/** The shared tree (nested maps) and its value listeners; snapshots get copies, delivered on the main thread. */
internal object Tree {
    private val root = HashMap<String, Any>()
    private val listeners = ArrayList<Pair<List<String>, ValueEventListener>>()

    fun write(updates: Map<List<String>, Any?>) {
        for ((path, value) in updates) {
            var node = root
            for (key in path.dropLast(1)) {
                @Suppress("UNCHECKED_CAST")
                node = node[key] as? HashMap<String, Any> ?: HashMap<String, Any>().also { node[key] = it }
            }
            val copy = copy(value)
            if (copy == null) node.remove(path.last()) else node[path.last()] = copy
        }
        listeners.filter { (at, _) -> updates.keys.any { it.startsWith(at) || at.startsWith(it) } }
            .forEach { (at, listener) -> deliver(at, listener) }
    }

    fun listen(path: List<String>, listener: ValueEventListener) {
        listeners += path to listener
        deliver(path, listener)
    }

    fun deliver(path: List<String>, listener: ValueEventListener) {
        Handler(Looper.getMainLooper()).post { listener.onDataChange(DataSnapshot(read(path))) }
    }

    private fun read(path: List<String>) = copy(path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) })

    /** Deep copy; a node without children does not exist (null). */
    private fun copy(value: Any?): Any? = if (value is Map<*, *>) {
        HashMap<String, Any>().apply { value.forEach { (k, v) -> copy(v)?.let { put(k.toString(), it) } } }.ifEmpty { null }
    } else value

    private fun List<String>.startsWith(prefix: List<String>) = size >= prefix.size && subList(0, prefix.size) == prefix
}
