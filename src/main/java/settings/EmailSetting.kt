package settings

/**
 * The email preference switches, in the order the email settings list them.
 */
enum class EmailSetting {
    CaldeLixSummaries,
    Content,
    ProductEducation,
    Promotions,
    Quotes,
    Moments,
    Shop,
    Community,
    Collaboration,
    MyListReminders,
}
