/*
 * Routes one delegate object through three functional interfaces, choosing the delegate's real
 * type by the integer kind and casting before each call. apply serves most kinds, test serves
 * kinds 9 to 11, and combine ignores kind and always calls the delegate as a four-argument
 * ListItem. Any kind not listed falls to PackMapper, so a delegate whose type does not match its
 * kind fails with ClassCastException only when it is called.
 */
package app.cache2

/**
 * Adapts one of several function objects, selected by [kind], to the functional
 * interfaces this class implements.
 */
class MultiFunctionAdapter(
    val delegate: app.lambdas.Delegate,
    val kind: Int,
) : app.functions.Consumer3, app.functions.Predicate2, app.functions.Mapper {

    /**
     * Kinds 9 to 12, 26, any kind above 28 and negative kinds reach PackMapper here, and several
     * kinds share one type: for example 2, 3 and 4 all invoke ResultMapper2 on the same input.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            0 -> (delegate as app.search.DispatchLambda)(input)
            1 -> (delegate as app.cache.query.DatabaseQueryTask)(input)
            2 -> (delegate as ResultMapper2)(input)
            3 -> (delegate as ResultMapper2)(input)
            4 -> (delegate as ResultMapper2)(input)
            5 -> (delegate as app.quavevia.QuaveViaCallback)(input)
            6 -> (delegate as app.quavevia.QuaveViaCallback)(input)
            7 -> (delegate as app.quavevia.QuaveViaCallback)(input)
            8 -> (delegate as app.cache.query.DatabaseQueryTask)(input)
            13 -> (delegate as app.search.DispatchLambda)(input)
            14 -> (delegate as app.cache.query.EntryMapper)(input)
            15 -> (delegate as app.chart2.ResultMapper)(input)
            16 -> (delegate as ListTransformer)(input)
            17 -> (delegate as ListTransformer)(input)
            18 -> (delegate as app.navigation2.NavigationCallback)(input)
            19 -> (delegate as RepositoryMapper)(input)
            20 -> (delegate as app.quavevia.QuaveViaCallback)(input)
            21 -> (delegate as RepositoryMapper)(input)
            22 -> (delegate as app.quavevia.QuaveViaCallback)(input)
            23 -> (delegate as RepositoryMapper)(input)
            24 -> (delegate as app.quavevia.QuaveViaCallback)(input)
            25 -> (delegate as PackMapper)(input)
            27 -> (delegate as PackMapper)(input)
            28 -> (delegate as RepositoryMapper)(input)
            else -> (delegate as PackMapper)(input)
        }
    }

    /**
     * The delegate's return value must be a Boolean or the cast throws; for example kind 10 calls
     * QuaveViaCallback and casts its result, while kind 0 calls PackMapper.
     */
    override fun test(input: Any): Boolean = when (kind) {
        9 -> (delegate as app.quavevia.QuaveViaCallback)(input) as Boolean
        10 -> (delegate as app.quavevia.QuaveViaCallback)(input) as Boolean
        11 -> (delegate as app.quavevia.QuaveViaCallback)(input) as Boolean
        else -> (delegate as PackMapper)(input) as Boolean
    }

    override fun combine(input: Any, input2: Any, input3: Any, input4: Any): Any? =
        (delegate as app.actions.ListItem)(input, input2, input3, input4)
}
