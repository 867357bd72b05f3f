package app.cache2

import app.cache.query.PlaybackDao
import app.entity.FaqEntity
import faq.repository.FaqDataModel
import app.mapper.EntityMapper2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable

class FaqRepository(
    val faqDao: PlaybackDao,
    val entityMapper: EntityMapper2,
    val what: Int,
) {

    /**
     * Entities that map to null are dropped, and a list equal to the previous emission is not
     * emitted again.
     */
    fun observeFaqs(): Flowable<*> {
        when (what) {
            0 -> {
                return faqDao
                    .getAllFaqs()
                    .map {
                        it.mapNotNull { entity ->
                            entityMapper.toDomainModel(entity)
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
                            entityMapper.toDomainModel(entity)
                        }
                    }
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
            }
        }

    }


    companion object {
        @JvmStatic
        suspend fun saveFaqs(repository: FaqRepository, faqs: List<FaqDataModel>): List<FaqDataModel> {
            val entities = faqs.mapNotNull {
                repository.entityMapper.map(it) as FaqEntity?
            }
            repository.faqDao.saveAll(entities)
            return faqs
        }
    }
}
