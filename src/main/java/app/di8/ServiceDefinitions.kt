/*
 * Builds Koin definition lambdas that each take a Scope and a ParametersHolder and return one
 * ready service. The ParametersHolder argument is ignored in every one, so each instance depends
 * only on what the scope already holds. Most dependencies come from scope.get(), where Kotlin
 * infers the requested type from the constructor parameter, or from an explicit type argument
 * where the lookup is pinned. A few collaborators are built inline with constructor literals. Four
 * definitions read the InjectionMarker binding, cast it to IoExperimentProvider and choose a
 * branch from isIoExperimentBucket. Nothing runs until a module registers these lambdas and
 * something resolves the type.
 */
package app.di8

import app.backgroundaudio2.BackgroundAudioCategoryMapper
import app.backgroundaudio2.BackgroundAudioMapper
import backgroundaudio.BackgroundAudioMixMapper
import app.backgroundaudio2.BackgroundAudioPreferencesMapper
import backgroundaudio.BackgroundAudioRepository
import app.backgroundaudio2.BackgroundAudioTypeSettingsMapper
import app.backup.BackupHelper
import billing.BillingExperimentalRepository
import app.billing.BillingManager
import valnonix.ValnoNixEntityMapper
import valnonix.ValnoNixRepository
import app.bookmarks.BookmarkRepository
import app.bookmarks.ContentTypeMapper
import app.cache3.CacheHolder
import app.markers3.InjectionMarker
import content.ContentStore
import course.Course
import course.CourseMapper
import course.PartialCourse
import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import app.deeplink.DeepLinkParser
import editprofile.UserViewItemMapper
import io.IoExperimentProvider
import app.network3.ApolloWrapper
import app.module.flow.ItemMapper
import app.mapper7.MaintenanceMapper
import app.mapper7.TypedEntityMapper
import app.media.MediaUtils
import app.notifications.settings.MomentSettingsStateMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.purchase.PurchaseAnalyticsTracker
import app.realtime.data.MappedRealtimeDataSource
import repository.BackgroundAudioCtaRepository
import app.cache2.CourseSaver
import app.startup.tasks.StartupTasks
import app.subscription.data.SubscriptionDataMapper
import theme.ThemeViewModel
import app.work3.WorkManagerHolder

/**
 * The themeSource type comes from ThemeViewModel's constructor parameter, and Koin throws at first
 * request if that type has no binding.
 */
val themeViewModelDefinition: Function2<Scope, ParametersHolder, ThemeViewModel> = { scope, _ ->
    ThemeViewModel(
        themeSource = scope.get(),
    )
}


/**
 * The explicit CourseMapper type argument fixes that one lookup, while the other five are inferred
 * from Course's parameter types, so retyping a constructor parameter silently changes which
 * binding is fetched.
 */
val courseDefinition: Function2<Scope, ParametersHolder, Course> = { scope, _ ->
    Course(
        courseMapper = scope.get<CourseMapper>(),
        nameJoiner = scope.get(),
        durationFormatter = scope.get(),
        contentReadThresholds = scope.get(),
        resourceReader = scope.get(),
        instantUtils = scope.get(),
    )
}


/**
 * PartialCourse asks for the same durationFormatter type as Course; whether both receive one
 * instance depends on how that binding is declared.
 */
val partialCourseDefinition: Function2<Scope, ParametersHolder, PartialCourse> = { scope, _ ->
    PartialCourse(
        durationFormatter = scope.get(),
    )
}


val workManagerHolderDefinition: Function2<Scope, ParametersHolder, WorkManagerHolder> = { scope, _ ->
    WorkManagerHolder(
        context = scope.get(),
    )
}


val cacheHolderDefinition: Function2<Scope, ParametersHolder, CacheHolder> = { scope, _ ->
    CacheHolder(
        authCache = scope.get(),
    )
}


/**
 * StartupTasks is built positionally from thirteen inferred lookups, so each argument's type comes
 * from the parameter in that position, and two parameters of the same type resolve the same
 * binding.
 */
val startupTasksDefinition: Function2<Scope, ParametersHolder, StartupTasks> = { scope, _ ->
    StartupTasks(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}


/**
 * With no dependencies, a new DeepLinkParser is constructed each time this lambda runs.
 */
val deepLinkParserDefinition: Function2<Scope, ParametersHolder, DeepLinkParser> = { _, _ ->
    DeepLinkParser()
}


/**
 * MediaUtils is constructed here with the literal 9 rather than fetched from the scope, so this
 * mapper's MediaUtils is never shared with any other object.
 */
val userViewItemMapperDefinition: Function2<Scope, ParametersHolder, UserViewItemMapper> = { scope, _ ->
    UserViewItemMapper(
        resourceReader = scope.get(),
        mediaUtils = MediaUtils(9),
        instantUtils = scope.get(),
    )
}


val momentSettingsStateMapperDefinition: Function2<Scope, ParametersHolder, MomentSettingsStateMapper> = { _, _ ->
    MomentSettingsStateMapper()
}


val backupHelperDefinition: Function2<Scope, ParametersHolder, BackupHelper> = { scope, _ ->
    BackupHelper(
        context = scope.get(),
    )
}


/**
 * This mapper and the three below take no dependencies; backgroundAudioRepositoryDefinition and
 * backgroundAudioPreferencesMapperDefinition reach them by type.
 */
val backgroundAudioMapperDefinition: Function2<Scope, ParametersHolder, BackgroundAudioMapper> = { _, _ ->
    BackgroundAudioMapper()
}


val backgroundAudioTypeSettingsMapperDefinition: Function2<Scope, ParametersHolder, BackgroundAudioTypeSettingsMapper> = { _, _ ->
    BackgroundAudioTypeSettingsMapper()
}


val backgroundAudioCategoryMapperDefinition: Function2<Scope, ParametersHolder, BackgroundAudioCategoryMapper> = { _, _ ->
    BackgroundAudioCategoryMapper()
}


val backgroundAudioMixMapperDefinition: Function2<Scope, ParametersHolder, BackgroundAudioMixMapper> = { _, _ ->
    BackgroundAudioMixMapper()
}


val backgroundAudioPreferencesMapperDefinition: Function2<Scope, ParametersHolder, BackgroundAudioPreferencesMapper> = { scope, _ ->
    BackgroundAudioPreferencesMapper(
        typeMapper = scope.get(),
    )
}


/**
 * The two branches differ only in the meditationCache lookup: the IO bucket asks for
 * MeditationCache, the other for Tagged, so whichever branch runs needs its type bound. The cast
 * throws ClassCastException if the bound InjectionMarker does not implement IoExperimentProvider.
 */
val backgroundAudioCtaRepositoryDefinition: Function2<Scope, ParametersHolder, BackgroundAudioCtaRepository> = { scope, _ ->
    if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
        // MaintenanceMapper(1) and TypedEntityMapper(1) are new objects per construction, separate
        // from the TypedEntityMapper.instance that typedEntityMapperDefinition hands out.
        BackgroundAudioCtaRepository(
            backgroundAudioStore = scope.get(),
            meditationCache = scope.get<MeditationCache>(),
            maintenanceMapper = MaintenanceMapper(1),
            mapper = TypedEntityMapper(1),
            backgroundAudioDelayInMillis = scope.get(),
        )
    } else {
        BackgroundAudioCtaRepository(
            backgroundAudioStore = scope.get(),
            meditationCache = scope.get<Tagged>(),
            maintenanceMapper = MaintenanceMapper(1),
            mapper = TypedEntityMapper(1),
            backgroundAudioDelayInMillis = scope.get(),
        )
    }
}


/**
 * The CTA repository is taken from the scope, so the bucket choice made in
 * backgroundAudioCtaRepositoryDefinition reaches this repository without this lambda reading the
 * InjectionMarker. Three mapper lookups are pinned by explicit type arguments.
 */
val backgroundAudioRepositoryDefinition: Function2<Scope, ParametersHolder, BackgroundAudioRepository> = { scope, _ ->
    BackgroundAudioRepository(
        homeRepository = scope.get(),
        contentUnlockStatusMapper = scope.get(),
        progressRepository = scope.get(),
        blockingReadProgressOverrideCache = scope.get(),
        backgroundAudioCtaRepository = scope.get(),
        audioTypeSettingsMapper = scope.get<BackgroundAudioTypeSettingsMapper>(),
        audioMapper = scope.get<BackgroundAudioMapper>(),
        audioPreferencesMapper = scope.get(),
        mixMapper = scope.get(),
        audioCategoryMapper = scope.get<BackgroundAudioCategoryMapper>(),
    )
}


val subscriptionDataMapperDefinition: Function2<Scope, ParametersHolder, SubscriptionDataMapper> = { _, _ ->
    SubscriptionDataMapper()
}


val purchaseAnalyticsTrackerDefinition: Function2<Scope, ParametersHolder, PurchaseAnalyticsTracker> = { scope, _ ->
    PurchaseAnalyticsTracker(
        analyticsManager = scope.get(),
    )
}


/**
 * scope.androidContext() reads the Context registered when Koin started and throws if none was
 * given, unlike the scope.get() context lookups used elsewhere here.
 */
val billingExperimentalRepositoryDefinition: Function2<Scope, ParametersHolder, BillingExperimentalRepository> = { scope, _ ->
    BillingExperimentalRepository(
        context = scope.androidContext(),
    )
}


/**
 * billingExperimentalRepository is resolved by type, so it reaches whatever binding is registered
 * for BillingExperimentalRepository, such as the one produced by the definition above.
 */
val billingManagerDefinition: Function2<Scope, ParametersHolder, BillingManager> = { scope, _ ->
    BillingManager(
        billingManagerLogger = scope.get(),
        billingExperimentalRepository = scope.get(),
    )
}


/**
 * Returns the ValnoNixEntityMapper object itself, so every resolution yields the same
 * instance whatever the definition's scope.
 */
val valnoNixEntityMapperDefinition: Function2<Scope, ParametersHolder, ValnoNixEntityMapper> = { _, _ ->
    ValnoNixEntityMapper
}


/**
 * Returns the shared TypedEntityMapper.instance, so every resolution yields that object instead of
 * a new mapper.
 */
val typedEntityMapperDefinition: Function2<Scope, ParametersHolder, TypedEntityMapper> = { _, _ ->
    TypedEntityMapper.instance
}


/**
 * The explicit type argument pins mapper to the TypedEntityMapper binding, which
 * typedEntityMapperDefinition answers with the shared instance.
 */
val mappedRealtimeDataSourceDefinition: Function2<Scope, ParametersHolder, MappedRealtimeDataSource> = { scope, _ ->
    MappedRealtimeDataSource(
        realtimeDatabaseSource = scope.get(),
        mapper = scope.get<TypedEntityMapper>(),
    )
}


/**
 * The entityMapper lookup is pinned to ValnoNixEntityMapper, which valnoNixEntityMapperDefinition
 * answers with the object itself.
 */
val valnoNixRepositoryDefinition: Function2<Scope, ParametersHolder, ValnoNixRepository> = { scope, _ ->
    ValnoNixRepository(
        dataSource = scope.get(),
        entityMapper = scope.get<ValnoNixEntityMapper>(),
    )
}


val itemMapperDefinition: Function2<Scope, ParametersHolder, ItemMapper> = { _, _ ->
    ItemMapper()
}


val contentTypeMapperDefinition: Function2<Scope, ParametersHolder, ContentTypeMapper> = { _, _ ->
    ContentTypeMapper()
}


// In the definitions below, variant 0 is used in the IO experiment bucket and 1 otherwise.
val bookmarkRepositoryDefinition: Function2<Scope, ParametersHolder, BookmarkRepository> = { scope, _ ->
    if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
        // Apart from variant, both branches pass identical lookups, including the
        // ContentTypeMapper that contentTypeMapperDefinition supplies.
        BookmarkRepository(
            variant = 0,
            apolloWrapper = scope.get(),
            responseValidator = scope.get(),
            awsWafChecker = scope.get(),
            contentTypeMapper = scope.get<ContentTypeMapper>(),
        )
    } else {
        BookmarkRepository(
            variant = 1,
            apolloWrapper = scope.get(),
            responseValidator = scope.get(),
            awsWafChecker = scope.get(),
            contentTypeMapper = scope.get<ContentTypeMapper>(),
        )
    }
}


/**
 * ContentStore receives the client taken from ApolloWrapper rather than the wrapper itself, which
 * BookmarkRepository receives. The InjectionMarker is re-read and cast on every resolution, so the
 * same ClassCastException rule applies.
 */
val contentStoreDefinition: Function2<Scope, ParametersHolder, ContentStore> = { scope, _ ->
    if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
        ContentStore(
            client = scope.get<ApolloWrapper>().client,
            responseValidator = scope.get(),
            awsWafChecker = scope.get(),
            variant = 0,
        )
    } else {
        ContentStore(
            client = scope.get<ApolloWrapper>().client,
            responseValidator = scope.get(),
            awsWafChecker = scope.get(),
            variant = 1,
        )
    }
}


/**
 * CourseSaver needs only service plus the variant; as in the two definitions above, a bucket
 * member gets 0 and anyone else gets 1, decided again each time this lambda runs.
 */
val courseSaverDefinition: Function2<Scope, ParametersHolder, CourseSaver> = { scope, _ ->
    if ((scope.get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
        CourseSaver(
            service = scope.get(),
            variant = 0,
        )
    } else {
        CourseSaver(
            service = scope.get(),
            variant = 1,
        )
    }
}
