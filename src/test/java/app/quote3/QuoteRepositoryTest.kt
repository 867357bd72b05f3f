/*
 * Checks the quote repository over three stored quotes dated one day before, on and one day after
 * the current time. observeCurrent is expected to yield the quote for today. A lookup use case,
 * resolved as DeleteQuoteUseCase and used here as getQuoteById, returns a quote by its id. It
 * returns Empty for an unknown id, and one of the stored quotes for a blank id. Koin is stopped
 * after each test.
 */
package app.quote3

import app.quote4.DeleteQuoteUseCase
import app.quotes.QuoteModel
import app.util.optional.Empty
import app.util.optional.Success
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** The quote store (app.quote3.QuoteRepository from quotesModule) over the stored quotes. */
@RunWith(RobolectricTestRunner::class)
class QuoteRepositoryTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The date is the real clock plus a whole number of days, so the quotes keep their order
     * relative to today.
     */
    private fun quote(id: String, daysFromNow: Int) = QuoteDataModel(
        id, null, null, "Quote $id", null, CollectionKind.CenterCenter, null, CollectionVisibility.External,
        Clock.System.now() + daysFromNow.days,
    )

    private fun startWithStoredQuotes(): QuoteRepository {
        AppHost.start()
        val store = GlobalContext.get().get<QuoteRepository>()
        // The save runs on the io scheduler, and blockingAwait makes the quotes stored before the
        // repository is returned.
        store.quoteDataStore.saveQuoteLocalState(listOf(quote("yesterday", -1), quote("today", 0), quote("tomorrow", 1)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        return store
    }

    @Test
    fun todaysQuoteIsTheOneScheduledForToday() {
        val current = startWithStoredQuotes().observeCurrent().blockingFirst()
        assertEquals("today", ((current as Success<*>).value as QuoteModel).quoteId)
    }

    @Test
    fun aQuoteIsReadByItsIdAndABlankIdRequestsAStoredOne() {
        startWithStoredQuotes()
        val getQuoteById = GlobalContext.get().get<DeleteQuoteUseCase>()
        assertEquals("Quote tomorrow", ((getQuoteById.buildMaybe("tomorrow").blockingGet() as Success<*>).value as QuoteModel).text)
        assertEquals(Empty, getQuoteById.buildMaybe("none").blockingGet())
        // A single space counts as blank. The test only checks that the returned quote is one of
        // the three stored ones.
        val requested = (getQuoteById.buildMaybe(" ").blockingGet() as Success<*>).value as QuoteModel
        assertTrue(requested.quoteId in setOf("yesterday", "today", "tomorrow"))
    }
}
