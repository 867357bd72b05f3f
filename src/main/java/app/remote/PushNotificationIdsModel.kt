/*
 * Pairs the quote and moment notification ids, either of which may be null.
 */
package app.remote

data class PushNotificationIdsModel(
    val quoteNotificationId: Int?,
    val momentNotificationId: Int?,
)
