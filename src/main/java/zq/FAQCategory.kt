package zq

import app.help.HelpPage

/** The help screen's FAQ sections, each the help page its entry comes from. */
enum class FAQCategory(val page: HelpPage) {
    General(HelpPage.FaqGeneral),
    Meditation(HelpPage.FaqMeditation),
    TechAndAccount(HelpPage.FaqTechAndAccount),
}
