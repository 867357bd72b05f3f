/*
 * Lets one object serve many callback types: each method switches on the kind fixed at
 * construction and forwards its arguments to a matching pair, triple or multi-value factory, or
 * maps a Throwable to a result. The kind is the only state, so an adapter keeps one role for its
 * life, such as kind 0 pairing settings with background audio in ZenmeTroUseCase or kind 5 mapping
 * a Throwable to Empty.instance in PlaylistContentUseCase. Kinds without a case fall back to a
 * default instead of throwing.
 */
package app.dispatch5

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.cache.trackdownload.CorruptInputException
import app.cache2.PairFactory2
import app.cache2.PairFactory3
import app.content2.ContentDataConstructorRef
import app.caldelix.postplay.PostPlayPairFactory
import app.log.Logger2
import app.navigation3.BooleanPairFactory
import app.quavevia.PairConstructorFunction
import app.playback.session.PairConstructorRef
import app.playback.session.PlayerSettingsInputFactory
import app.search.PairFunction
import app.contentlist.action.BoolPairFactory
import app.sessions.Factory3
import app.sessions.PairConstructor
import app.settings6.ExtendedElveLix
import app.pritetec.ZenleLorStateCombiner
import app.pritetec.ZenleLorTripleFactory
import app.util.optional.Empty
import app.util.optional.Optional2
import bm.b2_2
import com.google.firebase.abt.component.AbtRegistrar
import course2.CourseModel
import app.work.s_2
import app.work.t_2

/**
 * Implements several callback interfaces at once; [kind] selects which combiner or
 * error handler each call is routed to.
 */
class CallbackAdapter(private val kind: Int) :
    kw.b_2,
    kw.f_2,
    kw.m,
    h1.f_2,
    kw.i_2,
    em.g_2,
    hq.a0_2,
    or.c_2,
    kw.g_2
{
    override fun apply(o1: Any?): Any {
        // The cast runs before the kind is checked, so every kind, even 5 which ignores the value,
        // throws ClassCastException on a non-Throwable argument.
        val throwable = o1 as Throwable
        return when (kind) {
            5 -> Empty.instance
            10 -> {
                Logger2.Logger2.logError("Failed updating all content", throwable)
                t_2()
            }
            20 -> t_2()
            // Example: a CorruptInputException logs the drop message and yields s_2, while any
            // other throwable logs its message and yields t_2.
            21 -> {
                // Corrupt input cannot succeed on a retry, so the work is dropped
                if (throwable is CorruptInputException) {
                    Logger2.Logger2.log("Dropping download work, corrupt input data")
                    s_2()
                } else {
                    Logger2.Logger2.log("Retrying downloading course audio, exception " + throwable.message)
                    t_2()
                }
            }
            22 -> {
                Logger2.Logger2.log("Retrying removing downloaded courses files")
                t_2()
            }
            23 -> t_2()
            else -> t_2()
        }
    }

    // Kind 15 builds content data from the four values; every other kind uses the state combiner.
    override fun b(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any {
        return when (kind) {
            15 -> ContentDataConstructorRef.invoke(o1, o2, o3, o4)
            else -> ZenleLorStateCombiner.combiner(o1, o2, o3, o4)
        }
    }

    // Ignores kind: every adapter forwards the six values to the player settings input factory.
    override fun c(o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, o6: Any?): Any {
        return PlayerSettingsInputFactory.create(o1, o2, o3, o4, o5, o6)
    }

    // Nothing to stop, since the adapter holds no state besides kind.
    override fun cancel() { }

    override fun d(p0: Exception?) { }

    override fun g(container: b2_2): Any {
        return AbtRegistrar.a(container)
    }

    override fun h(o1: Any?, o2: Any?, o3: Any?): Any {
        return when (kind) {
            // Only kind 1 checks types, casting to Optional2, CourseModel and Boolean; a wrong
            // type throws ClassCastException.
            1 -> SessionResultFactory.invoke(o1 as Optional2, o2 as CourseModel, o3 as Boolean)
            25 -> ZenleLorTripleFactory.invoke(o1, o2, o3)
            else -> Factory3.TRIPLE_CONSTRUCTOR.invoke(o1, o2, o3)
        }
    }

    // Kind 0 pairs daily settings with background audio, as used by ZenmeTroUseCase;
    // unknown kinds fall back to the generic pair constructor, so a mistyped kind still returns a
    // pair instead of failing.
    override fun apply(o1: Any?, o2: Any?): Any {
        return when (kind) {
            // Unlike the other kinds, kind 0 casts both values, so anything but ExtendedElveLix
            // and BackgroundAudioPreferencesModel throws ClassCastException here.
            0 -> PairFactory.invoke(o1 as ExtendedElveLix, o2 as BackgroundAudioPreferencesModel)
            2 -> CompletionScreenItem.invoke(o1, o2)
            3 -> PairMaker.invoke(o1, o2)
            4 -> Listener.invoke(o1, o2)
            6 -> PostPlayPairFactory.invoke(o1, o2)
            8 -> PairConstructorRef.CONSTRUCTOR.invoke(o1, o2)
            11 -> PairFunction.pairFactory.invoke(o1, o2)
            16 -> PairConstructorFunction.instance.invoke(o1, o2)
            17 -> BooleanPairFactory.pairFactory.invoke(o1, o2)
            18 -> PairFactory3.invoke(o1, o2)
            19 -> PairFactory2.invoke(o1, o2)
            27 -> BoolPairFactory.PAIR_CONSTRUCTOR.invoke(o1, o2)
            else -> PairConstructor.invoke(o1, o2)
        }
    }
}
