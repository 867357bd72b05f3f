package app.datetime

import kotlinx.datetime.Instant

/** The instant this ISO-8601 text names, or null when it names none. */
fun String.parseOrNull(): Instant? = runCatching { Instant.parse(this) }.getOrNull()

/** The ISO-8601 text that [parseOrNull] reads back. */
fun Instant.serializeToString(): String = toString()
