package av

import app.help.FaqModel
import app.help.HelpPage

/** Keeps the help entries that are about pages (the courses, the founder), in the order given. */
class AboutSectionMapper {
    fun mapFromModels(models: Any): List<AboutSection> =
        (models as List<*>).filterIsInstance<FaqModel>()
            .filter { it.faqType == HelpPage.AboutCourse || it.faqType == HelpPage.AboutSamHarris }
            .map { AboutSection(it.faqType, it.title, it.content) }
}
