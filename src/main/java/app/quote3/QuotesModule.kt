package app.quote3

import app.analytics2.PlayerStateMapper
import app.belririx.BelriRixBackgroundDecorator
import app.belririx.BelriRixDeeplinkDecorator
import app.belririx.QuoteLargeWidgetRemoteViews
import app.belririx.QuoteMediumWidgetRemoteViews
import app.belririx.QuoteSmallWidgetRemoteViews
import app.billing2.BelriRixUpdater
import app.billing2.QuoteItemMapper
import app.course.download.ObserveTimeDateChangesUseCase
import app.imageloader2.QuoteImageLoader
import app.json.JsonCodec
import app.mapper7.CollectionMapper2
import app.mapper7.QuoteDetailsEntityMapper
import app.markers3.InjectionMarker
import app.quote2.QuoteResponseMapper
import app.quote4.DeleteQuoteUseCase
import app.quote4.GetQuotesUseCase
import app.quote4.QuoteDateChangeUseCase
import app.usecase2.UserPreferenceChangeUseCase
import io.IoExperimentProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.quasania.android.cache.quote.QuoteLastSynchronizationDateCacheImpl
import xw.WidgetUpdater

/**
 * The quotes' Koin definitions, as the R8 modules give them: the quote service, the stored quotes
 * and the quote store over both (di8 ServiceDefinitions3 17-19; the IO experiment's bucket gives
 * the service and the stored quotes 0, the others 1), today's quote (di/factories
 * DefinitionFactory4 8, over DefinitionFactory 18's time and date change provider), the user's quote
 * settings (DefinitionFactory4 4), a stored quote by id (di5 FactoryModule 27), and the quote
 * widgets' updater with its image loader, view item mapper and remote views (di5 FactoryModule
 * 19-26), the quote widgets' WidgetUpdater.
 */
val quotesModule = module {
    factory {
        app.quote2.QuoteRepository(
            get(), get(), get(), QuoteResponseMapper(0),
            if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) 0 else 1
        )
    }
    single {
        app.cache2.QuoteRepository(
            get(), CollectionMapper2(), QuoteDetailsEntityMapper(),
            if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) 0 else 1
        )
    }
    single { QuoteLastSynchronizationDateCacheImpl(get()) }
    single { QuoteRepository(get(), get(), get(), get(), PlayerStateMapper(1), QuoteSettingsDataMapper()) }
    factory { JsonCodec() }
    factory { ObserveTimeDateChangesUseCase(get(), get(), get()) }
    factory { QuoteDateChangeUseCase(get(), get(), get(), get()) }
    factory { GetQuotesUseCase(get(), get(), get()) }
    factory { DeleteQuoteUseCase(get(), get(), get()) }
    factory { UserPreferenceChangeUseCase(get(), get(), get()) }
    factory { QuoteImageLoader(androidContext()) }
    factory { QuoteItemMapper(get()) }
    factory { BelriRixBackgroundDecorator(androidContext()) }
    factory { BelriRixDeeplinkDecorator(androidContext(), get(), get()) }
    factory { QuoteLargeWidgetRemoteViews(androidContext(), get(), get()) }
    factory { QuoteMediumWidgetRemoteViews(androidContext(), get(), get()) }
    factory { QuoteSmallWidgetRemoteViews(androidContext(), get(), get()) }
    single<WidgetUpdater> {
        BelriRixUpdater(androidContext(), get(), get(), get<QuoteItemMapper>(), get(), get(), get(), get(), get())
    }
}
