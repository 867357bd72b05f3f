package app.store

import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException

/**
 * The base of the app's GraphQL repositories (kind 1: client, validator and WAF logger) and of the
 * route tree nodes (kind 4: path, parent and children). R8 had merged Compose's AbstractApplier
 * (kind 0), Room's SharedSQLiteStatement (kind 2) and a scope declaration (kind 3) into this class;
 * nothing in the app builds those kinds, and their libraries hold them.
 */
abstract class TransactionalStore {

    // Tells which constructor built this instance.
    @JvmField
    val kind: Int

    @JvmField
    val initial: Any?

    @JvmField
    var current: Any?

    @JvmField
    val history: Any?

    constructor(apolloClient: ApolloClient, responseValidator: ResponseValidator, awsWafChecker: WafBlockLogger) {
        kind = 1
        initial = apolloClient
        current = responseValidator
        history = awsWafChecker
    }

    constructor(path: String, parent: TransactionalStore?, children: List<*>) {
        kind = 4
        initial = path
        current = parent
        history = children
        // A child whose static init ran inside its parent's got a null parent; it gets this one.
        children.forEach { (it as? TransactionalStore)?.current = this }
    }

    // Kind 1: the names the repositories read the three parts under.
    val apolloClient: ApolloClient get() = initial as ApolloClient
    val client: ApolloClient get() = initial as ApolloClient
    val responseValidator: ResponseValidator get() = current as ResponseValidator
    val validator: ResponseValidator get() = current as ResponseValidator
    val awsWafChecker: WafBlockLogger get() = history as WafBlockLogger
    val wafChecker: WafBlockLogger get() = history as WafBlockLogger

    fun getParent(): TransactionalStore? {
        return current as TransactionalStore?
    }

    fun getPath(): String? {
        return initial as String?
    }

    fun getHistory(): List<*> {
        return history as List<*>
    }

    /**
     * Kind 1 only. An ApolloException is logged under the operation name and then rethrown, so
     * callers still receive it.
     */
    suspend fun <D : com.apollographql.apollo3.api.Operation.Data> executeTransaction(name: String, function: suspend () -> ApolloResponse<D>): ApolloResponse<D> {
        val result = try {
            function()
        } catch (e: ApolloException) {
            (history as WafBlockLogger).logWafBlock(name, e)
            throw e
        }
        return (current as ResponseValidator).validate(result)
    }

    /**
     * Same flow as executeTransaction, but the response goes through map instead of validate.
     */
    suspend fun <D : com.apollographql.apollo3.api.Operation.Data> executeAndMap(name: String, block: suspend () -> ApolloResponse<D>): ApolloResponse<D> {
        val result = try {
            block()
        } catch (e: ApolloException) {
            (history as WafBlockLogger).logWafBlock(name, e)
            throw e
        }
        return (current as ResponseValidator).map(result)
    }

    suspend fun <D : Query.Data> executeOperation(operation: Query<D>): ApolloResponse<D> =
        executeTransaction(operation.name()) { apolloClient.query(operation).execute() }

    suspend fun <D : Mutation.Data> executeCommand(operation: Mutation<D>): ApolloResponse<D> =
        executeTransaction(operation.name()) { apolloClient.mutation(operation).execute() }

    suspend fun <D : Mutation.Data> executeCommandMapped(operation: Mutation<D>): ApolloResponse<D> =
        executeAndMap(operation.name()) { apolloClient.mutation(operation).execute() }
}
