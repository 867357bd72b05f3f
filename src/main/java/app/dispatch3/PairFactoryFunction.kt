/*
 * Combines two Optional2 values into a Pair, keeping their argument order. The private constructor
 * leaves PAIR_FACTORY as the only shared instance.
 */
package app.dispatch3

import app.util.optional.Optional2
import kotlin.jvm.functions.Function2

public class PairFactoryFunction private constructor() : Function2<Optional2, Optional2, Pair<Optional2, Optional2>> {
    public override fun invoke(p1: Optional2, p2: Optional2): Pair<Optional2, Optional2> {
        return Pair(p1, p2)
    }

    public companion object {
        public val PAIR_FACTORY: PairFactoryFunction = PairFactoryFunction()
    }
}
