package org.quasania.android.host

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import app.zenmetro.MeditationStore
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.db.AppDatabase
import androidx.compose.runtime.Recomposer
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in Robolectric as a phone does: Robolectric has created the application from the
 * manifest; this installs the manifest's content providers (the app-startup initializers among
 * them), which Robolectric leaves uninstalled.
 */
object AppHost {
    private fun resetDefault(local: CompositionLocal<*>, default: () -> Any) {
        val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java).newInstance(default)
        CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.set(local, holder)
    }

    @OptIn(KoinInternalApi::class)
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        // A new process starts with no initializer run; AppInitializer's singleton outlives one
        // test's application, so it is dropped here.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Nor has it a WorkManager: the one the last test's start initialized is dropped too, and the work it still
        // runs (a widget's session, say) is stopped, as that process's threads are gone.
        // (WorkManager hands out its delegated instance, which its start sets to the default one, so both go.)
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
            val workManager = WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }
            (workManager.get(null) as WorkManagerImpl?)?.runCatching { cancelAllWork().result.get(5, TimeUnit.SECONDS) }
            workManager.set(null, null)
        }
        // Nor WorkManager's one network callback, which it registers only while it tracks no request: the last test's
        // requests would keep it off this test's connectivity service, and its network state would be the last one's.
        val networkCallback = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")
        (networkCallback.getDeclaredField("requests").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        listOf("cachedCapabilities" to null, "capabilitiesInitialized" to false, "isBlocked" to null).forEach { (name, value) ->
            networkCallback.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        // A phone's app runs in the process named by its package, WorkManager's default process; Robolectric names none.
        if (application.applicationInfo.processName == null) application.applicationInfo.processName = application.packageName
        // Nor RxJava's shared threads as the last test's app left them: a task of its still running or blocked on one
        // of them would hold up every task of this app handed to the same thread (the computation threads take turns).
        Schedulers.shutdown()
        Schedulers.start()
        // Nor the database the last test's start opened.
        AppDatabase.instance = null
        // Nor what the last test's app kept in the process-wide in-memory store.
        MeditationStore.refreshJobs.values.forEach { it.dispose() }
        MeditationStore.refreshJobs.clear()
        MeditationStore.cache.clear()
        MeditationStore.keysSubject.onNext(emptyList())
        // Nor a process lifecycle that counts the last test's activities and tells its observers.
        val processOwner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        ProcessLifecycleOwner::class.java.declaredFields.forEach { field ->
            field.isAccessible = true
            when (field.name) {
                "startedCounter", "resumedCounter" -> field.setInt(processOwner, 0)
                "pauseSent", "stopSent" -> field.setBoolean(processOwner, true)
                "registry" -> field.set(processOwner, LifecycleRegistry(processOwner))
            }
        }
        // Nor the Koin that Compose's getKoin() falls back to: its default is kept once per process.
        resetDefault(LocalKoinApplication) { GlobalContext.get() }
        resetDefault(LocalKoinScope) { GlobalContext.get().scopeRegistry.rootScope }
        // Nor the AppCompat activities the last test left open: a night mode set now would recreate them.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // Nor the compositions the last test left in a window it did not close: an animation in one would take the
        // main thread's frames for good once they run again.
        Recomposer.runningRecomposers.value.forEach { info ->
            (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
        }
        // Nor Compose's UI dispatchers, the main thread's and the process's, bound to the last test's
        // main looper: Robolectric emptied its queue, and a dispatch it dropped would leave them waiting
        // on it for good (no recomposition, no snapshot notifications). The thread's is dropped; the
        // process's is told that nothing is posted and runs what it still holds.
        val dispatchers = AndroidUiDispatcher::class.java
        (dispatchers.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        val main = dispatchers.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (main.isInitialized()) {
            val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
                dispatchers.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
        // A phone's process has a default crash handler before any app code runs (Crashlytics hands
        // on to it, and ends the process itself when there is none); a JVM has none, so the host
        // sets one that reports the error as the JVM would.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                error.printStackTrace()
            }
        }
        // A phone binds no service that the manifest doesn't declare (Robolectric connects it with a null binder,
        // on which Firebase Sessions' client throws on its own thread): the manifest leaves out its lifecycle service.
        shadowOf(application).declareComponentUnbindable(ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService"))
        val packageInfo = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
        packageInfo.providers.orEmpty().forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val providerClass = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(providerClass).create(info)
        }
    }
}
