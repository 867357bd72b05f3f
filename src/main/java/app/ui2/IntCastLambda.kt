package app.ui2

/**
 * Returns the [Int] value of a [Number] argument; both instances behave the same.
 */
class IntCastLambda(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * A non-Number argument throws ClassCastException; fractions are truncated toward zero.
     */
    override fun invoke(arg: Any?): Any = (arg as Number).toInt()
    companion object {
        val ZERO = IntCastLambda(0)
        val ONE = IntCastLambda(1)
    }
}
