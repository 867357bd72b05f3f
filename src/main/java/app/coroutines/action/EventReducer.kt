/*
 * Turns a UI event into zero or more actions for one of many screens, where kind picks the branch.
 * Most branches cast the event to the type their screen expects, so an event of another type
 * throws ClassCastException before any action is sent. Most branches then send results through
 * action(), call EventProcessorBase.check() and return an empty Flowable, so the returned stream
 * carries no values. Branches that read state first narrow it with a safe cast and emit nothing
 * when it has another type.
 */
package app.coroutines.action

import app.checkout.ContentType
import useravatar.AvatarSelected
import app.editprofile.EditProfileEvent
import app.editprofile.EditProfileState
import app.editprofile.ProfileUpdated
import app.editprofile.RestoreProfile
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow.EventProcessorBase
import app.screen.CourseNavigationParams
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import app.notice.CloseNotice
import app.pack.OpenPack
import app.pack.OpenPackItem
import app.pack.PackItemClicked
import app.solterex.CloseSolteRex
import app.packdetails.CloseClicked
import app.packdetails.ClosePackDetails
import author.viewmodel.ContentSelected
import author.viewmodel.DescriptionLinkClicked
import author.viewmodel.HandleDescriptionLinkClicked
import app.packdetails.NavigateToTrackOptions
import app.packdetails.OpenSeries
import app.packdetails.OpenSession
import app.packdetails.PackDetailsEvent
import author.viewmodel.FenveViaException
import author.viewmodel.SessionRowException
import app.packdetails.TrackMenuClicked
import app.resetcontent.CloseResetContent
import app.resetcontent.nav.NavigateToResetContentConfirmation
import app.resetcontent.ResetContentDismissed
import app.resetcontent.nav.ResetContentEvent
import app.resetcontent.nav.ResetContentOptionAction
import app.screens.CloseConnectionScreen
import app.screens.ConnectionUiEvent
import app.screens.OkClicked
import app.screens.RetryClicked
import app.screens.RetryConnection
import app.serialization.SubscriptionSource
import app.subscription.info.BaseSubscriptionInfoBar
import app.subscription.info.BaseSubscriptionInfoContent
import app.subscription.info.CloseSubscriptionInfo
import app.subscription.info.NavigateToSubscriptionDetails
import app.subscription.info.OpenStoreSubscription
import app.subscription.info.ShowFreeSubscriptionInfo
import app.subscription.info.ShowSubscriptionDetails
import app.subscription.info.ViewLoaded
import app.ui.text.ClosePlayer
import io.reactivex.rxjava3.core.Flowable as g_2
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import upnext.lander.events.CloseLander
import upnext.lander.events.ContentClicked
import upnext.lander.events.LanderDismissed
import upnext.lander.events.LanderNavigation
import upnext.lander.events.LanderUiEvent
import upnext.lander.events.NavigateToContent
import upnext.lander.events.NavigateToContentOptions
import upnext.lander.events.NavigateToConversation
import upnext.lander.events.NavigateToPackDetails
import upnext.lander.events.NavigateToPlaylist
import upnext.lander.events.Playlist
import upnext.lander.events.Series
import upnext.lander.events.Session
import upnext.lander.events.ThreeDotsMenuItem

// Reducer shared by several screens; [kind] selects which screen's logic runs.
class EventReducer(private val kind: Int) : EventProcessorBase() {
  /**
   * kind is fixed at construction, so one instance runs the same branch on every call; only the
   * subscription, edit-profile and kind-9 branches read state.
   */
  override fun process(state: ComposableScope, event: ComposableContent): g_2<*> {
    when (kind) {
      // Ignores both the event and the state and always emits DismissDialog.
      0 -> {
        action(DismissDialog)
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      1 -> {
        // A pack click opens the pack itself; any other click opens the clicked item, so isPack
        // false with item X emits OpenPackItem(X).
        val clicked = event as PackItemClicked
        if (clicked.isPack) {
          action(OpenPack)
        } else {
          action(OpenPackItem(clicked.packItem))
        }
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      // This reducer accepts no events.
      2 -> throw ClassCastException()
      3 -> {
        when (event as BaseSubscriptionInfoContent) {
          is NavigateToSubscriptionDetails -> {
            // Only a ViewLoaded state carries a user; in any other state, or with a null user,
            // nothing is emitted but check() still runs.
            val user = (state as? ViewLoaded)?.user
            if (user != null) {
              val subscription = user.subscription
              // Subscription status is tested before source, so an unsubscribed user gets the free
              // info even if a source is set.
              if (!user.isSubscribed) {
                // Free user
                action(ShowFreeSubscriptionInfo)
              } else if (subscription.source == SubscriptionSource.ANDROID.id) {
                // Paying user subscribed from Android
                action(OpenStoreSubscription(subscription.productId))
              } else {
                // Paying user subscribed on another platform
                action(ShowSubscriptionDetails(user))
              }
            }
            EventProcessorBase.check()
          }
          is BaseSubscriptionInfoBar -> {
            action(CloseSubscriptionInfo)
            EventProcessorBase.check()
          }
        }
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      4 -> {
        // Retry asks for a new connection attempt while Ok closes the screen; each click emits
        // exactly one action.
        when (event as ConnectionUiEvent) {
          is RetryClicked -> {
            action(RetryConnection)
            EventProcessorBase.check()
          }
          is OkClicked -> {
            action(CloseConnectionScreen)
            EventProcessorBase.check()
          }
        }
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      5 -> {
        // Ignores the event and always closes this screen.
        action(CloseSolteRex)
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      6 -> {
        // This reducer accepts no events.
        if (event != null) throw ClassCastException()
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      7 -> {
        // A plain NavigateToContent maps to LanderNavigation with no item data, while the other
        // events read their item.
        when (val uiEvent = event as LanderUiEvent) {
          is NavigateToContent -> {
            action(LanderNavigation)
            EventProcessorBase.check()
          }
          is ContentClicked -> {
            // Each content kind has its own destination, and the same id goes into the UpNext
            // screen value with the matching ContentType; a Session with id s1 yields
            // NavigateToConversation(s1, UpNext(s1, Session)). Only a Series also passes its
            // parentId.
            when (val contentItem = uiEvent.item) {
              is Series -> {
                val item = contentItem.series
                val id = item.id
                action(
                  NavigateToPackDetails(
                    id = id,
                    parentId = item.parentId,
                    screen = UpNext(id, ContentType.Series)
                  )
                )
              }
              is Session -> {
                val id = contentItem.session.id
                action(
                  NavigateToConversation(
                    id = id,
                    screen = UpNext(id, ContentType.Session)
                  )
                )
              }
              is Playlist -> {
                val id = contentItem.playlistItem.id
                action(
                  NavigateToPlaylist(
                    playlistId = id,
                    screen = UpNext(id, ContentType.Playlist)
                  )
                )
              }
            }
            EventProcessorBase.check()
          }
          is ThreeDotsMenuItem -> {
            // This when is used as a value, so it must yield bottom-sheet parameters for every
            // item kind; each kind also gets its own navigation source.
            val params: BottomSheetNavigationParams = when (val contentItem = uiEvent.item) {
              is Session -> {
                val item = contentItem.session
                // Only session params carry a conversation title, taken from the session; the last
                // argument is passed as null.
                CourseNavigationParams(
                  id = item.id,
                  screen = UpNext(item.id, ContentType.Session),
                  source = BottomSheetNavigationSource.UpNextLanderTrack,
                  conversationTitle = item.title,
                  null
                )
              }
              is Series -> {
                val item = contentItem.series
                PackNavigationParams(
                  id = item.id,
                  screen = UpNext(item.id, ContentType.Series),
                  source = BottomSheetNavigationSource.UpNextLanderPack
                )
              }
              is Playlist -> {
                val item = contentItem.playlistItem
                PlaylistNavigationParams(
                  id = item.id,
                  screen = UpNext(item.id, ContentType.Playlist),
                  source = BottomSheetNavigationSource.UpNextLanderPlaylist
                )
              }
            }
            // The parameters built above are sent in one NavigateToContentOptions action whatever
            // the item kind.
            action(NavigateToContentOptions(params))
            EventProcessorBase.check()
          }
          is LanderDismissed -> {
            action(CloseLander)
            EventProcessorBase.check()
          }
        }
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      8 -> {
        when (val uiEvent = event as EditProfileEvent) {
          is AvatarSelected -> {
            // The new avatar's id and image replace only uuid and image on a copy of the current
            // profile item; if the state is not EditProfileState the event is dropped.
            val oldState = (state as? EditProfileState)?.item
            oldState?.let {
              val newAvatarItem = uiEvent.user
              val newState = it.copy(
                uuid = newAvatarItem.id,
                image = newAvatarItem.image.toString()
              )
              action(ProfileUpdated(newState))
            }
            EventProcessorBase.check()
          }
          is RestoreProfile -> {
            // Re-emits the current profile item unchanged as ProfileUpdated; with no
            // EditProfileState nothing is emitted.
            val oldState = (state as? EditProfileState)?.item
            oldState?.let {
              action(ProfileUpdated(it))
            }
            EventProcessorBase.check()
          }
        }
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      9 -> {
        // This reducer accepts no events.
        if (event != null) throw ClassCastException()
        // Returns a Flowable that emits the incoming state, not an empty one, and skips check().
        return g_2.just(state)
      }
      10 -> {
        // This reducer accepts no events.
        if (event != null) throw ClassCastException()
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      11 -> {
        // This reducer accepts no events.
        if (event != null) throw ClassCastException()
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      12 -> {
        // Pack details handles closing, row selection, the track menu and description links, each
        // with its own action.
        when (val uiEvent = event as PackDetailsEvent) {
          is CloseClicked -> {
            action(ClosePackDetails)
            EventProcessorBase.check()
          }
          is ContentSelected -> {
            // Series rows open the series and session rows open the session, each by its own id.
            when (val item = uiEvent.item) {
              is FenveViaException -> action(OpenSeries(item.id))
              is SessionRowException -> action(OpenSession(item.id))
            }
            EventProcessorBase.check()
          }
          is TrackMenuClicked -> {
            (uiEvent.item as? SessionRowException)?.let { rowException ->
              val item = rowException.item
              // The screen is a Pack value built from the track title, with an empty string when
              // the title is null, while conversationTitle keeps the raw possibly null title.
              val params = CourseNavigationParams(
                id = item.id,
                screen = Pack(item.title ?: "", false),
                source = BottomSheetNavigationSource.TrackInPack,
                conversationTitle = item.title,
                null
              )
              action(NavigateToTrackOptions(params))
            }
            EventProcessorBase.check()
          }
          is DescriptionLinkClicked -> {
            // The clicked link is passed on unchanged for handling elsewhere.
            action(HandleDescriptionLinkClicked(uiEvent.link))
            EventProcessorBase.check()
          }
        }
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      13 -> {
        // Ignores the event and always closes the notice.
        action(CloseNotice)
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      14 -> {
        // This reducer accepts no events.
        if (event != null) throw ClassCastException()
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      15 -> {
        // Ignores the event and always closes the player.
        action(ClosePlayer)
        EventProcessorBase.check()
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
      else -> {
        // Any kind not matched above, including negative values and values above 15, is treated as
        // the reset-content screen.
        when (val uiEvent = event as ResetContentEvent) {
          is ResetContentDismissed -> {
            action(CloseResetContent)
            EventProcessorBase.check()
          }
          is ResetContentOptionAction -> {
            // The chosen option is carried into the confirmation step unchanged.
            action(NavigateToResetContentConfirmation(uiEvent.option))
            EventProcessorBase.check()
          }
        }
        return io.reactivex.rxjava3.core.Flowable.empty()
      }
    }
  }
}
