/*
 * Holds a database together with its own InstantConverter instance.
 */
package app.cache.query

import converter.InstantConverter
import app.database.Database

class DatabaseHolder(database: Database) {
    val database: Database = database
    val cache: InstantConverter = InstantConverter(5)
}
