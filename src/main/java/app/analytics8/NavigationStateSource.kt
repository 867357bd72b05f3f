package app.analytics8

/** Where the user is in the app's navigation, as analytics events report it. */
interface NavigationStateSource {
    fun createNavigationSnapshot(): AnalyticsNavigationStack
}
