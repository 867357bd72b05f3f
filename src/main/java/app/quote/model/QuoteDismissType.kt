package app.quote.model

/** How the quote dialog was dismissed: with the back button or its close (X) button. */
enum class QuoteDismissType {
    Back,
    X,
}
