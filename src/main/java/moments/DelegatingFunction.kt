/*
 * Lets one object serve as several functional interfaces by casting the stored delegate to the
 * function type that invoker selects and passing the arguments on. Each entry point makes its own
 * choice from invoker, so a caller must pair each code with a delegate of the matching type, or
 * the cast throws ClassCastException at call time.
 */
package moments

import app.actions.MultiLambda
import app.backgroundaudio2.BackgroundAudioMappingFunction
import app.backgroundaudio2.ResultMappingFunction
import app.backgroundaudio2.SettingsMappingFunction
import app.backgroundaudio2.SettingsUseCaseFunction
import app.deeplink.DeepLinkMatcher
import app.functions.FunctionReferenceAdapter
import app.functions2.DispatchLambda
import app.ui.dispatch.SwitchLambda
import app.util.optional.Optional2
import combine.TripleMappingFunction
import delegates.Delegate
import functional.Combiner
import functional.Consumer3
import functional.Predicate
import functional.Predicate2

// Dispatches to the wrapped function selected by [invoker].
class DelegatingFunction(
    val delegate: Delegate,
    val invoker: Int,
) : Consumer3,
    Predicate2,
    Combiner,
    Predicate {

    /**
     * Any code without a branch here, such as 10, 11 or 29, falls to the SwitchLambda cast.
     */
    override fun apply(p0: Any): Any = when (invoker) {
        0 -> (delegate as MomentResultMapper).invoke(p0 as Optional2<Any?>)
        1 -> (delegate as MomentResultMapper).invoke(p0 as Optional2<Any?>)
        2 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        3 -> (delegate as DeepLinkMatcher).invoke(p0)
        4 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        5 -> (delegate as DispatchLambda).invoke(p0)
        6 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        7 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        8 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        9 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        14 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        16 -> (delegate as SettingsUseCaseFunction).invoke(p0)
        19 -> (delegate as SettingsMappingFunction).invoke(p0)
        20 -> (delegate as ResultMappingFunction).invoke(p0)
        21 -> (delegate as SettingsMappingFunction).invoke(p0)
        22 -> (delegate as ResultMappingFunction).invoke(p0)
        23 -> (delegate as SettingsMappingFunction).invoke(p0)
        24 -> (delegate as FunctionReferenceAdapter).invoke(p0)
        // Uses the fully qualified app.functions DispatchLambda, which is a different type from
        // the imported app.functions2 one used by code 5.
        25 -> (delegate as app.functions.DispatchLambda).invoke(p0)
        26 -> (delegate as ResultMappingFunction).invoke(p0)
        27 -> (delegate as ResultMappingFunction).invoke(p0)
        28 -> (delegate as ResultMappingFunction).invoke(p0)
        else -> (delegate as SwitchLambda).invoke(p0)
    }

    /**
     * Only codes 11, 12 and 15 reach BackgroundAudioMappingFunction; any other code is cast to
     * MultiLambda.
     */
    override fun apply(p0: Any, p1: Any): Any = when (invoker) {
        11 -> (delegate as BackgroundAudioMappingFunction).invoke(p0, p1)
        12 -> (delegate as BackgroundAudioMappingFunction).invoke(p0, p1)
        15 -> (delegate as BackgroundAudioMappingFunction).invoke(p0, p1)
        else -> (delegate as MultiLambda).invoke(p0, p1)
    }

    /**
     * This method ignores invoker, so any instance whose h is called must hold a
     * TripleMappingFunction.
     */
    override fun h(p0: Any, p1: Any, p2: Any): Any =
        (delegate as TripleMappingFunction).invoke(p0, p1, p2)

    /**
     * The delegate's result is cast to Boolean, so a non-Boolean return throws here; only code 10
     * uses DeepLinkMatcher.
     */
    override fun test(p0: Any): Boolean = when (invoker) {
        10 -> (delegate as DeepLinkMatcher).invoke(p0) as Boolean
        else -> (delegate as ResultMappingFunction).invoke(p0) as Boolean
    }
}
