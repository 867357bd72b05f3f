/*
 * Adds one bookmark or removes a batch, each returned as a Completable whose path is chosen by
 * mode. With mode 0, suspend helpers wrapped in rxCompletable build the mutations and hand them to
 * the inherited executeCommand. Any other mode sends the mutation through the inherited Apollo
 * client as an Rx Single, applies the WAF-block check and validates the response. Both paths map
 * each model's type through typeMapper.
 */
package app.bookmarks

import app.api.input.BookmarkType as CollectionsClient
import app.api.input.RemoveBookmarkItemInput
import com.apollographql.apollo3.rx3.rxSingle
import app.bookmark3.BookmarkDataModel
import app.bookmark3.DomainMapper as ContentType
import kotlinx.datetime.Instant
import app.graphql.AddBookmarkMutation
import app.graphql.RemoveBookmarksMutation
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import network.handleWafBlock as checkWafBlock
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Bookmark repository for adding and removing bookmarked content.
 * With [mode] 0 the work runs in coroutines; any other value sends the GraphQL mutations.
 */
class BookmarkRepository(
    private val mode: Int,
    apolloWrapper: ApolloWrapper,
    awsWafChecker: WafBlockLogger,
    private val typeMapper: Mapper<ContentType, CollectionsClient>,
    responseValidator: ResponseValidator,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    fun addBookmark(model: BookmarkDataModel, date: Instant): Completable {
        // On the Rx path, subscribeOn and observeOn both use the io scheduler, so validation runs
        // off the caller's thread. ignoreElement drops the value from validate, so only an error
        // signalled upstream fails the Completable.
        return when (mode) {
            // With no dispatcher in EmptyCoroutineContext, rxCompletable runs the block on
            // Dispatchers.Default.
            0 -> rxCompletable(EmptyCoroutineContext) {
                saveBookmark(model, date)
            }
            else -> client.mutation(AddBookmarkMutation(model.id, typeMapper.map(model.type), Optional.Present(date)))
                .rxSingle()
                .checkWafBlock(wafChecker, "bookmark")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { responseValidator.validate(it) }
                .ignoreElement()
        }
    }

    /**
     * An empty list still sends a mutation with no items, on both paths.
     */
    fun removeBookmarks(models: List<BookmarkDataModel>): Completable {
        return when (mode) {
            0 -> rxCompletable(EmptyCoroutineContext) {
                removeBookmarkList(models)
            }
            else -> {
                // Each model becomes one item in input order, and duplicates are kept.
                val items = models.map { dataModel ->
                    RemoveBookmarkItemInput(dataModel.id, typeMapper.map(dataModel.type))
                }
                client.mutation(RemoveBookmarksMutation(ArrayList(items)))
                    .rxSingle()
                    .checkWafBlock(wafChecker, "removeBookmarked")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { responseValidator.validate(it) }
                    .ignoreElement()
            }
        }
    }

    /**
     * The date is wrapped in Optional.Present, so the field is always sent rather than omitted.
     */
    private suspend fun saveBookmark(model: BookmarkDataModel, date: Instant) {
        executeCommand(AddBookmarkMutation(model.id, typeMapper.map(model.type), Optional.Present(date)))
    }

    /**
     * Builds the same items as the Rx path, so both modes send identical input.
     */
    private suspend fun removeBookmarkList(models: List<BookmarkDataModel>) {
        executeCommand(RemoveBookmarksMutation(ArrayList(models.map { RemoveBookmarkItemInput(it.id, typeMapper.map(it.type)) })))
    }
}
