package app.datetime

import kotlinx.datetime.Instant as Timestamp

/** The instant this ISO-8601 text names, or null when it names none. */
fun String.parseOrNull(): Timestamp? = runCatching { Timestamp.parse(this) }.getOrNull()

/** The ISO-8601 text that [parseOrNull] reads back. */
fun Timestamp.serializeToString(): String = toString()
