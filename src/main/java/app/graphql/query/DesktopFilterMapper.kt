/*
 * Turns fetched FAQ data into repository models, dropping every FAQ whose id contains "_desktop";
 * any other input type fails the cast in map.
 */
package app.graphql.query

import app.graphql.Faq
import app.graphql.FaqsData
import app.mapper.Mapper
import faq.repository.FaqDataModel

class DesktopFilterMapper : Mapper<Any, Any> {

    override fun map(data: Any): Any {
        val faqsResult: FaqsData = data as FaqsData
        val filteredFaqs: List<Faq> = faqsResult.faqs.filter { faq: Faq ->
            !faq.id.contains("_desktop")
        }
        return filteredFaqs.map {
            FaqDataModel(it.id, it.title, it.content)
        }
    }
}
