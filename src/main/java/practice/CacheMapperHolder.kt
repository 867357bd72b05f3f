/*
 * Bundles a Cache and a DataMapper into one immutable holder so both can be passed together.
 */
package practice

import caching.Cache
import datamapping.DataMapper

class CacheMapperHolder(
    val cache: Cache,
    val dataMapper: DataMapper,
)
