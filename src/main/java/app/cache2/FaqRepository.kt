/*
 * Exposes the stored FAQ entries as a stream of mapped models and writes models back through the
 * same DAO and mapper. The what value picks the source: a coroutine Flow converted to a Flowable,
 * or a native Rx Flowable subscribed on the IO scheduler.
 */
package app.cache2

import dao.FaqDao
import app.entity.FaqEntity
import faq.repository.FaqDataModel
import app.mapping5.EntityMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable

class FaqRepository(
    val faqDao: FaqDao,
    val entityMapper: EntityMapper<FaqEntity, FaqDataModel>,
    val what: Int,
) {

    fun observeFaqs(): Flowable<List<FaqDataModel>> {
        when (what) {
            0 -> {
                return faqDao
                    .getAllFaqs()
                    .map {
                        // Entities that the mapper turns into null are dropped, so the emitted
                        // list can be shorter than the stored one.
                        it.mapNotNull { entity ->
                            entityMapper.toModel(entity)
                        }
                    }
                    .distinctUntilChanged()
                    .asFlowable()
            }
            else -> {
                return faqDao
                    .getAllFaqsFlowable()
                    .map {
                        it.mapNotNull { entity ->
                            entityMapper.toModel(entity)
                        }
                    }
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
            }
        }

    }


    companion object {
        /**
         * Returns the input list unchanged, including models whose toEntity gave null and which
         * were therefore not saved.
         */
        @JvmStatic
        suspend fun saveFaqs(repository: FaqRepository, faqs: List<FaqDataModel>): List<FaqDataModel> {
            val entities = faqs.mapNotNull {
                repository.entityMapper.toEntity(it)
            }
            repository.faqDao.saveAll(entities)
            return faqs
        }
    }
}
