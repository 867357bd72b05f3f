/*
 * Reports that a screen was shown as an analytics event with a fixed name. Its only property,
 * nav_screen, is the screen key held by the chosen Type. Each Type subtype passes its key to the
 * base constructor, so the event itself holds no screen strings.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class DisplayScreen(val type: Type) : AnalyticsEvent() {
    override fun eventName(): String = "Display Screen"

    /**
     * The key comes straight from Type.screen. For example, DisplayScreen(Type.Search) yields
     * nav_screen = "search".
     */
    override fun buildProperties(): Map<String, String> = mapOf("nav_screen" to type.screen)

    /**
     * Being sealed, every subtype is declared here. Nothing stops two subtypes from sharing one
     * key string.
     */
    sealed class Type(val screen: String) {
        data object AboutCAPrivacy : Type("ca_privacy")
        data object AboutCourse : Type("about_course")
        data object AboutPrivacy : Type("privacy")
        data object AboutSam : Type("about_sam")
        data object AboutTerms : Type("terms")
        // The only subtype with state: its key is taken from the given SignInScreenSource when it
        // is built.
        data class SignIn(val screenEnum: SignInScreenSource) : Type(screenEnum.screen)
        data object Explore : Type("explore")
        data object MyLibrary : Type("my_library")
        data object Search : Type("search")
        data object ContinueScreen : Type("continue_screen")

        data object ProdEdu1 : Type("prod_ed_1")
        data object ProdEdu2 : Type("prod_ed_2")
        data object ProdEdu3 : Type("prod_ed_3")
        data object ProdEdu4 : Type("prod_ed_4")

        // FAQs
        data object FAQGeneral : Type("general_faq")
        data object FAQInfo : Type("faq_info")
        data object FAQMeditation : Type("meditation_faq")
        data object FAQTech : Type("tech_faq")

        data object ExperiencePrompt : Type("experience_prompt")
        data object ExperiencedPrompt1 : Type("experience_none")
        data object ExperiencedPrompt2 : Type("experience_some")
        data object ExperiencedPrompt3 : Type("experience_significant")
    }
}
