package feed.items

/** What a quote's view item carries beside its text: its pack and course ([InApp], [ExternalPeople]) or nothing. */
sealed class QuoteContent

/** A quote that leads nowhere in the app. */
object NoQuoteContent : QuoteContent()
