/*
 * Keeps at most one home call to action in home_cta. saveHomeCta clears the table and inserts the
 * new entry in one write transaction, and deleteHomeCta only clears it. getHomeCta streams the
 * stored row as a list, which Room reads again whenever home_cta changes. The insert binding and
 * the row reader handle the same nine columns, and the three optional ones are stored as NULL when
 * absent.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import app.entity.PriroRioEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [HomeCtaDao] over the database it was built for.
 */
class HomeCtaDao_Impl(private val __db: RoomDatabase) : HomeCtaDao {
    private val homeCtaAdapter = object : EntityInsertAdapter<PriroRioEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `home_cta` (`title`,`description`,`buttonTitle`,`deepLink`,`isCloseButtonVisible`,`isDismissingAtInteraction`,`dismissColor`,`imageMobileUrl`,`imageTabletUrl`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PriroRioEntity) {
            statement.bindText(1, entity.title)
            statement.bindText(2, entity.description)
            statement.bindText(3, entity.buttonTitle)
            statement.bindText(4, entity.deepLink)
            // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
            statement.bindLong(5, if (entity.isCloseButtonVisible) 1L else 0L)
            statement.bindLong(6, if (entity.isDismissingAtInteraction) 1L else 0L)
            // dismissColor and both image URLs are optional, so a null binds NULL instead of text.
            entity.dismissColor?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
            entity.imageMobileUrl?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
            entity.imageTabletUrl?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
        }
    }

    override suspend fun saveHomeCta(entity: PriroRioEntity) {
        // The delete and the insert share one transaction, so an observer sees either the old
        // entry or the new one, never an empty table between them.
        performSuspending(__db, false, true) {
            it.execSQL("DELETE FROM home_cta")
            homeCtaAdapter.insert(it, entity)
        }
    }

    override suspend fun deleteHomeCta() {
        performSuspending(__db, false, true) { it.execSQL("DELETE FROM home_cta") }
    }

    override fun getHomeCta(): Flow<List<PriroRioEntity>> =
        createFlow(__db, false, arrayOf("home_cta")) { connection ->
            connection.prepare("SELECT * FROM home_cta LIMIT 1").use { stmt ->
                val idxTitle = getColumnIndexOrThrow(stmt, "title")
                val idxDescription = getColumnIndexOrThrow(stmt, "description")
                val idxButtonTitle = getColumnIndexOrThrow(stmt, "buttonTitle")
                val idxDeepLink = getColumnIndexOrThrow(stmt, "deepLink")
                val idxIsCloseButtonVisible = getColumnIndexOrThrow(stmt, "isCloseButtonVisible")
                val idxIsDismissingAtInteraction = getColumnIndexOrThrow(stmt, "isDismissingAtInteraction")
                val idxDismissColor = getColumnIndexOrThrow(stmt, "dismissColor")
                val idxImageMobileUrl = getColumnIndexOrThrow(stmt, "imageMobileUrl")
                val idxImageTabletUrl = getColumnIndexOrThrow(stmt, "imageTabletUrl")
                val list = ArrayList<PriroRioEntity>()
                while (stmt.step()) {
                    list.add(
                        PriroRioEntity(
                            title = stmt.getText(idxTitle),
                            description = stmt.getText(idxDescription),
                            buttonTitle = stmt.getText(idxButtonTitle),
                            deepLink = stmt.getText(idxDeepLink),
                            isCloseButtonVisible = stmt.getLong(idxIsCloseButtonVisible) != 0L,
                            isDismissingAtInteraction = stmt.getLong(idxIsDismissingAtInteraction) != 0L,
                            dismissColor = if (stmt.isNull(idxDismissColor)) null else stmt.getText(idxDismissColor),
                            imageMobileUrl = if (stmt.isNull(idxImageMobileUrl)) null else stmt.getText(idxImageMobileUrl),
                            imageTabletUrl = if (stmt.isNull(idxImageTabletUrl)) null else stmt.getText(idxImageTabletUrl),
                        )
                    )
                }
                list
            }
        }
}
