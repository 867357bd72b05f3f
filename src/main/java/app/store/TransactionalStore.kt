package app.store

import com.apollographql.apollo3.api.ApolloResponse
import api.Mutation
import api.Query
import app.async.SwitchFunction0
import app.cache.sqlite.SqliteStatementWrapper
import app.flow2.MultiBranchSuspendLambda
import app.logging4.WafBlockLogger
import app.naming.Name
import app.network.auth.ResponseValidator
import app.network3.SettingsQueryLambda
import com.apollographql.apollo3.ApolloClient
import deferred.LazyFactory
import deferred.LazyValue
import com.apollographql.apollo3.exception.ApolloException as ApiException
import nodes.NodeDeclaration
import persistence.RoomDatabase
import receiver.ReceiverType
import scope.ScopeOwner
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * What initial, current and history hold depends on which constructor ran. Each method casts them
 * for one kind only and fails with a cast error on the others.
 */
abstract class TransactionalStore : NodeNavigator {

    // Tells which constructor built this instance; toString depends on it.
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

    constructor(owner: ScopeOwner, receiverType: ReceiverType, declaration: NodeDeclaration) {
        kind = 3
        initial = owner
        current = receiverType
        history = declaration
    }

    constructor(path: String, parent: TransactionalStore?, children: List<*>) {
        kind = 4
        initial = path
        current = parent
        history = children
    }

    /**
     * Kind 2: current is a flag for the statement being in use, and history lazily builds the
     * shared statement.
     */
    constructor(database: RoomDatabase) {
        kind = 2
        initial = database
        current = AtomicBoolean(false)
        history = LazyFactory.create(SwitchFunction0(29, this))
    }

    /**
     * Kind 0: history is an empty stack of earlier nodes, and current starts at root.
     */
    constructor(root: Any?) {
        kind = 0
        initial = root
        history = ArrayList<Any>()
        current = root
    }

    abstract fun onReset()

    /**
     * The stack is cleared before current goes back to root, so a later up() cannot return a node
     * from before the reset.
     */
    fun reset() {
        (history as ArrayList<*>).clear()
        current = initial
        onReset()
    }

    /**
     * Pushes the node being left so that up() can return to it.
     */
    override fun down(value: Any?) {
        (history as ArrayList<Any?>).add(current)
        current = value
    }

    override fun up() {
        current = ComposeHelpers.removeLast(history as ArrayList<*>)
    }

    override fun currentNode(): Any? {
        return current
    }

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
     * Only kind 3 has a name to show; the others use the default text.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> javaClass.simpleName + ": " + name()
            else -> super.toString()
        }
    }

    abstract fun createQuery(): String

    abstract fun name(): Name

    /**
     * Kind 2 only. The assertions throw when called on the main thread or inside a suspending
     * transaction.
     */
    fun compileStatement(): SqliteStatementWrapper {
        val sql = createQuery()
        val database = initial as RoomDatabase
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(sql)
    }

    fun releaseStatement(statement: SqliteStatementWrapper) {
        // Compared by identity. Only the shared lazy statement clears the in-use flag.
        if (statement === (history as LazyValue).value as SqliteStatementWrapper) {
            (current as AtomicBoolean).set(false)
        }
    }

    /**
     * Kind 1 only. An ApiException is logged under the operation name and then rethrown, so
     * callers still receive it. Any result that is not an ApolloResponse<*> fails the cast.
     */
    suspend fun executeTransaction(name: String, function: (Continuation<Any?>) -> Any?): Any? {
        val result = try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> function(continuation) } as ApolloResponse<*>
        } catch (e: ApiException) {
            (history as WafBlockLogger).logWafBlock(name, e)
            throw e
        }
        return (current as ResponseValidator).validate(result)
    }

    /**
     * Same flow as executeTransaction, but the response goes through map instead of validate.
     */
    suspend fun executeAndMap(name: String, block: (Continuation<Any?>) -> Any?): Any? {
        val result = try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(continuation) } as ApolloResponse<*>
        } catch (e: ApiException) {
            (history as WafBlockLogger).logWafBlock(name, e)
            throw e
        }
        return (current as ResponseValidator).map(result)
    }

    suspend fun executeOperation(query: Query<*, *>): Any? =
        executeTransaction(query.name(), SettingsQueryLambda(this, query, null, 0))

    suspend fun executeCommand(mutation: Mutation<*, *>): Any? =
        executeTransaction(mutation.name(), MultiBranchSuspendLambda(28, this, mutation, null))

    suspend fun executeCommandMapped(mutation: Mutation<*, *>): Any? {
        return executeAndMap(mutation.name(), MultiBranchSuspendLambda(29, this, mutation, null))
    }
}
