/*
 * Packs one of several deferred actions into a function object: the integer code chosen at
 * construction decides what invoke does with target, which it casts to the type that code expects.
 * Codes 0 to 10 each have a branch, and any other code sends a search filter event to a
 * FeatureReducer. Some branches return a computed value, the invalidation branches return true and
 * the rest return Unit, so callers must know which code they built to use the result.
 */
package dispatch

import android.content.Context
import androidx.lifecycle.g1_2
import androidx.lifecycle.p_2
import com.bumptech.glide.e_2
import com.google.firebase.messaging.x_2
import app.notification.local.ContentTypeConverter
import courseplayer.CoursePlayerEvent
import courseplayer.CoursePlayerViewModel
import app.android.context.ViewHelper
import events.SearchFilterEvent
import app.collection.view.Filter
import identity.IdentityStore
import navigation.BackStackEntry
import navstate.SavedStateHandleViewModel
import org.quasania.presentation.features.bottomsheet.sleepexperienceselector.SleepExperienceSelectorFragment
import org.quasania.presentation.features.pack.introday1congrats.IntroDay1CongratsFragment
import org.quasania.presentation.features.resetContentConfirmation.ResetContentConfirmationDialog
import app.course.details.PlayerModeManager2
import playlistdialog.NewPlaylistEvent
import playlist.dialog.NewPlaylistViewModel
import app.store.ComposeHelpers
import screens.CompletionScreenItem
import screens.DurationOptionsState
import searchfilter.ui.FeatureReducer
import brilanex.BrilaNexEffectHandler
import uinode.AndroidViewHolder
import util.dismissIfAdded

/**
 * Nothing is checked at construction; a target of the wrong type for its code only fails when
 * invoke runs, with ClassCastException.
 */
class ActionInvoker(
    private val action: Int,
    private val target: Any,
) : () -> Any {

    override fun invoke(): Any {
        val result = when (action) {
            // Wraps the filter's current selected value in a new state object.
            0 -> ComposeHelpers.createState((target as Filter).selected.value)
            1 -> {
                (target as CoursePlayerViewModel).onEvent(CoursePlayerEvent)
                Unit
            }

            2 -> {
                val b1 = target as CompletionScreenItem
                // The cached item is cleared first, then draw, measurement and semantics are
                // invalidated for the same node; code 3 does the same for the cached state.
                b1.cachedItem = null
                AndroidViewHolder.invalidateDraw(b1)
                AndroidViewHolder.invalidateMeasurement(b1)
                AndroidViewHolder.invalidateSemantics(b1)
                true
            }

            3 -> {
                val b1 = target as DurationOptionsState
                b1.cachedState = null
                AndroidViewHolder.invalidateDraw(b1)
                AndroidViewHolder.invalidateMeasurement(b1)
                AndroidViewHolder.invalidateSemantics(b1)
                true
            }

            4 -> {
                // Codes 4, 6 and 10 dismiss their fragment through dismissIfAdded and return Unit.
                dismissIfAdded((target as IntroDay1CongratsFragment))
                Unit
            }

            5 -> {
                (((target as BrilaNexEffectHandler).playerModeManager) as PlayerModeManager2).trimPlaylist()
                Unit
            }

            6 -> {
                dismissIfAdded((target as ResetContentConfirmationDialog))
                Unit
            }

            7 -> {
                val b1 = target as IdentityStore
                // Returns what ViewHelper.datastoreFile gives for the store's context and name;
                // either cast throws if those values are not a Context and a String.
                ViewHelper.datastoreFile(b1.context as Context, b1.name as String)
            }

            8 -> {
                val h = (target as BackStackEntry).entryState
                // Access to the saved state handle is refused both before the entry's saved state
                // is attached and once its lifecycle is DESTROYED, each with
                // IllegalStateException.
                if (!h.savedStateAttached)
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                if (h.lifecycle.d == p_2.DESTROYED)
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")

                // The handle is taken from a SavedStateHandleViewModel obtained through a provider
                // built from the entry and its default factory.
                val provider = ContentTypeConverter.createProvider(
                    h.entry,
                    h.defaultFactory.value as g1_2,
                    4
                )
                val modelClass = SavedStateHandleViewModel::class
                val store = provider.a as x_2
                // A null result for the model class throws IllegalArgumentException; otherwise the
                // lookup key is the fixed default-key prefix followed by that value, and the
                // stored object is cast to SavedStateHandleViewModel before its handle is
                // returned.
                val key = e_2.E(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                (store.y(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$key"
                ) as SavedStateHandleViewModel)
                    .handle
            }

            9 -> {
                (target as NewPlaylistViewModel).sendEvent(NewPlaylistEvent)
                Unit
            }

            10 -> {
                dismissIfAdded((target as SleepExperienceSelectorFragment))
                Unit
            }

            else -> {
                (target as FeatureReducer).dispatch(SearchFilterEvent)
                Unit
            }
        }

        return result
    }
}
