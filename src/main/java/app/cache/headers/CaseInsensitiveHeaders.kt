/*
 * Adapts a HeaderList to StringMultiMap. getAll reads a header's values by name, and entries
 * builds a new name-to-values map on each access, merging names that differ only in case.
 */
package app.cache.headers

import httpcore.HeaderList
import stringvalues.StringMultiMap
import java.util.Locale
import java.util.TreeMap

/** Exposes [headers] as string values whose names are matched case-insensitively. */
class CaseInsensitiveHeaders(@JvmField val headers: HeaderList) : StringMultiMap {
    override fun getAll(name: String): List<String>? {
        val values = headers.values(name)
        // An absent header yields null rather than an empty list.
        return values.ifEmpty { null }
    }

    override fun isCaseInsensitive(): Boolean = true

    override val entries: Set<Map.Entry<String, List<String>>>
        get() {
            val result = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
            val source = headers
            for (i in 0 until source.size()) {
                val key = source.name(i)
                // Keys are lowercased, so "Accept: a" and "accept: b" become one entry "accept"
                // holding [a, b], in header order.
                val lowercaseKey = key.lowercase(Locale.US)
                val group = result.getOrPut(lowercaseKey) { ArrayList(2) }
                group.add(source.value(i))
            }
            return result.entries
        }
}
