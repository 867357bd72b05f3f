/*
 * Runs one GraphQL query on the shared Apollo client and returns its entries as data models.
 */
package app.contentinfo

import app.content.info.UserContentInfoDataModel
import app.graphql.UserContentInfoQuery
import app.module.flow.ItemMapper
import app.network3.ApolloWrapper
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single

/** Fetches the user's content info (progress, favourites...) from the server. */
class ContentInfoService(private val apolloWrapper: ApolloWrapper) {
    /**
     * dataAssertNoErrors throws when the response has errors or no data, so the Single fails
     * instead of emitting. Each entry's userInfo is taken out before ItemMapper maps the list.
     */
    fun fetchContentInfo(): Single<List<UserContentInfoDataModel>> =
        apolloWrapper.apolloClient.query(UserContentInfoQuery()).rxSingle()
            .map { response -> ItemMapper().map(response.dataAssertNoErrors.userContentInfo.map { it.userInfo }) }
}
