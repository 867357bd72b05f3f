/*
 * Implements several callback and factory interfaces in one class, and kind selects what the
 * shared apply and extractorConstructor methods do. The one-argument apply turns its input into a
 * cleared preferences Single, a DailyRetry, the constant 0L, a list of mapped models, a ResultItem
 * or a ResultList. extractorConstructor uses reflection to look up a media3 extractor constructor.
 * The remaining overrides log update results or failures, pack their arguments into a Pair or a
 * Triple, or pass the call on to outside factories.
 */
package app.update

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.datastore.preferences.core.Preferences
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import app.daily.DailyRetry
import app.data.DataRecord
import app.log.Logger2 as Logger
import app.results.ResultItem
import app.results.ResultList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.perf.FirebasePerfRegistrar
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class MultiCallback(val kind: Int) :
    ActivityResultCallback<ActivityResult>,
    ComponentFactory<Any>,
    kw.b_2<Any?, Any?, Any?>,
    kw.f_2<Any?, Any?, Any?, Any?>,
    kw.m<Any?, Any?>,
    ExtractorsFactory,
    s.a<Any?, Any?>,
    or.c_2 {

    override fun onActivityResult(result: ActivityResult) {
        Logger.d("Update flow result: " + result.resultCode)
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            // Kind 14 removes every key from a mutable copy of the given preferences and emits the
            // emptied snapshot as a Single. Any input that is not Preferences throws
            // ClassCastException.
            14 -> {
                val preferences = o as Preferences
                val mutablePreferences = preferences.toMutablePreferences()
                mutablePreferences.clear()
                io.reactivex.rxjava3.core.Single.just(mutablePreferences.toPreferences())
            }
            15 -> {
                Logger.d("Retrying downloading today daily")
                DailyRetry()
            }
            21 -> 0L
            // A null list maps to null, and any element that is not a DataRecord throws
            // ClassCastException.
            24 -> (o as List<*>?)?.map { (it as DataRecord).toModel() }
            25 -> ResultItem(o)
            else -> ResultList(o)
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * For kind 16 this returns null when the library reports it is unavailable. Lookup or
     * invocation failures, such as a missing class, propagate as the declared exceptions.
     */
    fun extractorConstructor(): Constructor<out Extractor>? {
        return when (kind) {
            // The FLAC extractor is only usable when its native library is available
            16 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                // The FLAC extractor is looked up through its constructor that takes one int.
                // Every kind other than 16 gets the no-argument MIDI constructor instead.
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    override fun createExtractors(): Array<Extractor> = arrayOf(l9.a(0))

    override fun create(container: ComponentContainer): Any = FirebasePerfRegistrar.a(container)

    override fun h(o: Any?, o1: Any?, o2: Any?): Any? = Triple(o, o1, o2)

    override fun q(it: Exception) {
        Logger.w("Failed to check update info on resume", it)
    }

    override fun apply(o: Any?, o1: Any?): Any? = Pair(o, o1)
}
