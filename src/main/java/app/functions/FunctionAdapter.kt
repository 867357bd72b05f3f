/*
 * Implements several single-method interfaces on one class, using id to pick what some of the
 * methods do. The two-argument apply builds a Pair, and invokeTriple builds a ValueTriple, through
 * the factory that matches id, falling back to a default constructor for ids that match nothing.
 * The one-argument apply either encodes a Payload or turns a Throwable into a MediatorResult. Of
 * the remaining methods only getStatusCode looks at id, and the companion exposes two Android
 * framework properties as static calls.
 */
package app.functions

import android.content.pm.PackageInfo
import android.content.pm.SigningInfo
import android.content.res.Configuration
import android.net.Uri
import app.cache.koin.MediatorResult
import app.dispatch3.PairFactoryFunction
import app.settings.usecase.PairCreator
import background.BackgroundPairFactory
import app.backgroundaudio.TripleFactoryFunction
import com.appsflyer.internal.AFe1mSDK
import com.appsflyer.internal.AFf1zSDK
import com.google.android.gms.tasks.Task
import core.ValueTriple
import encoding.Encoder
import events.ValueConsumer
import handlers.Handler
import java.nio.charset.Charset
import model.Payload
import app.playback.PairConstructor
import app.playback.TripleConstructor
import reactive.Combiner
import reactive.Mapper
import reactive.TripleMapper
import serialization.SerializerHolder
import sleep.navigation.GuidedSleepStateFactory
import sleep.navigation.SleepSettingsStateFactory
import tasks.TaskMapper
import work.PendingAction

internal class FunctionAdapter(val id: Int) : Combiner, Mapper, ValueConsumer<PendingAction>, TripleMapper, TaskMapper, AFe1mSDK, Handler {
    companion object {
        @JvmStatic
        fun getFontWeightAdjustment(configuration: Configuration): Int {
            // Configuration.fontWeightAdjustment exists from API 31 and PackageInfo.signingInfo
            // from API 28, so these readers only work on devices at those levels.
            return configuration.fontWeightAdjustment
        }

        @JvmStatic
        fun getSigningInfo(packageInfo: PackageInfo): SigningInfo? {
            return packageInfo.signingInfo
        }
    }

    override fun apply(o: Any?, o2: Any?): Any {
        return when (id) {
            12 -> PairFactoryFunction.invoke(o, o2) as Pair<*, *>
            6 -> PairCreator.invoke(o, o2) as Pair<*, *>
            13 -> app.dispatch3.PairFactory.invoke(o, o2) as Pair<*, *>
            14 -> app.profile.PairFactory.invoke(o, o2) as Pair<*, *>
            17 -> BackgroundPairFactory.invoke(o, o2) as Pair<*, *>
            else -> PairConstructor.invoke(o, o2) as Pair<*, *>
        }
    }

    override fun invokeTriple(p0: Any?, p1: Any?, p2: Any?): Any {
        return when (id) {
            9 -> GuidedSleepStateFactory.invoke(p0, p1, p2) as ValueTriple<*, *, *>
            10 -> SleepSettingsStateFactory.invoke(p0, p1, p2) as ValueTriple<*, *, *>
            18 -> TripleFactoryFunction.invoke(p0, p1, p2) as ValueTriple<*, *, *>
            else -> TripleConstructor.invoke(p0, p1, p2) as ValueTriple<*, *, *>
        }
    }

    override fun apply(t: Any?): Any {
        return when (id) {
            19 -> {
                SerializerHolder.instance.javaClass
                // Id 19 encodes the payload to a string and returns its UTF-8 bytes.
                Encoder.instance.encode(t as Payload).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                // Every other id expects a Throwable, failing with ClassCastException otherwise,
                // and answers MediatorResult(false) whatever the error is.
                t as Throwable
                MediatorResult(false)
            }
        }
    }

    override fun getStatusCode(task: Task<*>): Int {
        return when (id) {
            // Id 28 reports 403 for any task; every other id reports -1.
            28 -> 403
            else -> -1
        }
    }

    override fun fetch(uri: Uri?): Map<String, String?> {
        return AFf1zSDK.a(uri)
    }

    override fun accept(value: PendingAction) {
        // Consuming a PendingAction just runs its action through execute.
        value.action.execute()
    }
}
