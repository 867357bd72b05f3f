/*
 * Stores and streams the FAQ entries. saveAll writes them through faqAdapter in one write
 * transaction. getAllFaqs reads the whole faq table as a Flow that Room runs again on each change
 * to that table, and getAllFaqsFlowable wraps that Flow for RxJava.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.FaqEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable

/**
 * Room implementation of [FaqDao] over the database it was built for.
 */
class FaqDao_Impl(private val __db: RoomDatabase) : FaqDao {
    /**
     * INSERT OR REPLACE lets a saved entry overwrite the stored row that has the same key.
     */
    private val faqAdapter = object : EntityInsertAdapter<FaqEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `faq` (`id`,`title`,`content`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FaqEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.content)
        }
    }

    /**
     * Columns are read with getText and no NULL check, so every stored entry is expected to have
     * all three values.
     */
    override fun getAllFaqs(): Flow<List<FaqEntity>> =
        createFlow(__db, false, arrayOf("faq")) { connection ->
            connection.prepare("SELECT * from faq").use { stmt ->
                val idxId = getColumnIndexOrThrow(stmt, "id")
                val idxTitle = getColumnIndexOrThrow(stmt, "title")
                val idxContent = getColumnIndexOrThrow(stmt, "content")
                buildList {
                    while (stmt.step()) {
                        add(FaqEntity(stmt.getText(idxId), stmt.getText(idxTitle), stmt.getText(idxContent)))
                    }
                }
            }
        }

    /**
     * Emissions run on the database's query context.
     */
    override fun getAllFaqsFlowable(): Flowable<List<FaqEntity>> = getAllFaqs().asFlowable(__db.getQueryContext())

    override suspend fun saveAll(faqs: List<FaqEntity>) {
        performSuspending(__db, false, true) { connection ->
            faqAdapter.insert(connection, faqs)
        }
    }
}
