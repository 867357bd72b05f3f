/*
 * Copies the top terms from a hits response into a search config model.
 */
package app.contentsearch

import app.graphql.HitsData
import app.mapper.Mapper
import app.search2.SearchConfigDataModel

class HitsMapper : Mapper<HitsData, SearchConfigDataModel> {

    override fun map(data: HitsData): SearchConfigDataModel {
        return SearchConfigDataModel(
            topTerms = data.topTerms
        )
    }

}
