/*
 * Wraps many unrelated deferred actions behind one zero-argument function. The integer kind chosen
 * at construction selects a branch, and target is cast to whatever type that branch needs. Most
 * branches run a side effect on the target and return Unit. Others build and return a value from
 * it, such as a navigation controller, a certificate list, a memory cache or a cached value. No
 * state is kept between calls beyond the two constructor fields, so each invoke repeats its
 * branch, and a target of the wrong type for the kind fails with a ClassCastException at the cast.
 */
package app.dispatch4

import app.cache.query.FunctionAdapter
import app.agenda.item.AgendaItemRepository
import app.agenda.item.AgendaItemRepositoryFunction
import android.app.ActivityManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import appcontext.ContextHolder
import compose.CallbackHolder
import compose.ScopedController
import app.favorites.SheetState
import app.favorites.SliderState
import composer.ComposerHolder
import coroutines.CoroutineLauncher
import db.NavigationFragmentListener
import db.NavigationHostListener
import dialogs.DialogCloser
import app.library2.MultiFeatureEffectHandler
import fragments.dismissIfAdded
import app.functions.SuspendLambdaDispatch
import http2.ErrorCode
import http2.Http2Connection
import ids.IdGenerator
import imagecache.RealMemoryCache
import imagecache.WeakMemoryCache
import java.io.IOException
import java.security.cert.X509Certificate
import java.util.UUID
import launcher.LaunchRequest
import launcher.Launcher
import lru.LruMemoryCache
import math.Interpolator
import modesheet.ModeSheetController
import navigation.NavHostController
import navigation.PendingNavigation
import app.util.optional.Optional2
import org.cyretor.presentation.features.telteRio.TelteRioFragment
import org.quasania.android.R
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.maintenance.MaintenanceCacheImpl
import org.quasania.android.main.menu.reminders.experiment.MeditationReminderSheetDialog
import org.quasania.presentation.features.bottomsheet.dailywisdomsettings.GarraFenSettingsFragment
import org.quasania.presentation.features.bottomsheet.dailywisdomsettings.editteacher.GarraFenEditTeachersFragment
import org.quasania.presentation.features.bottomsheet.sleeptalkssettings.ZenleLorSettingsFragment
import org.quasania.presentation.features.icdaypostplay.CaldeLixDayPostPlayFragment
import org.quasania.presentation.features.player.playersettings.PlayerSettingsFragment
import app.course.details.PlayerModeManager
import postplay.CaldeLixDayPostPlayEffect
import registry.ComposerRegistry
import reminders.ReminderEvent
import app.meditation.reminders.ReminderProcessorHolder
import scopes.ScopeOwner
import sheet.FractionProvider
import sheet.SheetDefaults
import stateproviders.Mapper
import sync.MappingGate
import tls.CertificateSource
import units.Distance
import welcome.DismissEvent
import app.guestpass.welcome.GuestPassWelcomeViewModel

/**
 * kind and target must be paired: every int outside 0 to 28, negatives included, falls to the else
 * branch, which expects a ReminderProcessorHolder.
 */
class SwitchAction(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    /**
     * The when expression is the return value, so the last expression of each branch is what the
     * caller receives.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                Launcher.launch(target as LaunchRequest)
                Unit
            }
            1 -> {
                ((target as DialogCloser).modeManager as PlayerModeManager).close()
                Unit
            }
            2 -> {
                val host = target as NavHostFragment
                // The attachment check comes before the requireContext calls below, so an
                // unattached host fails here with this message rather than later.
                val context = host.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavHostController(context)
                navController.setLifecycleOwner(host)
                navController.setViewModelStore(host.viewModelStore)
                val impl = navController.impl
                // Both navigators use the host's child fragment manager, so destinations are
                // placed inside the host fragment.
                impl.navigatorProvider.addNavigator(
                    NavigationFragmentListener(
                        host.requireContext(),
                        host.childFragmentManager,
                    ),
                )
                // The container id is the host's own id unless that is 0 or View.NO_ID, in which
                // case R.id.nav_host_fragment_container is used.
                impl.navigatorProvider.addNavigator(
                    NavigationHostListener(
                        host.requireContext(),
                        host.childFragmentManager,
                        host.id.takeIf { id -> id != 0 && id != View.NO_ID }
                            ?: R.id.nav_host_fragment_container,
                    ),
                )
                // consumeRestoredStateForKey yields the saved bundle at most once and null when
                // nothing was restored, so a fresh host skips restoreState.
                host.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                    ?.let { savedState -> navController.restoreState(savedState) }
                // Registering a provider under the same key lets the controller state be written
                // again on the next save.
                host.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", Mapper(3, navController))
                // A restored graph id overwrites host.graphId before it is read below, so after
                // recreation the saved graph wins over the original one.
                host.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.let { savedInstanceState ->
                    host.graphId = savedInstanceState.getInt("android-support-nav:fragment:graphId")
                }
                host.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", Mapper(4, host))
                val graphId = host.graphId
                // A non-zero graph id is inflated with no arguments. Otherwise an int is read from
                // the arguments under the graphId key, defaulting to 0. If that is also 0, no
                // graph is set and the controller is returned without one.
                if (graphId != 0) {
                    impl.setGraph(navController.navInflater.value.inflate(graphId), null)
                } else {
                    val startDestId = host.arguments?.getInt("android-support-nav:fragment:graphId", 0) ?: 0
                    val startDestArgs = host.arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (startDestId != 0) {
                        impl.setGraph(navController.navInflater.value.inflate(startDestId), startDestArgs)
                    }
                }
                navController
            }
            3 -> {
                ((target as ModeSheetController).handler as PlayerModeManager).dismiss()
                Unit
            }
            4 -> {
                (target as GarraFenSettingsFragment).closeSheet()
                Unit
            }
            5 -> {
                val owner: ScopeOwner = target as ScopedController
                // Launches with the default context and start mode
                CoroutineLauncher.launch(owner.scope(), null, null, SuspendLambdaDispatch(owner, null, 17), 3)
                Unit
            }
            6 -> {
                (target as CallbackHolder).callback.invoke()
                Unit
            }
            // Returns the slider's current value rather than Unit.
            7 -> (target as SliderState).value
            8 -> {
                val sheetState = target as SheetState
                // Dismissal is only requested while the sheet is unlocked, and a null
                // onDismissRequest makes this a no-op.
                if (!sheetState.isLocked.value) {
                    sheetState.onDismissRequest?.invoke()
                }
                Unit
            }
            9 -> {
                val fraction = target as FractionProvider
                // The fraction from the provider is evaluated on every call and wrapped in a
                // Distance between the collapsed and expanded sheet heights.
                Distance(Interpolator.lerp(SheetDefaults.collapsedHeight, SheetDefaults.expandedHeight, fraction.invoke()))
            }
            // Each certificate is cast to X509Certificate, so a certificate of another type throws
            // a ClassCastException.
            10 -> (target as CertificateSource).certificates().map { certificate -> certificate as X509Certificate }
            11 -> {
                (target as PendingNavigation).invoke()
                Unit
            }
            12 -> {
                ComposerRegistry.register(target as ComposerHolder)
                Unit
            }
            13 -> {
                // The target is only type-checked. The result does not depend on it, and every
                // call returns a new random UUID string.
                target as IdGenerator
                UUID.randomUUID().toString()
            }
            14 -> {
                (target as MappingGate).latch.await()
                Unit
            }
            15 -> {
                (target as GarraFenEditTeachersFragment).closeSheet()
                Unit
            }
            16 -> {
                dismissIfAdded(target as ZenleLorSettingsFragment)
                Unit
            }
            17 -> {
                (target as GuestPassWelcomeViewModel).onEvent(DismissEvent)
                Unit
            }
            18 -> {
                dismissIfAdded(target as TelteRioFragment)
                Unit
            }
            // Produces a one-entry list of the pair, as the deferred fetcher lists read it.
            19 -> listOf(target as Pair<*, *>)
            20 -> {
                val context = (target as ContextHolder).context
                // The strong cache gets 20 percent of the app heap, or 15 percent on low-RAM
                // devices. If the service lookup throws, the share stays at 0.2.
                var percent = 0.2
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                val weakCache = WeakMemoryCache(0)
                // 256 MB is assumed when the memory class cannot be read.
                var memoryClassMb = 256
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    // 0x100000 is the large-heap application flag
                    memoryClassMb = if ((context.applicationInfo.flags and 0x100000) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (e: Exception) {
                }
                // The size is computed in Long bytes, so a memory class of 2048 MB does not
                // overflow Int. Example: 256 MB at 0.2 gives 256 × 1048576 = 268435456, times 0.2
                // = 53687091.2, which truncates to 53687091 bytes.
                val strongCache = LruMemoryCache((percent * (memoryClassMb * 1048576L)).toLong(), weakCache)
                // The same weak cache instance is shared by the LRU cache and the returned cache.
                RealMemoryCache(strongCache, weakCache)
            }
            // This blocks until the first emission. An empty Optional2 yields null, while a stream
            // that completes without an item or fails throws from blockingGet.
            21 -> ((target as AuthCacheImpl).observe().firstOrError().blockingGet() as Optional2).orNull() as String?
            22 -> ((target as MaintenanceCacheImpl).observe().firstOrError().blockingGet() as Optional2).orNull() == true
            23 -> {
                dismissIfAdded(target as MeditationReminderSheetDialog)
                Unit
            }
            24 -> {
                (target as MultiFeatureEffectHandler).handle(CaldeLixDayPostPlayEffect)
                Unit
            }
            25 -> {
                dismissIfAdded(target as CaldeLixDayPostPlayFragment)
                Unit
            }
            26 -> {
                val connection = target as Http2Connection
                try {
                    // If writing the ping fails with an IOException, the connection is closed with
                    // PROTOCOL_ERROR as both error codes, and the exception is passed along.
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = ErrorCode.PROTOCOL_ERROR
                    connection.close(errorCode, errorCode, e)
                }
                Unit
            }
            27 -> {
                dismissIfAdded(target as PlayerSettingsFragment)
                Unit
            }
            28 -> {
                val repository = target as AgendaItemRepository
                // switchMap drops the mapping of the previous item list whenever the data source
                // emits a new one, so only the latest emission is mapped.
                val items = repository.dataSource.observeItems()
                val mapper = AgendaItemRepositoryFunction(repository, 0)
                items.switchMap(FunctionAdapter(14, mapper))
            }
            else -> {
                (target as ReminderProcessorHolder).onEvent(ReminderEvent)
                Unit
            }
        }
    }
}
