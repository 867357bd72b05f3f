package faq.repository

import app.cache2.FaqRepository as FaqDataStoreRepository
import app.graphql.query.GraphqlQuery
import app.help.FaqModel
import app.mapping5.DataMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class FaqRepository(
    private val faqService: GraphqlQuery,
    private val faqDataStore: FaqDataStoreRepository,
    private val dataMapper: DataMapper<FaqModel, FaqDataModel>,
) {

    /**
     * Emits fresh API results and stored FAQs as they arrive; an API failure is swallowed and
     * emits nothing instead of ending the stream.
     */
    fun observeFaqs(): Flowable<List<FaqModel>> {
        val fetchApi = rxSingle { faqService.execute() }
            .flatMap {
                // Saving here lets the stored stream re-emit, which distinctUntilChanged then
                // drops if the mapped list is equal.
                rxSingle { FaqDataStoreRepository.saveFaqs(faqDataStore, it) }
            }
            .toMaybe()
            .onErrorComplete()
        val fetchDb = faqDataStore.observeFaqs()

        // Stored FAQs are only passed on when there are any
        return Flowable.merge(
            fetchApi.toFlowable(),
            fetchDb.filter { it.isNotEmpty() },
        )
            .map { entities ->
                entities.map { dataMapper.toModel(it) }
            }
            .distinctUntilChanged()
    }
}
