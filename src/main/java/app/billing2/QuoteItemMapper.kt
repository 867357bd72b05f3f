package app.billing2

import app.mapper.Mapper
import org.quasania.android.R
import app.quotes.QuoteType
import app.resources2.ResourceReader
import feed.items.ExternalPeople
import feed.items.InApp
import feed.items.NoQuoteContent
import feed.items.QuoteViewItem

/**
 * Converts a quote model plus label into a view item; reverse mapping is not supported.
 */
class QuoteItemMapper(
  val stringProvider: ResourceReader,
) : Mapper<QuoteViewRequest, QuoteViewItem> {
  override fun map(model: QuoteViewRequest): QuoteViewItem {
    val quote = model.quoteModel
    val id = quote.quoteId
    // The item carries the type's value, not the enum.
    val type = quote.quoteType.value
    val content = quote.text
    val authorSet = quote.authorName.orEmpty()
    val label = model.label

    // fields used by specific quote types
    val readerName = quote.readerName
    val packName = quote.packName
    val packId = quote.packId
    val courseId = quote.courseId
    val courseTitle = quote.courseTitle

    // The quote type picks the detail object. InAppInternal gives pack and course fields,
    // InAppExternal adds the reader and a formatted label, and any other type returns early with
    // NoQuoteContent. Every null string field becomes empty.
    val quoteDetails = when (quote.quoteType) {
      QuoteType.InAppInternal ->
        InApp(
          packName.orEmpty(),
          packId.orEmpty(),
          courseId.orEmpty(),
          courseTitle.orEmpty(),
        )
      QuoteType.InAppExternal -> {
        // Reader and pack fill quote_read_by's placeholders in that order.
        val metadataLabel = stringProvider.getFormattedString(
          R.string.quote_read_by,
          readerName.orEmpty(),
          packName.orEmpty(),
        )
        ExternalPeople(
          metadataLabel,
          readerName.orEmpty(),
          packName.orEmpty(),
          packId.orEmpty(),
          courseId.orEmpty(),
          courseTitle.orEmpty(),
        )
      }
      else -> return QuoteViewItem(id, type, content, authorSet, label, NoQuoteContent)
    }

    return QuoteViewItem(id, type, content, authorSet, label, quoteDetails)
  }

  override fun reverseMap(viewModel: QuoteViewItem): QuoteViewRequest {
    // Always throws, whatever item is passed.
    throw UnsupportedOperationException("This operation is not supported")
  }
}
