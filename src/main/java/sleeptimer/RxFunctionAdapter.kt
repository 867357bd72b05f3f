/*
 * Lets one object stand in for whichever callback interface an operator asks for: each interface
 * method casts the held function to a specific type and calls it. The variant chooses that type
 * only in accept and the one-argument apply; the predicates and the two-argument apply ignore it.
 * A wrong pairing of variant and function fails only at call time with a ClassCastException, so
 * callers must pass matching pairs, as SleepTimerHandler does by using variant 1 for its error
 * handler.
 */
package sleeptimer

import compose.ComposeFunction
import cursorfunctions.CursorFunction
import cursors.Cursor2
import app.downloads.FileDownloadFunction
import app.downloads.SyncStepFunction
import app.downloads.TabUpdateFunction
import functions.BiPredicate
import functions.Combiner
import functions.Consumer
import functions.Mapper
import functions.Predicate
import app.maintenance.CtaComposeLambda
import moment.usecase.MomentUseCaseFunction
import navigation.NavigationFunction
import app.util.optional.Optional2
import app.packs.PackReadMoreUpdater
import app.velvonex.PlaybackProgressFunction
import reactive.MappedResult
import reactive.Single2
import reactive.ViewState
import resultmapping.ResultMapper
import app.setup2.ActionDispatcher
import app.work.PinnedItemsResult

// Adapts a Kotlin function to the reactive callback interfaces; the variant selects the wrapped function's type.
class RxFunctionAdapter(val delegate: Function<*>, val variant: Int) :
    Consumer<Any?>,
    Mapper<Any, Any?>,
    Combiner<Any, Any, Any?>,
    Predicate<Any>,
    BiPredicate<Any, Any>
{
    /**
     * Variants 0, 1, 4 and 5 expect a SleepTimerHandler and 7 expects a SleepTimerTickHandler;
     * every other value, including 2 and 3, falls through to ActionDispatcher.
     */
    override fun accept(p0: Any?) {
        when (variant) {
            0 -> (delegate as SleepTimerHandler).invoke(p0)
            1 -> (delegate as SleepTimerHandler).invoke(p0)
            4 -> (delegate as SleepTimerHandler).invoke(p0)
            5 -> (delegate as SleepTimerHandler).invoke(p0)
            7 -> (delegate as SleepTimerTickHandler).invoke(p0)
            else -> (delegate as ActionDispatcher).invoke(p0)
        }
    }

    /**
     * Each branch also casts the result to the type its caller expects; for example, variant 10,
     * used by SleepTimerTickHandler, must get an Optional2 back from PlaybackProgressFunction.
     * Unlisted variants, such as 0, 1, 3 to 8 and anything above 27, use SyncStepFunction and
     * expect a MappedResult.
     */
    override fun apply(p0: Any): Any? = when (variant) {
        2 -> (delegate as ActionDispatcher).invoke(p0) as Optional2
        9 -> (delegate as SleepTimerTickHandler).invoke(p0) as Cursor2
        10 -> (delegate as PlaybackProgressFunction).invoke(p0) as Optional2
        11 -> (delegate as PackReadMoreUpdater).invoke(p0) as PinnedItemsResult
        12 -> (delegate as CursorFunction).invoke(p0) as Cursor2
        13 -> (delegate as MomentUseCaseFunction).invoke(p0) as Optional2
        14 -> (delegate as NavigationFunction).invoke(p0) as Boolean
        15 -> (delegate as ResultMapper).invoke(p0) as Optional2
        16 -> (delegate as ResultMapper).invoke(p0) as Optional2
        17 -> (delegate as TabUpdateFunction).invoke(p0) as ViewState
        18 -> (delegate as ComposeFunction).invoke(p0) as MappedResult
        19 -> (delegate as ResultMapper).invoke(p0) as List<*>
        20 -> (delegate as FileDownloadFunction).invoke(p0) as MappedResult
        21 -> (delegate as SyncStepFunction).invoke(p0) as ViewState
        22 -> (delegate as NavigationFunction).invoke(p0) as Int
        23 -> (delegate as SyncStepFunction).invoke(p0) as MappedResult
        24 -> (delegate as SyncStepFunction).invoke(p0) as MappedResult
        25 -> (delegate as SyncStepFunction).invoke(p0) as MappedResult
        26 -> (delegate as SyncStepFunction).invoke(p0) as Single2
        27 -> (delegate as NavigationFunction).invoke(p0) as Optional2
        else -> (delegate as SyncStepFunction).invoke(p0) as MappedResult
    }

    /**
     * The delegate must return a Boolean; otherwise the cast throws.
     */
    override fun test(p0: Any): Boolean = (delegate as ActionDispatcher).invoke(p0) as Boolean

    /**
     * The two-argument test and apply both call CtaComposeLambda and differ only in the result
     * type they cast to.
     */
    override fun test(p0: Any, p1: Any): Boolean = (delegate as CtaComposeLambda).invoke(p0, p1) as Boolean

    override fun apply(p0: Any, p1: Any): Any? = (delegate as CtaComposeLambda).invoke(p0, p1) as List<*>
}
