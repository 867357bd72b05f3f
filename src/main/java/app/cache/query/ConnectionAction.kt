/*
 * Invoked with a connection, this picks a branch by caseIndex: 0 and 2 call owner.first.g, 1
 * returns BeanLambdaSingle.runBatch's result, and any other value calls owner.second.g; the
 * non-batch branches return Unit.
 */
package app.cache.query

import kotlin.jvm.functions.Function1

class ConnectionAction(
    val owner: BeanLambdaSingle,
    val args: List<Any?>,
    val caseIndex: Int
) : Function1<gc.a, Any?> {
    override fun invoke(p1: gc.a): Any? {
        if(caseIndex == 0){
            owner.first.g(p1, args)
            return Unit
        } else if (caseIndex == 1) {
            return BeanLambdaSingle.runBatch(owner, args, p1)
        } else if (caseIndex == 2) {
            owner.first.g(p1, args)
            return Unit
        } else {
            owner.second.g(p1, args)
            return Unit
        }
    }
}
