/*
 * Holds the given u_2 database together with its own ConverterCache instance.
 */
package app.cache.query

import ub.u_2

class DatabaseHolder2(
    val database: u_2
) {
    val cache = ConverterCache(13)
}
