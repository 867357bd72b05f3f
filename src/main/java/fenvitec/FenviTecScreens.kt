/*
 * Supplies composable content for a fragment host as a two-argument function chosen by kind, where
 * each call takes a Composer and a change mask and returns Unit. Kinds 0, 2, 4 and 6 each wrap the
 * next kind in TypographyProvider.Provide, using a new FenviTecScreens with the same host and kind
 * plus one as the inner lambda. Kinds 1, 3 and 5, and kind 7 or any other value through the else
 * branch, each render one screen and pass the host on inside a Publisher or NavigationCallback.
 * Kind 5 needs no view model, and the other render branches look one up from the composition's
 * store owner first.
 */
package fenvitec

import androidx.compose.runtime.internal.rememberComposableLambda


import adapters.NavigationCallback
import editorscreen.PinnedEditorScreen
import explore.ExploreSessionsViewModel
import app.guestpass.GuestPassScreen
import androidx.compose.runtime.Composer
import app.navigation9.FragmentHost
import playerscreen.PlayerScreen
import publisher.Publisher
import app.ui.typography.TypographyProvider
import brilanex.PlayerScreenViewModel

/**
 * host is only forwarded to Publisher or NavigationCallback and to nested instances, while kind
 * fixes the branch for the life of the instance.
 */
class FenviTecScreens(val host: FragmentHost, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldRender is false only when the two low bits of changed equal 2. For
                // example, changed 6 gives 6 and 3 = 2, so it is false, while changed 1 or 7 gives
                // true. flags keeps bit 0, and both go to shouldExecute.
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                // When shouldExecute returns false, the branch calls skipToGroupEnd instead of
                // emitting content for this group.
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    // Kind 0 passes false as the third argument and wraps kind 1, and kinds 4 and
                    // 6 use the same arguments around kinds 5 and 7.
                    TypographyProvider.Provide(
                        null,
                        null,
                        false,
                        rememberComposableLambda(525525691, true, FenviTecScreens(host, 1), composer, 0),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                // Every branch returns Unit, whether it rendered or skipped.
                return Unit
            }

            // The steps below run in a set order because the owner must be resolved before its
            // extras and its viewModelStore are read.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    // scope is computed from the view model class and the composer, and it goes
                    // into the lookup below together with the owner's store and extras.
                    val scope = u20.a.y(q30.c_2(PinnedItemsEditorViewModel::class), composer)
                    // A null owner throws IllegalStateException, so nothing is rendered for this
                    // kind in that case.
                    val owner = d8.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    // The lookup result is cast to PinnedItemsEditorViewModel, so a result of
                    // another type fails with ClassCastException. Publisher(host, 3) carries the
                    // host into the editor screen.
                    PinnedEditorScreen.Content(
                        pc.b0_2.z(
                            PinnedItemsEditorViewModel::class,
                            owner.viewModelStore,
                            null,
                            extras,
                            scope,
                            null
                        ) as PinnedItemsEditorViewModel,
                        Publisher(host, 3),
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 2 differs from the other wrappers by passing true as the third Provide
            // argument, along with different trailing integers, and it wraps kind 3.
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    TypographyProvider.Provide(
                        null,
                        null,
                        true,
                        rememberComposableLambda(-1190066301, true, FenviTecScreens(host, 3), composer, 0),
                        composer,
                        3456,
                        3
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    // Kind 3 repeats kind 1's lookup order for PlayerScreenViewModel and passes
                    // NavigationCallback(host, 1) instead of a Publisher.
                    val scope = u20.a.y(q30.c_2(PlayerScreenViewModel::class), composer)
                    val owner = d8.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    PlayerScreen.ScreenRoot(
                        pc.b0_2.z(
                            PlayerScreenViewModel::class,
                            owner.viewModelStore,
                            null,
                            extras,
                            scope,
                            null
                        ) as PlayerScreenViewModel,
                        NavigationCallback(host, 1),
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    TypographyProvider.Provide(
                        null,
                        null,
                        false,
                        rememberComposableLambda(1675887092, true, FenviTecScreens(host, 5), composer, 0),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 5 looks up no view model, so the missing-owner exception does not arise here.
            // It passes null first and a Publisher built with a false flag.
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    GuestPassScreen.GuestPassRoute(
                        null,
                        Publisher(host, 4, false),
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    TypographyProvider.Provide(
                        null,
                        null,
                        false,
                        rememberComposableLambda(1039302019, true, FenviTecScreens(host, 7), composer, 0),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Kind 7, higher kinds and negative kinds all land here. It does the same lookup
                // for ExploreSessionsViewModel and hands the result and Publisher(host, 8) to
                // com.bumptech.glide.i_2.f.
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    val scope = u20.a.y(q30.c_2(ExploreSessionsViewModel::class), composer)
                    val owner = d8.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    com.bumptech.glide.i_2.f(
                        pc.b0_2.z(
                            ExploreSessionsViewModel::class,
                            owner.viewModelStore,
                            null,
                            extras,
                            scope,
                            null
                        ) as ExploreSessionsViewModel,
                        Publisher(host, 8),
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
