/*
 * Builds a dependency-injection graph through one function object whose integer index picks one of
 * thirty registration routines. A routine that declares a scope receives a DiModule. It includes a
 * shared module value, then declares a scope keyed by a view-model class and passes a new
 * ModuleDefinitionLambda as the scope body. That companion receives a ScopeDefinition and
 * registers factories under the scope's qualifier. It always ends with the view-model class the
 * scope is keyed by. Blocks 2 and 27 register directly under ScopeRegistry.rootQualifier, and
 * block 15 adds one root bean beside its scope. Each bean is built by a MapperDefinitionLambda,
 * ScreenDefinitionLambda, FeatureDefinitionLambda or SelectionDefinitionLambda picked by its own
 * index.
 */
package app.di5

import app.analytics.AnalyticsTracker
import app.analytics3.AnalyticsHolder
import app.codec.CountdownViewModel
import app.codec.ParamsToViewItemMapper
import app.codec2.ParamsMapper
import talmerex.TalmeRexMapper
import talmerex.TalmeRexViewModel
import app.community.UsernameUseCase
import app.ixretor.IxreTorViewModel
import app.confirmationcode.ConfirmationCodeViewModel
import app.content.mapper.ContentItemMapper
import app.course.DownloadUseCaseHandler
import app.course.GetDownloadInfoUseCase
import app.course.usecase.GetCoursesByIdsUseCase
import app.course5.CourseTypeMapper
import app.courseview.CourseDetailsViewModel
import app.courseview.CourseDetailsViewStateMapper
import app.courseview.CourseViewStateMapper
import app.courseview2.CourseViewStateCache
import app.garrafen.GarraFenSettingsMapper
import app.garrafen.GarraFenViewModel
import app.garrafen.editteacher.GarraFenEditTeachersMapper
import app.garrafen.editteacher.GarraFenEditTeachersViewModel
import app.mirelia.compose.MireLiaViewModel
import app.di.definitions.BeanDefinition
import app.di.definitions.BeanFactory
import app.di.definitions.BeanKind
import app.di.definitions.SingleFactory
import app.di.factories.ConstantKey2
import app.di.qualifier.ClassQualifier
import app.di.scope.ScopeRegistry
import org.koin.core.module.Module as DiModule
import app.donotdisturb.DoNotDisturbViewModel
import app.download.dialogs.DownloadDependencies
import app.download.dialogs.DownloadManager
import app.download.settings.DownloadedCoursesClearUseCase
import app.home.state.SetDarkModeUseCase
import app.login2.LoginWithEmailUseCase
import app.mapping6.ColorMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CoursePlaybackMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.DurationFormatter
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistMapper
import app.mapping6.ProgressMapper
import app.mapping6.ResumeLabelMapper
import app.mapping6.SettingsSummaryFormatter
import app.mapping6.SleepRepository
import app.mapping6.SpeakerMapper
import app.mapping6.TrackPlaybackMapper
import app.markers.Marker
import app.markers.MarkerCache
import app.markers.MarkerStore
import app.meditation.bell2.MeditationBellLoader
import app.notifications2.SetCylaRixUseCase
import app.notifications3.NotificationsMapper
import app.notifications3.NotificationsViewModel
import app.notifications4.NotificationsRepository
import app.offline.DeleteCourseDownloadsUseCase
import app.offline.ObserveDownloadedPlaylistsUseCase
import app.offline.UpdateCoursesBookmarkUseCase
import app.offline.UpdatePackBookmarkUseCase
import app.offline.UpdatePlaylistBookmarkUseCase
import app.paywall.SleepViewModel
import app.paywall.TimeDurationMapper
import app.playbackstate.PlaybackStateItemMapper
import app.playlist.PlaylistItemMapper
import app.reflection2.DownloadAndAgendaSettingsUseCase
import app.reflection2.ObserveTeacherSectionsUseCase
import app.remotenotification.mapping.RemoteNotificationMapper
import app.search3.AuthorDetailsMapper
import app.selection.SelectionViewModelCore
import app.selection.SharedSelectionState
import app.signin.GetIntroPackUseCase
import app.signin.SignInHelper
import app.source.RenameContentMapper
import app.support.CreateSupportTicketUseCase
import app.support4.ContactSupportViewItemMapper
import app.support4.ContactSupportViewModel
import app.quatatix.QuataTixMapper
import app.wiring2.AnalyticsManagerHolder
import backgroundaudio2.BackgroundAudioCategoryMapper
import backgroundaudio2.BackgroundAudioPlaybackMapper
import backgroundaudio2.BackgroundAudioPreferencesMapper
import backgroundaudio2.BackgroundAudioSettingsDomainMapper
import course3.NameJoiner
import library.mapping.ColorStringMapper
import library.mapping.LibraryScreenMapper
import login.AddToSecondListUseCase
import scopedefinition.ScopeDefinition
import fenvevia.FenveViaMapper
import sleeptimer.SleepTimerOptionMapper

// Module and scope registrations; [index] selects which block runs.
class ModuleDefinitionLambda(
    val index: Int,
) : (Any) -> Unit {
    /**
     * The receiver's runtime type must match the chosen block. Blocks 0, 2, 3, 5, 7, 9, 11, 13,
     * 15, 17, 19, 21, 23, 25, 27 and 28 cast it to DiModule. Blocks 1, 4, 6, 8, 10, 12, 14, 16,
     * 18, 20, 22, 24, 26 and the else branch cast it to ScopeDefinition. Passing the other kind
     * throws ClassCastException at the first cast, before anything is registered.
     */
    override fun invoke(receiver: Any) {
        // Indices 0 through 28 have explicit branches. Every other value goes to the else branch
        // and registers the selection-scope beans: 29 (which block 28 passes to its scope),
        // negatives and anything above 29.
        when (index) {
            0 -> {
                // Block 0 is the module half of a pair. It only includes and declares the scope;
                // block 1 supplies the scope's contents when the lambda handed to scope is invoked
                // with a ScopeDefinition.
                val module = receiver as DiModule
                // Blocks 0, 3, 5, 7, 9, 11, 15, 17, 19, 21, 23, 25, 27 and 28 all include this
                // same ConstantKey2.value, so a change to it reaches every one of those modules.
                module.include(ConstantKey2.value)
                // ModuleDefinitionLambda(1) is constructed and passed here, not called. Block 1's
                // registrations therefore run only when scope invokes it.
                module.scope(
                    ClassQualifier(TalmeRexViewModel::class),
                    ModuleDefinitionLambda(1)
                )
            }

            // Every bean here is registered under the scope's own qualifier. It resolves only
            // inside a TalmeRexViewModel scope, not from the root.
            1 -> {
                val scope = receiver as ScopeDefinition
                val module = scope.module
                val qualifier = scope.qualifier
                // Every registration in this class has the same shape: a BeanFactory around a
                // BeanDefinition of qualifier, bound class, null, factory lambda, kind and an
                // empty list, with 0 as the second argument. Across the file only the qualifier,
                // the bound class and the factory lambda change, apart from the singleton in block
                // 27.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, ColorStringMapper::class, null, MapperDefinitionLambda(8), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, LibraryScreenMapper::class, null, MapperDefinitionLambda(9), BeanKind.Factory, emptyList()), 0)
                )
                // The four factories here use MapperDefinitionLambda indices 8 to 11, and block 2
                // uses 12 to 29 of the same class. No lambda class and index pair appears in two
                // registrations in this file, so a new bean needs an index not already listed.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, TalmeRexMapper::class, null, MapperDefinitionLambda(10), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, TalmeRexViewModel::class, null, MapperDefinitionLambda(11), BeanKind.Factory, emptyList()), 0)
                )
            }

            // Block 2 declares no scope and includes nothing. Its 29 factories go straight into
            // the module under the root qualifier and are not tied to any view-model scope.
            2 -> {
                val module = receiver as DiModule
                val qualifier = ScopeRegistry.rootQualifier

                // Registration order does not follow factory indices. MapperDefinitionLambda 22
                // and 14 come first, then 25 to 29, then ScreenDefinitionLambda 0 to 10, then the
                // remaining MapperDefinitionLambda indices 12 to 24. Each class is paired with the
                // lambda written beside it, not with its position in the list.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, RemoteNotificationMapper::class, null, MapperDefinitionLambda(22), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, ProgressMapper::class, null, MapperDefinitionLambda(14), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, CoursePlaybackMapper::class, null, MapperDefinitionLambda(25), BeanKind.Factory, emptyList()), 0)
                )
                // CourseViewModelMapper is registered here under the root qualifier with
                // MapperDefinitionLambda(26). Block 10 registers it again under the
                // CourseDetailsViewModel scope with ScreenDefinitionLambda(22), so the two
                // definitions differ in both qualifier and factory.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, CourseViewModelMapper::class, null, MapperDefinitionLambda(26), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, QuataTixMapper::class, null, MapperDefinitionLambda(27), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, ColorMapper::class, null, MapperDefinitionLambda(28), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, ContentItemMapper::class, null, MapperDefinitionLambda(29), BeanKind.Factory, emptyList()), 0)
                )
                // ScreenDefinitionLambda starts at 0 here and runs to 10 within this block. Blocks
                // 4 to 12 continue with 11 to 29.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, TrackPlaybackMapper::class, null, ScreenDefinitionLambda(0), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, NameJoiner::class, null, ScreenDefinitionLambda(1), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, RenameContentMapper::class, null, ScreenDefinitionLambda(2), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, DurationFormatter::class, null, ScreenDefinitionLambda(3), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, PlayableViewItemMapper::class, null, ScreenDefinitionLambda(4), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, BackgroundAudioCategoryMapper::class, null, ScreenDefinitionLambda(5), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, BackgroundAudioPlaybackMapper::class, null, ScreenDefinitionLambda(6), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, BackgroundAudioPreferencesMapper::class, null, ScreenDefinitionLambda(7), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, BackgroundAudioSettingsDomainMapper::class, null, ScreenDefinitionLambda(8), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, PlaybackStateMapper::class, null, ScreenDefinitionLambda(9), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, SleepRepository::class, null, ScreenDefinitionLambda(10), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, PlaylistMapper::class, null, MapperDefinitionLambda(12), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, MeditationBellLoader::class, null, MapperDefinitionLambda(13), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, PlaylistItemMapper::class, null, MapperDefinitionLambda(15), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, ResumeLabelMapper::class, null, MapperDefinitionLambda(16), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, CourseViewStateMapper::class, null, MapperDefinitionLambda(17), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, SpeakerMapper::class, null, MapperDefinitionLambda(18), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, ContentViewModelMapper::class, null, MapperDefinitionLambda(19), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, FenveViaMapper::class, null, MapperDefinitionLambda(20), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, AuthorDetailsMapper::class, null, MapperDefinitionLambda(21), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, CourseTypeMapper::class, null, MapperDefinitionLambda(23), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, PlaybackStateItemMapper::class, null, MapperDefinitionLambda(24), BeanKind.Factory, emptyList()), 0)
                )
            }

            // This is the same include-then-scope pattern as block 0, for
            // IxreTorViewModel. The scope's beans come from block 4.
            3 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(IxreTorViewModel::class),
                    ModuleDefinitionLambda(4)
                )
            }

            4 -> {
                val scope = receiver as ScopeDefinition
                val module = scope.module
                val qualifier = scope.qualifier
                // UsernameUseCase and IxreTorViewModel take ScreenDefinitionLambda 11 and 12,
                // picking up right after the 10 that block 2 ended on.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, UsernameUseCase::class, null, ScreenDefinitionLambda(11), BeanKind.Factory, emptyList()), 0)
                )

                module.register(
                    BeanFactory(BeanDefinition(qualifier, IxreTorViewModel::class, null, ScreenDefinitionLambda(12), BeanKind.Factory, emptyList()), 0)
                )
            }

            // Block 5 opens the ConfirmationCodeViewModel scope, whose five definitions come from
            // block 6.
            5 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(ConfirmationCodeViewModel::class),
                    ModuleDefinitionLambda(6)
                )
            }

            6 -> {
                val scope = receiver as ScopeDefinition
                // The local function captures scope from this branch and is called once at the
                // branch's end, so its registrations run exactly as if written inline. Blocks 8,
                // 10, 12, 16, 24, 26 and the else branch use the same shape.
                fun registerConfirmationScope() {
                    val module = scope.module
                    val qualifier = scope.qualifier
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, LoginWithEmailUseCase::class, null, ScreenDefinitionLambda(13), BeanKind.Factory, emptyList()), 0)
                    )
                    // This Marker is a scoped definition built by ScreenDefinitionLambda(14). It
                    // is separate from the root-qualified Marker that block 15 registers with
                    // FeatureDefinitionLambda(2). MarkerStore and MarkerCache are registered only
                    // in this scope.
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, Marker::class, null, ScreenDefinitionLambda(14), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, MarkerStore::class, null, ScreenDefinitionLambda(15), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, MarkerCache::class, null, ScreenDefinitionLambda(16), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, ConfirmationCodeViewModel::class, null, ScreenDefinitionLambda(17), BeanKind.Factory, emptyList()), 0)
                    )
                }
                // This call is the branch's only effect; without it block 6 would declare the
                // helper and register nothing.
                registerConfirmationScope()
            }

            // Block 7 opens the ContactSupportViewModel scope, and block 8 registers its three
            // beans.
            7 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(ContactSupportViewModel::class),
                    ModuleDefinitionLambda(8)
                )
            }

            8 -> {
                val scope = receiver as ScopeDefinition
                fun supportScope() {
                    val module = scope.module
                    val qualifier = scope.qualifier
                    // The support beans use ScreenDefinitionLambda 18 to 20. As in every scope
                    // body here, the view model the scope is keyed by is registered last.
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, CreateSupportTicketUseCase::class, null, ScreenDefinitionLambda(18), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, ContactSupportViewItemMapper::class, null, ScreenDefinitionLambda(19), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, ContactSupportViewModel::class, null, ScreenDefinitionLambda(20), BeanKind.Factory, emptyList()), 0)
                    )
                }
                supportScope()
            }

            // Block 9 opens the CourseDetailsViewModel scope, which block 10 fills with six
            // definitions.
            9 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(CourseDetailsViewModel::class),
                    ModuleDefinitionLambda(10)
                )
            }

            10 -> {
                val scope = receiver as ScopeDefinition

                fun registerCourseDetailsScope() {
                    val module = scope.module
                    val qualifier = scope.qualifier
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, DeleteCourseDownloadsUseCase::class, null, ScreenDefinitionLambda(21), BeanKind.Factory, emptyList()), 0)
                    )
                    // This scoped CourseViewModelMapper uses a different factory from the root
                    // definition in block 2, so edits to one factory do not affect the other.
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, CourseViewModelMapper::class, null, ScreenDefinitionLambda(22), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, CourseDetailsViewStateMapper::class, null, ScreenDefinitionLambda(23), BeanKind.Factory, emptyList()), 0)
                    )
                    // AnalyticsManagerHolder and CourseViewStateCache are registered nowhere else
                    // in this file. They exist only under the CourseDetailsViewModel qualifier.
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, AnalyticsManagerHolder::class, null, ScreenDefinitionLambda(24), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, CourseViewStateCache::class, null, ScreenDefinitionLambda(25), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, CourseDetailsViewModel::class, null, ScreenDefinitionLambda(26), BeanKind.Factory, emptyList()), 0)
                    )
                }
                registerCourseDetailsScope()
            }

            // Block 11 opens the CountdownViewModel scope, filled by block 12.
            11 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(CountdownViewModel::class),
                    ModuleDefinitionLambda(12)
                )
            }

            12 -> {
                val scope = receiver as ScopeDefinition
                fun registerCountdownScope() {
                    val module = scope.module
                    val qualifier = scope.qualifier
                    // ScreenDefinitionLambda 27 to 29 are that class's last indices in this file.
                    // Scope bodies from block 14 onward switch to FeatureDefinitionLambda.
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, ParamsToViewItemMapper::class, null, ScreenDefinitionLambda(27), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, ParamsMapper::class, null, ScreenDefinitionLambda(28), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, CountdownViewModel::class, null, ScreenDefinitionLambda(29), BeanKind.Factory, emptyList()), 0)
                    )
                }
                registerCountdownScope()
            }

            // Block 13 has the same include-then-scope shape for SleepViewModel, except for which
            // module value it includes.
            13 -> {
                val module = receiver as DiModule
                // This is the only block that includes IncludedModules.value instead of
                // ConstantKey2.value. The SleepViewModel module does not get ConstantKey2.value
                // from this branch.
                module.include(IncludedModules.value)
                module.scope(
                    ClassQualifier(SleepViewModel::class),
                    ModuleDefinitionLambda(14)
                )
            }

            14 -> {
                val scope = receiver as ScopeDefinition
                val module = scope.module
                val qualifier = scope.qualifier
                // FeatureDefinitionLambda starts at 0 here. Its indices then rise through blocks
                // 15 to 27 without repeats and end at 29 in block 27.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, TimeDurationMapper::class, null, FeatureDefinitionLambda(0), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, SleepViewModel::class, null, FeatureDefinitionLambda(1), BeanKind.Factory, emptyList()), 0)
                )
            }

            // Block 15 both opens the GetIntroPackUseCase scope and adds one bean outside it.
            15 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(GetIntroPackUseCase::class),
                    ModuleDefinitionLambda(16)
                )

                // This Marker is registered with ScopeRegistry.rootQualifier, not a scope
                // qualifier, so it is not tied to the GetIntroPackUseCase scope that block 16
                // fills.
                module.register(
                    BeanFactory(BeanDefinition(ScopeRegistry.rootQualifier, Marker::class, null, FeatureDefinitionLambda(2), BeanKind.Factory, emptyList()), 0)
                )
            }

            16 -> {
                val scope = receiver as ScopeDefinition
                fun introScope() {
                    val module = scope.module
                    val qualifier = scope.qualifier
                    // SignInHelper and AddToSecondListUseCase take FeatureDefinitionLambda 3 and
                    // 4. GetIntroPackUseCase, the class this scope is keyed by, follows last with
                    // 5.
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, SignInHelper::class, null, FeatureDefinitionLambda(3), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, AddToSecondListUseCase::class, null, FeatureDefinitionLambda(4), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, GetIntroPackUseCase::class, null, FeatureDefinitionLambda(5), BeanKind.Factory, emptyList()), 0)
                    )
                }
                introScope()
            }

            // This block sets up the GarraFenEditTeachersViewModel scope; its contents come
            // from block 18.
            17 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(GarraFenEditTeachersViewModel::class),
                    ModuleDefinitionLambda(18)
                )
            }

            18 -> {
                val scope = receiver as ScopeDefinition
                val module = scope.module
                val qualifier = scope.qualifier
                module.register(
                    BeanFactory(BeanDefinition(qualifier, GarraFenEditTeachersMapper::class, null, FeatureDefinitionLambda(6), BeanKind.Factory, emptyList()), 0)
                )
                // AnalyticsTracker is registered only under the GarraFenEditTeachersViewModel
                // qualifier. Block 10 registers AnalyticsManagerHolder and the else branch
                // AnalyticsHolder, each in its own scope.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, AnalyticsTracker::class, null, FeatureDefinitionLambda(7), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, ObserveTeacherSectionsUseCase::class, null, FeatureDefinitionLambda(8), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, DownloadAndAgendaSettingsUseCase::class, null, FeatureDefinitionLambda(9), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, GarraFenEditTeachersViewModel::class, null, FeatureDefinitionLambda(10), BeanKind.Factory, emptyList()), 0)
                )
            }

            // This block sets up the GarraFenViewModel scope; its contents come from block 20.
            19 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(GarraFenViewModel::class),
                    ModuleDefinitionLambda(20)
                )
            }

            20 -> {
                val scope = receiver as ScopeDefinition
                val module = scope.module
                val qualifier = scope.qualifier
                // FeatureDefinitionLambda 11 to 14 build, in order, the formatter, the two mappers
                // and GarraFenViewModel.
                module.register(
                    BeanFactory(BeanDefinition(qualifier, SettingsSummaryFormatter::class, null, FeatureDefinitionLambda(11), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, SleepTimerOptionMapper::class, null, FeatureDefinitionLambda(12), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, GarraFenSettingsMapper::class, null, FeatureDefinitionLambda(13), BeanKind.Factory, emptyList()), 0)
                )
                module.register(
                    BeanFactory(BeanDefinition(qualifier, GarraFenViewModel::class, null, FeatureDefinitionLambda(14), BeanKind.Factory, emptyList()), 0)
                )
            }

            // This block sets up the MireLiaViewModel scope. Block 22 registers only the view
            // model itself.
            21 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(MireLiaViewModel::class),
                    ModuleDefinitionLambda(22)
                )
            }

            22 -> {
                val scope = receiver as ScopeDefinition
                // This scope body reads scope.module and scope.qualifier inline instead of through
                // local values; the registration is otherwise shaped like every other scope body.
                scope.module.register(
                    BeanFactory(BeanDefinition(scope.qualifier, MireLiaViewModel::class, null, FeatureDefinitionLambda(15), BeanKind.Factory, emptyList()), 0)
                )
            }

            // Block 23 opens the NotificationsViewModel scope, filled by block 24 with four
            // definitions.
            23 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(NotificationsViewModel::class),
                    ModuleDefinitionLambda(24)
                )
            }

            24 -> {
                val scope = receiver as ScopeDefinition
                fun registerNotificationsScope() {
                    val module = scope.module
                    val qualifier = scope.qualifier
                    // SetDarkModeUseCase is registered only under the NotificationsViewModel
                    // qualifier in this file, using FeatureDefinitionLambda(16).
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, SetDarkModeUseCase::class, null, FeatureDefinitionLambda(16), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, NotificationsMapper::class, null, FeatureDefinitionLambda(17), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, NotificationsRepository::class, null, FeatureDefinitionLambda(18), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, NotificationsViewModel::class, null, FeatureDefinitionLambda(19), BeanKind.Factory, emptyList()), 0)
                    )
                }
                registerNotificationsScope()
            }

            // Block 25 opens the DoNotDisturbViewModel scope, whose contents come from
            // registerScopeServices through block 26.
            25 -> {
                val module = receiver as DiModule
                module.include(ConstantKey2.value)
                module.scope(
                    ClassQualifier(DoNotDisturbViewModel::class),
                    ModuleDefinitionLambda(26)
                )
            }

            // Blocks 26 to 28 delegate to private helpers. Each helper casts the receiver itself,
            // so block 26 still expects a ScopeDefinition and blocks 27 and 28 a DiModule.
            26 -> registerScopeServices(receiver)

            // Block 27 is a root module like block 2, but it also includes ConstantKey2.value and
            // holds the one singleton.
            27 -> registerCoreServices(receiver)

            // Block 28 opens the SelectionViewModelCore scope, whose body is the else branch.
            28 -> registerLazyServices(receiver)

            else -> {
                // The else branch is the scope body that block 28 reaches through
                // ModuleDefinitionLambda(29). Any other unmatched index also lands here, and with
                // a DiModule receiver the cast throws ClassCastException.
                val scope = receiver as ScopeDefinition
                fun registerSelectionScope() {
                    val module = scope.module
                    val qualifier = scope.qualifier
                    // SelectionDefinitionLambda 1 to 4 are used here. Index 0 of that class is the
                    // singleton DownloadDependencies in block 27.
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, SharedSelectionState::class, null, SelectionDefinitionLambda(1), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, AnalyticsHolder::class, null, SelectionDefinitionLambda(2), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, DownloadedCoursesClearUseCase::class, null, SelectionDefinitionLambda(3), BeanKind.Factory, emptyList()), 0)
                    )
                    module.register(
                        BeanFactory(BeanDefinition(qualifier, SelectionViewModelCore::class, null, SelectionDefinitionLambda(4), BeanKind.Factory, emptyList()), 0)
                    )
                }
                registerSelectionScope()
            }
        }
    }

    /**
     * This is the scope body for DoNotDisturbViewModel. Under the qualifier of the ScopeDefinition
     * it receives, it registers SetCylaRixUseCase and then the view model with
     * FeatureDefinitionLambda 20 and 21.
     */
    private fun registerScopeServices(receiver: Any) {
        val scope = receiver as ScopeDefinition
        fun registerDoNotDisturbScope() {
            val module = scope.module
            val qualifier = scope.qualifier
            module.register(
                BeanFactory(BeanDefinition(qualifier, SetCylaRixUseCase::class, null, FeatureDefinitionLambda(20), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, DoNotDisturbViewModel::class, null, FeatureDefinitionLambda(21), BeanKind.Factory, emptyList()), 0)
            )
        }
        registerDoNotDisturbScope()
    }

    /**
     * Root-qualified registrations for the download and bookmark use cases. Unlike block 2 this
     * path includes ConstantKey2.value first, and like block 2 it declares no scope.
     */
    private fun registerCoreServices(receiver: Any) {
        val module = receiver as DiModule
        fun coreModule() {
            // The root qualifier is read inside coreModule, so all nine definitions here share it
            // with block 2 and the Marker of block 15.
            val qualifier = ScopeRegistry.rootQualifier
            module.include(ConstantKey2.value)
            module.register(
                BeanFactory(BeanDefinition(qualifier, GetDownloadInfoUseCase::class, null, FeatureDefinitionLambda(22), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, GetCoursesByIdsUseCase::class, null, FeatureDefinitionLambda(23), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, DownloadUseCaseHandler::class, null, FeatureDefinitionLambda(24), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, UpdateCoursesBookmarkUseCase::class, null, FeatureDefinitionLambda(25), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, UpdatePackBookmarkUseCase::class, null, FeatureDefinitionLambda(26), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, UpdatePlaylistBookmarkUseCase::class, null, FeatureDefinitionLambda(27), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, DownloadManager::class, null, FeatureDefinitionLambda(28), BeanKind.Factory, emptyList()), 0)
            )
            module.register(
                BeanFactory(BeanDefinition(qualifier, ObserveDownloadedPlaylistsUseCase::class, null, FeatureDefinitionLambda(29), BeanKind.Factory, emptyList()), 0)
            )
            // DownloadDependencies is the only definition in this file built with SingleFactory
            // and BeanKind.Singleton; every other one uses BeanFactory with BeanKind.Factory. It
            // is also the only SelectionDefinitionLambda used outside the selection scope.
            module.register(
                SingleFactory(BeanDefinition(qualifier, DownloadDependencies::class, null, SelectionDefinitionLambda(0), BeanKind.Singleton, emptyList()), 0)
            )
        }
        coreModule()
    }

    /**
     * This is the module half of the selection pair. It includes ConstantKey2.value and declares
     * the SelectionViewModelCore scope, whose body is the else branch of invoke.
     */
    private fun registerLazyServices(receiver: Any) {
        val module = receiver as DiModule
        fun lazyModule() {
            module.include(ConstantKey2.value)
            // Index 29 has no explicit branch, and that is what sends this scope body to the else
            // branch. Adding a case for 29 to invoke would change what this scope registers.
            module.scope(
                ClassQualifier(SelectionViewModelCore::class),
                ModuleDefinitionLambda(29)
            )
        }
        lazyModule()
    }
}
