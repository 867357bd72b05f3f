/*
 * Wraps a SharedPreferences so reads stay within an optional key set, where null allows every key.
 * getAllValues keeps only allowed keys and turns string sets into lists. getStringSet checks the
 * key first and returns a mutable copy.
 */
package app.coroutine4

import android.content.SharedPreferences

class MigrationPreferences(private val prefs:SharedPreferences, private val allowedKeys: Set<String>?) {
    fun checkKeyAllowed(key:String){check(allowedKeys==null || allowedKeys.contains(key)){"Can't access key outside migration: " + key}}

    fun getAllValues():Map<String,Any?> = prefs.all.filter{allowedKeys?.contains(it.key) ?: true}.mapValues { if(it.value is Set<*>) (it.value as Set<*>).toList() else it.value }

    fun getStringSet(key:String, defaultValue:Set<String>?):MutableSet<String>?=checkKeyAllowed(key).run{
        prefs.getStringSet(key, defaultValue)?.toMutableSet()
    }
}
