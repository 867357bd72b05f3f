package app.search3

import app.util.optional.Optional2
import app.searchmodel.ItemModel
import app.tuple.Tuple3
import kotlin.jvm.functions.Function1

class SearchStateMapper2(val queryModel: ItemModel, val queryChanged: Boolean, val kind: Int) :
    Function1<Optional2<*>, Tuple3<Optional2<*>, ItemModel, Boolean>> {
        /**
         * Both kinds build the same triple, so kind does not change the result. The input is
         * passed through together with the query model and the changed flag.
         */
        override fun invoke(p1: Optional2<*>): Tuple3<Optional2<*>, ItemModel, Boolean> {
            return when (kind) {
                0 -> Tuple3(p1, queryModel, queryChanged)

                else -> Tuple3(p1, queryModel, queryChanged)
            }
        }
    }
