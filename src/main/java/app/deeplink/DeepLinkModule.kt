package app.deeplink

import android.content.Context
import androidx.work.WorkManager
import app.auth.callable.OnboardingViewModel
import app.auth2.ObserveLoginStateUseCase
import app.auth2.SignOutUseCase
import app.cache.factories.CacheRepository
import app.cache3.CacheHolder
import app.config.AppConfig
import app.download4.DownloadFileManager
import app.lambdas3.UserMapper
import app.lifecycle.Resettable
import app.network.cancel.OkHttpCanceller
import app.quote3.QuoteSettingsDataMapper
import app.serial.model.CourseInviteMapper
import app.serial.model.ModelSerializer
import app.startup.tasks.StartupTasks
import app.user.UserDetailsMapper
import app.work3.WorkManagerHolder
import app.zenmetro.MeditationStore
import moments2.MomentsSettingsReadOnlyMapper
import org.quasania.android.cache.invite.course.CourseInviteCacheDataStore
import org.quasania.android.cache.launch.AppLaunchedCacheImpl
import org.quasania.android.cache.login.LoginDateCacheImpl
import storage.DownloadDirectoryPath
import app.localsettings2.UserLocalSettingsMapper as UserLocalSettingsDataMapper
import app.notification.email.Repository as EmailNotificationTypeMapper
import app.invite3.InviteRepository
import app.markers3.InjectionMarker
import app.network.DeviceRegistrationUseCase
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.notification.usecase.ClearNotificationCache
import app.notification.usecase.DeleteNotificationById
import app.notification.usecase.ProcessRemoteNotification
import app.support.FetchUserUseCase
import app.invite5.InviteModelUseCase
import app.mapper.remotenotification.FeatureToggleRepository
import app.mapper5.ModelEntityMapper
import app.remotenotification.mapping.RemoteNotificationMapper
import app.share.mapping.PushNotificationIdsCache
import app.share.mapping.ShareLinkEntityMapper
import org.koin.android.ext.koin.androidContext
import io.IoExperimentProvider
import notification.mapping.DeviceDataMapper
import notification.mapping.RemoteNotificationCaches
import notification.mapping.RemoteNotificationDataMapper
import notification.mapping.SimpleEntityMapper
import org.koin.dsl.module
import org.quasania.android.cache.notifications.push.PushNotificationIdsCacheDataStore
import org.quasania.android.cache.remoteNotifications.RemoteNotificationCacheDataStore
import org.quasania.android.cache.invite.token.InviteCacheDataStore
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.mapper5.InviteRepository as InviteCache
import app.mapper.remotenotification.RemoteNotificationMapper as RemoteNotificationCacheMapper

/**
 * The deep-link part's Koin definitions, as the R8 modules give them: the link parser
 * (di7 CacheDefinitions(6)) and the payload mapper (di5 MapperDefinitionLambda(22)) are factories;
 * the received invite token's cache (di6 CacheDefinition2(25)) over its DataStore file, the invite
 * repository (di8 ModuleFactory(2)) and the use case that saves an invite link (app/di/factories
 * DefinitionFactory2(8)); the pending remote notification's cache over its DataStore file (di6
 * DefinitionLambda(20-22)), the push notification ids' cache (di6 DefinitionLambda(12-13)) and the
 * app host value DeepLinkHandler gets (di5 CoreDefinitions(21), a factory), and the use case that
 * fetches the user before a link is opened, over the user progress repository; the remote
 * notification repository (di8 DefinitionDispatcher3(1, 2, 5, 6, 7), factories) with the device
 * registration, whose mode follows the io experiment bucket, and the three use cases that save a
 * handled link's notification, record the current link and mark its processing finished.
 */
val deepLinkModule = module {
    factory { DeepLinkParser() }
    factory { RemoteNotificationMapper() }
    factory { ModelEntityMapper() }
    single { InviteCache(get<InviteCacheDataStore>(), get<ModelEntityMapper>()) }
    factory { InviteRepository(get()) }
    factory { app.invite3.CourseInviteMapper() }
    factory { InviteModelUseCase(get(), get(), get()) }
    single { RemoteNotificationCacheDataStore(androidContext()) }
    factory { RemoteNotificationCacheMapper() }
    single { FeatureToggleRepository(get<RemoteNotificationCacheDataStore>(), get<RemoteNotificationCacheMapper>()) }
    factory { ShareLinkEntityMapper() }
    single { PushNotificationIdsCache(get<PushNotificationIdsCacheDataStore>(), get<ShareLinkEntityMapper>()) }
    factory { ExperimentProvider() }
    factory { FetchUserUseCase(get(), get(), get()) }
    factory { DeviceDataMapper() }
    factory { RemoteNotificationDataMapper() }
    factory {
        val isIoExperimentBucket = (get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket
        DeviceRegistrationUseCase(
            get<ApolloWrapper>().apolloClient,
            get<ResponseValidator>(),
            get(),
            if (isIoExperimentBucket) 0 else 1,
        )
    }
    factory { SimpleEntityMapper() }
    factory {
        RemoteNotificationCaches(
            get<FeatureToggleRepository>(),
            get<DeviceRegistrationUseCase>(),
            get<RemoteNotificationDataMapper>(),
            get<DeviceDataMapper>(),
            get(),
            get(),
            get(),
            get(),
            get<PushNotificationIdsCache>(),
            get<SimpleEntityMapper>(),
        )
    }
    factory { ProcessRemoteNotification(get(), get(), get()) }
    factory { DeleteNotificationById(get(), get(), get()) }
    factory { ClearNotificationCache(get(), get(), get()) }
    factory { app.notification.usecase.ClearRemoteNotifications(get(), get(), get()) }

    // DeepLinkHandler (di5 ModuleDefinitions(23)) and its login-state use case (app/di/factories
    // ContentLists(8)) over the sign-in tasks (di8 ServiceDefinitions) and the login repository
    // (di8 ModuleFactory(10)), with what they are built from: the app's files directory (di5
    // CoreDefinitions(20, 23)) and the file caches in it (di6 CacheDefinition(4)), the download
    // folder, the caches of the login date, the app launch and the received course invite
    // (di6 DefinitionLambda(14-16)), the user mapper (di8 ScopeDefinitionFactory(10)) and the user's
    // profile service.
    single { AppConfig(get<Context>().filesDir.path) }
    single { DownloadDirectoryPath("${get<AppConfig>().directory}/Downloads") }
    // The cache directory (di5 CoreDefinitions(22)), its folder cleaner and the use case that schedules it
    // (di/ContentProgressDomainMapper 15-17, di5 FactoryDispatcher 23).
    single { storage.Preferences(get<Context>().cacheDir.path) }
    factory { app.cache.CachePath(get()) }
    factory { app.clearcache.ClearCacheHolder(app.work4.WorkManagerHolder(WorkManager.getInstance(get<Context>()))) }
    factory { app.cache4.ClearCacheUseCase(get(), get(), get()) }
    single { DownloadFileManager(get()) }
    single { app.tasks.FileDirectoryHolder(get()) }
    single { storage.FileDirectoryHolder(get()) }
    single { app.file.FileDirectoryHolder(get()) }
    single { WorkManagerHolder(WorkManager.getInstance(get<Context>())) }
    factory { OkHttpCanceller(get()) }
    single { CacheHolder(get()) }
    single { AppLaunchedCacheImpl(get()) }
    single { LoginDateCacheImpl(get()) }
    factory { CourseInviteMapper() }
    single { ModelSerializer(get<CourseInviteCacheDataStore>(), get<CourseInviteMapper>()) }
    // The data stores reset at sign-in (di8 DefinitionDispatcher2(17) lists thirteen); the others
    // join this list as their repositories come into the build.
    single { CacheRepository(get(), MeditationStore, get(), listOf<Resettable>(get<app.cache2.UserRepository>())) }
    single { StartupTasks(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SignOutUseCase(get(), get(), get()) }
    factory { MomentsSettingsReadOnlyMapper() }
    factory { QuoteSettingsDataMapper() }
    factory { EmailNotificationTypeMapper() }
    factory {
        UserMapper(
            get<UserLocalSettingsDataMapper>(),
            get<MomentsSettingsReadOnlyMapper>(),
            get<QuoteSettingsDataMapper>(),
            get<EmailNotificationTypeMapper>(),
        )
    }
    factory { app.user.UserRepository(0, get(), get(), get<UserDetailsMapper>(), get()) }
    factory {
        OnboardingViewModel(
            get(), get(), get(), get<InviteCache>(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(),
        )
    }
    factory { ObserveLoginStateUseCase(get(), get(), get(), get(), get()) }
    factory { DeepLinkHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
