package app.contentsearch

import app.graphql.HitsData
import app.network.auth.AuthTokenSource
import app.search2.SearchConfigDataModel

/**
 * Copies only the top terms from hits data into the search config model.
 */
class HitsMapper : AuthTokenSource<HitsData, SearchConfigDataModel> {

    override fun map(data: HitsData): SearchConfigDataModel {
        return SearchConfigDataModel(
            topTerms = data.topTerms
        )
    }

}
