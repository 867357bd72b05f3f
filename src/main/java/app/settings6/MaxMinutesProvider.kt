package app.settings6

import app.util.optional.AccountApi

/**
 * The most minutes the add time sheet offers to add to a session (its picker lists 1 to this many
 * minutes after Off). The tree gives no figure; an hour is taken.
 */
object MaxMinutesProvider : AccountApi {
    override val value: Any = 60

    operator fun invoke(): Int = value as Int
}
