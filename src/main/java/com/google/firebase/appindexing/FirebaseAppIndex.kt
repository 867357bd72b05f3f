package com.google.firebase.appindexing

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.WeakHashMap

/**
 * Stand-in for Firebase App Indexing (the library is not served here): the app's on-device index,
 * one entry per URL; an update adds an entry or replaces the one under the same URL. Nothing is
 * sent off the device.
 */
class FirebaseAppIndex private constructor() {
    private val entries = LinkedHashMap<String, Indexable>()

    fun update(vararg indexables: Indexable): Task<Void?> {
        synchronized(entries) { indexables.forEach { entries[it.url] = it } }
        return Tasks.forResult(null)
    }

    /** The entries indexed so far, in the order they were first added. */
    fun indexed(): List<Indexable> = synchronized(entries) { entries.values.toList() }

    companion object {
        private val instances = WeakHashMap<Context, FirebaseAppIndex>()

        /** One index per application. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAppIndex = synchronized(instances) {
            instances.getOrPut(context.applicationContext) { FirebaseAppIndex() }
        }
    }
}
