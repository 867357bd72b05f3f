package tv

import app.help.FaqModel
import zq.FAQCategory

/** Turns the FAQ entries into the help screen's sections: one per entry of a FAQ category, in the order given. */
class FAQSectionMapper {
    fun mapFromModels(models: Any): List<FAQSection> =
        (models as List<*>).filterIsInstance<FaqModel>().mapNotNull { model ->
            FAQCategory.entries.firstOrNull { it.page == model.faqType }
                ?.let { FAQSection(it, model.title, model.content) }
        }
}
