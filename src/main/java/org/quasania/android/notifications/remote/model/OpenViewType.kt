/*
 * Maps string identifiers, held in type, to named view targets and gives each a readable label
 * through description. Most labels come from passing type through formatType; the rest are fixed
 * strings written out in the branch.
 */
package org.quasania.android.notifications.remote.model

import strings.formatType

/**
 * type is the external identifier and need not match the constant name: MySavedSessions carries
 * "saved" and PlayNext carries "playNextMeditation", so lookups must compare against type, not the
 * name.
 */
enum class OpenViewType(val type: String) {
  Subscriptions("subscriptions"),
  Reminder("reminder"),
  Settings("settings"),
  Timer("timer"),
  Profile("profile"),
  Notifications("notifications"),
  EmailNotifications("emailNotifications"),
  AboutCourse("aboutCourse"),
  AboutSam("aboutSam"),
  FaqInfo("faqInfo"),
  FaqGeneral("faqGeneral"),
  FaqMeditation("faqMeditation"),
  FaqTech("faqTech"),
  Terms("terms"),
  Privacy("privacy"),
  Share("share"),
  RequestReview("requestReview"),
  PlayNext("playNextMeditation"),
  Moment("moment"),
  PlayDaily("playDaily"),
  /**
   * The identifier uses the plural "moments", unlike the constant name; QuoteSettings likewise
   * carries "quotesSettings".
   */
  MomentSettings("momentsSettings"),
  RequestReviewStore("requestReviewStore"),
  Health("health"),
  ReadingList("readingList"),
  Search("search"),
  Messages("messages"),
  Course("course"),
  Practice("practice"),
  Theory("theory"),
  Life("life"),
  DownloadSettings("downloadSettings"),
  Home("home"),
  MySavedSessions("saved"),
  History("history"),
  Downloads("downloads"),
  ManageDownloads("manageDownloads"),
  Clip("clip"),
  Reflections("reflections"),
  NativeShare("nativeshare"),
  QuoteSettings("quotesSettings"),
  QuoteModal("quoteModal"),
  TelteRio("telteRio"),
  MyLibrary("myLibrary"),
  CaPrivacy("caPrivacy"),
  Faq("faq"),
  ResetContent("resetContent"),
  Explore("explore"),
  ExploreMasterclasses("exploreMasterclasses"),
  ExploreIntroToWakingUp("exploreIntroToWakingUp"),
  Other("other");

  /**
   * The when is an expression with no else branch, so it must cover every constant; adding a
   * constant without a branch here fails to compile.
   */
  fun description() = when (this) {
    Subscriptions -> type.formatType()
    Reminder -> type.formatType()
    Settings -> type.formatType()
    Timer -> type.formatType()
    Profile -> type.formatType()
    Notifications -> type.formatType()
    EmailNotifications -> type.formatType()
    // Fixed labels like this one bypass formatType, so changing type does not change the label.
    AboutCourse -> "About Course"
    AboutSam -> "About Sam"
    FaqInfo -> "FAQ Info"
    FaqGeneral -> "FAQ General"
    FaqMeditation -> "FAQ Meditation"
    FaqTech -> "FAQ Tech"
    Terms -> type.formatType()
    Privacy -> type.formatType()
    Share -> type.formatType()
    // Returns a shorter label than RequestReviewStore, which gives "Request Review Store", so the
    // two stay distinguishable.
    RequestReview -> "Review"
    PlayNext -> "Play Next"
    Moment -> type.formatType()
    PlayDaily -> "Play Daily"
    MomentSettings -> "Moment Settings"
    RequestReviewStore -> "Request Review Store"
    Health -> type.formatType()
    ReadingList -> type.formatType()
    Search -> type.formatType()
    Messages -> type.formatType()
    Course -> type.formatType()
    Practice -> type.formatType()
    Theory -> type.formatType()
    Life -> type.formatType()
    DownloadSettings -> "Download Settings"
    Home -> type.formatType()
    MySavedSessions -> type.formatType()
    History -> type.formatType()
    Downloads -> type.formatType()
    ManageDownloads -> type.formatType()
    Clip -> type.formatType()
    Reflections -> type.formatType()
    NativeShare -> type.formatType()
    QuoteSettings -> type.formatType()
    QuoteModal -> type.formatType()
    TelteRio -> type.formatType()
    MyLibrary -> "My Library"
    CaPrivacy -> type.formatType()
    Faq -> "FAQ"
    ResetContent -> type.formatType()
    Explore -> type.formatType()
    ExploreMasterclasses -> type.formatType()
    ExploreIntroToWakingUp -> type.formatType()
    Other -> type.formatType()
  }

  companion object {
  }
}
