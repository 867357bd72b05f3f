/*
 * Maps an Apollo user content info response to data models for ContentRepository's Rx path.
 */
package app.module.flow

import app.content.info.UserContentInfoDataModel
import app.graphql.UserContentInfoQuery
import com.apollographql.apollo3.api.ApolloResponse

// Maps a validated user content info response to data models
class ResponseLambda(val viewModel: ContentRepository,) : Function1<ApolloResponse<UserContentInfoQuery.Data>, List<UserContentInfoDataModel>> {
    override fun invoke(response: ApolloResponse<UserContentInfoQuery.Data>): List<UserContentInfoDataModel> {
        // Uses the repository's responseMapper on each entry's userInfo, in order. A response with
        // no data throws at the assertion.
        return viewModel.responseMapper.map(data = response.data!!.userContentInfo.map { it.userInfo })
    }

}
