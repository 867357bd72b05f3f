/*
 * Maps a fixed integer index to one factory expression, so one function type can serve as many
 * distinct zero-argument initializers; invoke re-evaluates the chosen branch on every call and
 * caches nothing.
 */
package remote.notification

import app.theme.Palettes
import app.core2.a6_2
import app.core2.a7_2
import app.core2.ad_2
import app.core2.ae_2
import com.braze.jetpackcompose.a
import com.braze.jetpackcompose.c
import completion.CompletionScreenItem
import executors.ExecutorFactory
import org.cyretor.presentation.remoteNotificationManager.model.OpenViewType
import org.quasania.android.BaseApplication
import org.quasania.android.analytics.AnalyticsManagerImpl
import org.quasania.android.analytics.logger.FirebaseLoggerImpl
import org.quasania.presentation.common.models.mylibrary.MySavedSessionTab
import serialization.d1_2
import serialization.g0_2
import serialization.s1

/**
 * Creates the value selected by [index]; used as the initializer of lazily created values.
 */
class LazyProvider(
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Indexes 0 to 28 each have their own branch, while negative values and anything above 28
        // fall through to ae_2.b(), so renumbering a branch changes what every holder of that
        // index receives.
        return when (index) {
            0 -> OpenViewType.serializer()
            1 -> g0_2(s1.a, s1.a, 1)
            2 -> MySavedSessionTab.serializer()
            3 -> AuthorDomainMapper.serializer()
            4 -> {
                val holder = lt.b_2.b
                fr.h_2.d().c(lt.b_2::class.java)
            }
            5 -> c()
            6 -> a()
            7 -> Unit
            8 -> Palettes.createColorScheme()
            9 -> h1.h_2.z(false)
            10 -> {
                val version = BaseApplication.version
                val builder = a1.j_2(6, 0.toByte())
                // Every call builds two new executors and attaches them to the builder, whose b
                // becomes Math.min(20, 50) = 20, before dd.c_2 receives it.
                val executor = ExecutorFactory.create("worker-thread")
                builder.c = executor
                val taskExecutor = ExecutorFactory.create("worker-task-thread")
                builder.d = taskExecutor
                builder.b = Math.min(20, 50)
                dd.c_2(builder)
            }
            11 -> d1_2.f("org.quasania.presentation.common.models.mylibrary.MySavedSessionTab", MySavedSessionTab.values())
            12 -> AnalyticsManagerImpl.createIoScope()
            13 -> FirebaseLoggerImpl.resolveCrashlytics()
            14 -> CompletionScreenItem.instance
            // Indexes 15 and 16 return a new empty list on each call.
            15 -> ArrayList<Any?>()
            16 -> ArrayList<Any?>()
            17 -> f2.v0_2(f2.d0_2.c(1308617531))
            18 -> {
                val compositionLocal = p0.p_2.a
                // The value read just above is discarded, so this index always yields null.
                null
            }
            19 -> x3.j_2(0L)
            20 -> x3.j_2(0L)
            21 -> a6_2.a()
            22 -> a7_2.a()
            23 -> a7_2.d()
            24 -> a7_2.b()
            25 -> a7_2.c()
            26 -> a7_2.e()
            27 -> ad_2.d()
            28 -> ae_2.a()
            else -> ae_2.b()
        }
    }
}
