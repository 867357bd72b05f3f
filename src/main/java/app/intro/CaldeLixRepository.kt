package app.intro

import app.cache2.PostContentStore
import app.mapping5.DataMapper
import app.network.apollo.ApolloQueryHandler

/**
 * Bundles a query service, content store and mapper; CaldeLixContentMapping reads the store and
 * mapper.
 */
class CaldeLixRepository(
    val service: ApolloQueryHandler,
    val dataStore: PostContentStore,
    val dataMapper: DataMapper,
)
