package dao

import app.entity.FaqEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `faq` table. It declares only what the code in the build calls
 * through it; its implementation is [FaqDao_Impl].
 */
interface FaqDao {
    /** Every stored entry, again whenever the table changes. */
    fun getAllFaqs(): Flow<List<FaqEntity>>

    /** The same as [getAllFaqs], as a Flowable. */
    fun getAllFaqsFlowable(): Flowable<List<FaqEntity>>

    /** Stores the entries, each replacing the stored one of its id. */
    suspend fun saveAll(faqs: List<FaqEntity>)
}
