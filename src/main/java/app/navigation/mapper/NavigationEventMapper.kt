/*
 * Turns screen-level UI events into global navigation requests. Each instance is bound to one
 * screen by its integer type. handleEvent casts the incoming event to that screen's event class,
 * picks a destination for the concrete subtype and hands it to a shared CompositeGlobalNavigator.
 * The mapper keeps no state besides that navigator and does no navigation itself. Destinations
 * carry ids, playback state or an analytics source, either forwarded from the event or fixed per
 * branch. Callers must pair each type with its matching event class.
 */
package app.navigation.mapper

import android.net.Uri
import app.author.AuthorEvent
import app.checkout.ContentType
import app.checkout.FreeCheckoutSource
import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import app.checkout.MomentCheckoutSource
import app.checkout.PromoCheckoutSource
import app.checkout.ReferralCheckoutSource
import app.conversations.ConversationsEvent
import app.courseplayer.CoursePlayerEvent
import app.source.DeeplinkSource
import app.downloads.DownloadsEvent
import app.explore.ExploreEvent
import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.Author
import app.globalactions.TelteRioGlobalDestination
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.globalactions.CollectionDestination
import app.globalactions.Conversation
import app.globalactions.CreateAccountDestination
import app.globalactions.Deeplink
import app.globalactions.DetailsDestination
import app.globalactions.DownloadSettings
import app.globalactions.DownloadedDestination
import app.globalactions.HelpDestination
import app.globalactions.TalvoVioDestination
import app.globalactions.Pack
import app.globalactions.Player
import app.globalactions.PlaylistDestination
import app.globalactions.PlaylistLander
import app.globalactions.SearchDestination
import app.globalactions.SelfTimer
import app.globalactions.SessionDetails
import app.globalactions.SetCustomName
import app.globalactions.ShareContent
import app.globalactions.ShareGuestPass
import app.globalactions.SignInDestination
import app.globalactions.SupportDestination
import app.globalactions.TabBarDestination
import app.globalactions.UpNext
import app.globalactions.WidgetSettings
import app.navigation5.CompositeGlobalNavigator
import app.guestpass.GuestPassEvent
import app.home.HomeEvent
import app.prirorio.PriroRioEvent
import app.caldelix.CaldeLixEvent
import app.library.LibraryEvent
import app.moments.MomentEvent
import app.onboarding.OnboardingEvent
import app.player.MiniPlayerEvent
import app.playlists.PlaylistActionEvent
import app.recent.RecentEvent
import app.referral.ReferralEvent
import app.search.SearchEvent
import app.screen.SessionEvent
import app.course5.TalvoVioType
import app.signin.SignInEvent
import app.teachers.TeachersEvent
import app.timer.TimerEvent
import app.tracklist.TrackListEvent
import app.welcome.WelcomeEvent
import app.widgetimage.WidgetImageEvent
import app.widgets.WidgetEvent
import org.koin.core.context.GlobalContext
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.analytics.ContentSource
import org.quasania.presentation.analytics.HomeSource
import org.quasania.presentation.analytics.CaldeLixSource
import org.quasania.presentation.analytics.LibrarySource
import org.quasania.presentation.analytics.PlaylistSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource

// [type] selects which screen's events this instance maps to destinations.
class NavigationEventMapper<T : Command>(val type: Int) : Navigator<T> {

    /**
     * Resolved eagerly through the Koin global context when the mapper is constructed. Koin must
     * already be started with a resolvable CompositeGlobalNavigator, or construction itself
     * throws. Every mapper instance shares whatever object Koin returns.
     */
    val navigator: CompositeGlobalNavigator = GlobalContext.get().get()

    /**
     * Each branch casts event with as, which is unchecked against T. An event whose class does not
     * match type throws ClassCastException before any navigation; for example, a mapper built with
     * type 2 that is given a HomeEvent fails at the WelcomeEvent cast. At most one navigate call
     * is made per event, and nothing is returned. The fallback branch tags its deep links with
     * DeeplinkSource.HOME_CTA.
     */
    override fun handleEvent(event: T) {
        // Types 0 to 24 each map one screen's events; any other value, including negatives, falls
        // to the else branch and treats the event as a PriroRioEvent.
        when (type) {
            // Type 0: opening details forwards only the id. Checkout from this screen uses the
            // FreeCheckoutSource object and carries no item id.
            0 -> when (val e = event as DetailsEvent) {
                is DetailsEvent.OpenDetails -> navigator.navigate(DetailsDestination(e.id))

                is DetailsEvent.OpenCheckout -> navigator.navigate(
                    TelteRioGlobalDestination(FreeCheckoutSource),
                )
            }

            // Type 1: player navigation forwards the event's trackPlaybackState unchanged, as
            // every NavigateToPlayer branch in this method does.
            1 -> when (val e = event as TrackListEvent) {
                is TrackListEvent.NavigateToTelteRio -> {
                    // isLesson picks the checkout source class. For example, isLesson = true with
                    // id "a" yields LessonsCheckoutSource("a", false), and false yields
                    // MeditationsCheckoutSource("a", false). The same if/else recurs for types 6,
                    // 8, 11, 16, 17 and 19, so a change to this rule must be repeated in each of
                    // them.
                    val source: CheckoutSource = if (e.isLesson) {
                        // The second argument is false in every Lessons and Meditations checkout
                        // source built in this method.
                        LessonsCheckoutSource(e.id, false)
                    } else {
                        MeditationsCheckoutSource(e.id, false)
                    }
                    // Every TelteRio branch wraps a CheckoutSource, so the checkout screen
                    // can tell which screen and item led there.
                    navigator.navigate(TelteRioGlobalDestination(source))
                }

                is TrackListEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))
            }

            // Type 2: SignIn passes a constant true to SignInDestination. Type 20 fills the same
            // argument from the event's isNewAccount, and type 21 also fixes it to true.
            2 -> when (event as WelcomeEvent) {
                is WelcomeEvent.CreateAccount -> navigator.navigate(CreateAccountDestination)
                is WelcomeEvent.SignIn -> navigator.navigate(SignInDestination(true))
            }

            // Type 3: checkout from the course player ignores any item and always uses the
            // PromoCheckoutSource object.
            3 -> when (val e = event as CoursePlayerEvent) {
                is CoursePlayerEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is CoursePlayerEvent.NavigateToTelteRio -> navigator.navigate(
                    TelteRioGlobalDestination(PromoCheckoutSource),
                )
            }

            // Type 4: the TalvoVio branch fixes the type to Daily and the trigger to AutoFire but
            // forwards the event's source. The playlist branch forwards the event's
            // hasSeparateTabs, unlike type 23, which passes true. Sharing passes null as
            // ShareContent's second argument.
            4 -> when (val e = event as PlaylistActionEvent) {
                is PlaylistActionEvent.OpenUpNext -> navigator.navigate(UpNext)

                is PlaylistActionEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is PlaylistActionEvent.NavigateToTalvoVio -> navigator.navigate(
                    TalvoVioDestination(
                        e.id,
                        false,
                        TalvoVioType.Daily,
                        e.source,
                        TalvoVioTriggerType.AutoFire,
                    ),
                )

                is PlaylistActionEvent.NavigateToShare -> navigator.navigate(ShareContent(e.id, null))

                is PlaylistActionEvent.NavigateToPlaylist -> navigator.navigate(
                    PlaylistDestination(e.id, e.type, e.hasSeparateTabs, PlaylistSource),
                )

                is PlaylistActionEvent.NavigateToRename -> navigator.navigate(
                    SetCustomName(e.id, e.finishBehavior),
                )
            }

            // Type 5: Close does not pop a screen here; it navigates forward to TabBarDestination.
            // Checkout uses the ReferralCheckoutSource object rather than an item-based source.
            5 -> when (event as ReferralEvent) {
                is ReferralEvent.NavigateToTelteRio -> navigator.navigate(
                    TelteRioGlobalDestination(ReferralCheckoutSource),
                )

                is ReferralEvent.Close -> navigator.navigate(TabBarDestination)
            }

            // Type 6: search opens packs and conversations tagged with the fixed LibrarySource and
            // passes the event's courseId to Pack. Playlists go through PlaylistLander with false
            // as its second argument, as in types 7, 8, 11, 16 and 17.
            6 -> when (val e = event as SearchEvent) {
                is SearchEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, e.courseId, null, LibrarySource),
                )

                is SearchEvent.NavigateToConversation -> navigator.navigate(
                    Conversation(e.id, LibrarySource),
                )

                is SearchEvent.NavigateToPlaylist -> navigator.navigate(PlaylistLander(e.id, false))

                is SearchEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is SearchEvent.NavigateToTelteRio -> {
                    val source: CheckoutSource = if (e.isLesson) {
                        LessonsCheckoutSource(e.id, false)
                    } else {
                        MeditationsCheckoutSource(e.id, false)
                    }
                    navigator.navigate(TelteRioGlobalDestination(source))
                }

                is SearchEvent.NavigateToContentOptions -> navigator.navigate(
                    BottomSheetContentOptionsGlobalDestination(e.params),
                )
            }

            // Type 7: Pack gets null for its second and third arguments together with the event's
            // own source. Attribution here therefore comes from the event rather than a constant.
            7 -> when (val e = event as ConversationsEvent) {
                is ConversationsEvent.NavigateToSearch -> navigator.navigate(SearchDestination)

                is ConversationsEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, null, null, e.source),
                )

                is ConversationsEvent.NavigateToPlaylist -> navigator.navigate(PlaylistLander(e.id, false))

                is ConversationsEvent.NavigateToContentOptions -> navigator.navigate(
                    BottomSheetContentOptionsGlobalDestination(e.params),
                )
            }

            // Type 8: conversation and pack navigation are tagged HomeSource(null). TalvoVio
            // forwards both settingsType and source from the event and fixes only the trigger to
            // AutoFire.
            8 -> when (val e = event as LibraryEvent) {
                is LibraryEvent.NavigateToTelteRio -> {
                    val source: CheckoutSource = if (e.isLesson) {
                        LessonsCheckoutSource(e.id, false)
                    } else {
                        MeditationsCheckoutSource(e.id, false)
                    }
                    navigator.navigate(TelteRioGlobalDestination(source))
                }

                is LibraryEvent.NavigateToConversation -> navigator.navigate(
                    Conversation(e.id, HomeSource(null)),
                )

                is LibraryEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, "", null, HomeSource(null)),
                )

                is LibraryEvent.NavigateToPlaylist -> navigator.navigate(PlaylistLander(e.id, false))

                is LibraryEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is LibraryEvent.NavigateToTalvoVio -> navigator.navigate(
                    TalvoVioDestination(
                        e.id,
                        false,
                        e.settingsType,
                        e.source,
                        TalvoVioTriggerType.AutoFire,
                    ),
                )
            }

            // Type 9: timer expiry opens SelfTimer with false and an AutoFire trigger; no data
            // from the event is forwarded.
            9 -> when (event as TimerEvent) {
                is TimerEvent.Expired -> navigator.navigate(
                    SelfTimer(false, TalvoVioTriggerType.AutoFire),
                )
            }

            // Type 10: this is the only branch group whose case has no is check.
            10 -> when (event as WidgetEvent) {
                // OpenSettings is matched with equals rather than by type, which suits a
                // field-less object; the destination WidgetSettings is likewise referenced as a
                // single value.
                WidgetEvent.OpenSettings -> navigator.navigate(WidgetSettings)
            }

            // Type 11: TalvoVio tags the fixed LibrarySource while forwarding settingsType.
            // NavigateToCollection forwards the event's own source to CollectionDestination.
            11 -> when (val e = event as ExploreEvent) {
                is ExploreEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, e.courseId, null, LibrarySource),
                )

                is ExploreEvent.NavigateToConversation -> navigator.navigate(
                    Conversation(e.id, LibrarySource),
                )

                is ExploreEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is ExploreEvent.NavigateToTalvoVio -> navigator.navigate(
                    TalvoVioDestination(
                        e.id,
                        false,
                        e.settingsType,
                        LibrarySource,
                        TalvoVioTriggerType.AutoFire,
                    ),
                )

                is ExploreEvent.NavigateToPlaylist -> navigator.navigate(PlaylistLander(e.id, false))

                is ExploreEvent.NavigateToCollection -> navigator.navigate(
                    CollectionDestination(e.id, e.source),
                )

                is ExploreEvent.NavigateToTelteRio -> {
                    val source: CheckoutSource = if (e.isLesson) {
                        LessonsCheckoutSource(e.id, false)
                    } else {
                        MeditationsCheckoutSource(e.id, false)
                    }
                    navigator.navigate(TelteRioGlobalDestination(source))
                }
            }

            // Type 12: NavigateToAuthors passes null to Author, whereas type 23 passes the
            // selected view item. Pack and conversation forward the event's own source.
            12 -> when (val e = event as TeachersEvent) {
                is TeachersEvent.NavigateToAuthors -> navigator.navigate(Author(null))

                is TeachersEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, e.courseId, null, e.source),
                )

                is TeachersEvent.NavigateToConversation -> navigator.navigate(
                    Conversation(e.id, e.source),
                )
            }

            // Type 13: the uri arrives already parsed and is forwarded with
            // DeeplinkSource.HOME_WIDGET_IMAGE.
            13 -> when (val e = event as WidgetImageEvent) {
                is WidgetImageEvent.ExecuteDeepLink -> navigator.navigate(
                    Deeplink(e.uri, DeeplinkSource.HOME_WIDGET_IMAGE),
                )
            }

            // Type 14: a new DownloadedDestination is constructed per event, while
            // DownloadSettings is referenced as a single value.
            14 -> when (event as DownloadsEvent) {
                is DownloadsEvent.ShowDownloaded -> navigator.navigate(DownloadedDestination())
                is DownloadsEvent.ShowSettings -> navigator.navigate(DownloadSettings)
            }

            // Type 15: sharing a guest pass always reports ShareGuestPassSource.ShareWidget;
            // nothing from the event is forwarded.
            15 -> when (event as GuestPassEvent) {
                is GuestPassEvent.Share -> navigator.navigate(
                    ShareGuestPass(ShareGuestPassSource.ShareWidget),
                )
            }

            // Type 16: packs reuse the event's source, with null for Pack's second and third
            // arguments.
            16 -> when (val e = event as RecentEvent) {
                is RecentEvent.NavigateToTelteRio -> {
                    val source: CheckoutSource = if (e.isLesson) {
                        LessonsCheckoutSource(e.id, false)
                    } else {
                        MeditationsCheckoutSource(e.id, false)
                    }
                    navigator.navigate(TelteRioGlobalDestination(source))
                }

                is RecentEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, null, null, e.source),
                )

                is RecentEvent.NavigateToPlaylist -> navigator.navigate(PlaylistLander(e.id, false))

                is RecentEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))
            }

            // Type 17: OpenLink is the only branch in this method that turns a string into a Uri
            // itself.
            17 -> when (val e = event as HomeEvent) {
                is HomeEvent.NavigateToTelteRio -> {
                    val source: CheckoutSource = if (e.isLesson) {
                        LessonsCheckoutSource(e.id, false)
                    } else {
                        MeditationsCheckoutSource(e.id, false)
                    }
                    navigator.navigate(TelteRioGlobalDestination(source))
                }

                is HomeEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, "", null, HomeSource(null)),
                )

                is HomeEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is HomeEvent.NavigateToPlaylist -> navigator.navigate(PlaylistLander(e.id, false))

                is HomeEvent.OpenLink -> {
                    // android.net.Uri.parse does not validate its input, so a malformed url still
                    // produces a Uri and is passed on.
                    val uri = Uri.parse(e.url)
                    // Unlike type 13 and the fallback branch, no DeeplinkSource is given here, so
                    // Deeplink's one-argument form decides the source.
                    navigator.navigate(Deeplink(uri))
                }
            }

            // Type 18: the mini player can only open the full player, with the playback state the
            // event carries.
            18 -> when (val e = event as MiniPlayerEvent) {
                is MiniPlayerEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))
            }

            // Type 19: for TalvoVio, the session id fills both the destination and its attribution
            // via ContentSource(e.id, ContentType.Session).
            19 -> when (val e = event as SessionEvent) {
                is SessionEvent.NavigateToTelteRio -> {
                    val source: CheckoutSource = if (e.isLesson) {
                        LessonsCheckoutSource(e.id, false)
                    } else {
                        MeditationsCheckoutSource(e.id, false)
                    }
                    navigator.navigate(TelteRioGlobalDestination(source))
                }

                is SessionEvent.NavigateToSessionDetails -> navigator.navigate(
                    SessionDetails(e.id, HomeSource(null)),
                )

                is SessionEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is SessionEvent.NavigateToContentOptions -> navigator.navigate(
                    BottomSheetContentOptionsGlobalDestination(e.params),
                )

                is SessionEvent.NavigateToTalvoVio -> navigator.navigate(
                    TalvoVioDestination(
                        e.id,
                        false,
                        e.settingsType,
                        ContentSource(e.id, ContentType.Session),
                        TalvoVioTriggerType.AutoFire,
                    ),
                )
            }

            // Type 20: this is the only branch group that routes to HelpDestination or
            // SupportDestination. Sign-in forwards the event's isNewAccount instead of a constant.
            20 -> when (val e = event as SignInEvent) {
                is SignInEvent.NavigateToSignIn -> navigator.navigate(SignInDestination(e.isNewAccount))
                is SignInEvent.NavigateToHelp -> navigator.navigate(HelpDestination)
                is SignInEvent.NavigateToSupport -> navigator.navigate(SupportDestination)
            }

            // Type 21: onboarding can only request sign-in, with the same fixed true as type 2.
            21 -> when (event as OnboardingEvent) {
                is OnboardingEvent.NavigateToSignIn -> navigator.navigate(SignInDestination(true))
            }

            // Intro course checkout always uses the meditations source, never the lessons one, and
            // settings are always the CaldeLix type.
            22 -> when (val e = event as CaldeLixEvent) {
                is CaldeLixEvent.NavigateToPack -> navigator.navigate(
                    Pack(e.id, e.courseId, null, CaldeLixSource),
                )

                is CaldeLixEvent.NavigateToTelteRio -> navigator.navigate(
                    TelteRioGlobalDestination(MeditationsCheckoutSource(e.id, false)),
                )

                is CaldeLixEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is CaldeLixEvent.NavigateToTalvoVio -> navigator.navigate(
                    TalvoVioDestination(
                        e.id,
                        false,
                        TalvoVioType.CaldeLix,
                        e.source,
                        TalvoVioTriggerType.AutoFire,
                    ),
                )
            }

            // Type 23: AuthorSelected forwards the whole authorDetailsViewItem to Author.
            // PlaylistSelected passes true as the third PlaylistDestination argument instead of a
            // value from the event.
            23 -> when (val e = event as AuthorEvent) {
                is AuthorEvent.AuthorSelected -> navigator.navigate(Author(e.authorDetailsViewItem))

                is AuthorEvent.PlaylistSelected -> navigator.navigate(
                    PlaylistDestination(e.id, e.type, true, PlaylistSource),
                )
            }

            // Type 24: checkout uses MomentCheckoutSource keyed by momentId. It is the only
            // single-argument checkout source built from event data in this method.
            24 -> when (val e = event as MomentEvent) {
                is MomentEvent.NavigateToPlayer -> navigator.navigate(Player(e.trackPlaybackState))

                is MomentEvent.NavigateToTelteRio -> navigator.navigate(
                    TelteRioGlobalDestination(MomentCheckoutSource(e.momentId)),
                )
            }

            else -> when (val e = event as PriroRioEvent) {
                is PriroRioEvent.ExecuteDeepLink -> navigator.navigate(
                    Deeplink(e.uri, DeeplinkSource.HOME_CTA),
                )
            }
        }
    }
}
