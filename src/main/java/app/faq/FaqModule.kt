package app.faq

import app.graphql.query.DesktopFilterMapper
import app.graphql.query.GraphqlQuery
import app.mapper7.TitledMapper
import faq.repository.FaqEntityMapper
import faq.repository.FaqRepository
import av.AboutSectionMapper
import av.AboutViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import tv.FAQInfoViewModel
import tv.FAQSectionMapper
import app.cache2.FaqRepository as FaqDataStoreRepository

/**
 * The help pages' entries: fetched from the backend (the faqs query, desktop-only entries left
 * out), kept in the database's faq table and read back from it; the help and about screens' view
 * models over them.
 */
val faqModule = module {
    factory { GraphqlQuery(get(), get(), get(), DesktopFilterMapper()) }
    factory { FaqDataStoreRepository(get(), TitledMapper(), 0) }
    factory { FaqRepository(get(), get(), FaqEntityMapper()) }
    factory { FetchFaqsUseCase(get(), get(), get()) }
    viewModel { FAQInfoViewModel(get(), FAQSectionMapper()) }
    viewModel { AboutViewModel(get(), AboutSectionMapper()) }
}
