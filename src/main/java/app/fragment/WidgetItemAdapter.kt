/*
 * Reads and writes an object whose shape depends on its __typename, producing a WidgetFragment
 * that carries the typename plus one nullable field for each of twelve type-specific forms.
 * fromJson first scans the object for __typename, then tests it against each type name with
 * possibleTypes and, on a match, rewinds the reader so that type's adapter parses the whole object
 * again. Each test holds a single type name and all twelve differ, so at most one branch is
 * filled. toJson writes __typename and then the fields of any non-null branch into the object the
 * caller has opened.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object WidgetItemAdapter : Adapter<WidgetFragment> {
  /**
   * This adapter reads only __typename itself; every other field is left to the branch adapters
   * after the rewind.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WidgetFragment {
    var typename: String? = null

    // The loop stops on the first selectName result other than 0, and by then the reader is no
    // longer at the object's start, which is why each branch below rewinds before parsing.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without __typename cannot be matched to any fragment below, so parsing fails here
    // rather than yielding a WidgetFragment whose branches are all null.
    check(typename != null) {
      "__typename was not found"
    }

    // Every fragment whose type condition matches reads the same object again from its start
    val buttonBar = if(possibleTypes("WidgetButtonBar").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      // rewind only works on a reader that can return to the object's start, so this adapter
      // depends on its caller supplying one, as obj(true) does for list elements.
      reader.rewind()
      BarAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val carousel = if(possibleTypes("WidgetCarousel").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      // Some branch adapters are called through read, fromReader, write or writeCta rather than
      // fromJson and toJson; they take the same rewound reader or shared writer.
      app.fragment.SectionAdapter2.read(reader, customScalarAdapters)
    } else {
      null
    }

    val collection = if(possibleTypes("WidgetCollection").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      app.fragment.CollectionAdapter.read(reader, customScalarAdapters)
    } else {
      null
    }

    val upNext = if(possibleTypes("WidgetUpNext").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      app.fragment.CtaDataAdapter.fromReader(reader, customScalarAdapters)
    } else {
      null
    }

    val cTA = if(possibleTypes("WidgetCTA").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      BarDetailAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val downloads = if(possibleTypes("WidgetDownloads").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      CourseSummaryAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val share = if(possibleTypes("WidgetShare").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      app.fragment.CtaItemAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val spotlightCarousel = if(possibleTypes("WidgetSpotlightCarousel").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      SpotlightCarouselWidgetAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val topAgenda = if(possibleTypes("WidgetTopAgenda").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      WidgetButtonBarAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // Example: typename "WidgetImage" fails the other eleven checks and passes only this one, so
    // image is the single non-null branch.
    val image = if(possibleTypes("WidgetImage").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      app.fragment.BannerAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val playlist = if(possibleTypes("WidgetPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      app.fragment.ActiveItemAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // A typename matching none of the twelve names still parses without error: every branch stays
    // null and only __typename is kept.
    val pinned = if(possibleTypes("WidgetPinned").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      app.fragment.ItemSummaryAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // Fields whose type condition did not match stay null, so a WidgetFragment normally has only the
    // branches its typename allows.
    return WidgetFragment(
        __typename = typename,
        onWidgetButtonBar = buttonBar,
        onWidgetCarousel = carousel,
        onWidgetCollection = collection,
        onWidgetUpNext = upNext,
        onWidgetCTA = cTA,
        onWidgetDownloads = downloads,
        onWidgetShare = share,
        onWidgetSpotlightCarousel = spotlightCarousel,
        onWidgetTopAgenda = topAgenda,
        onWidgetImage = image,
        onWidgetPlaylist = playlist,
        onWidgetPinned = pinned
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WidgetFragment,
  ) {
    // No beginObject is written here, so the caller must already have opened the object, and
    // __typename shares it with any branch fields written below.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written before a branch adapter is called, so its fields go into this same object
    // after __typename; a value with several non-null branches would have all of them written, in
    // the order shown.
    if(value.onWidgetButtonBar != null) {
      BarAdapter.toJson(writer, customScalarAdapters, value.onWidgetButtonBar)
    }

    if(value.onWidgetCarousel != null) {
      app.fragment.SectionAdapter2.write(writer, customScalarAdapters, value.onWidgetCarousel)
    }

    if(value.onWidgetCollection != null) {
      app.fragment.CollectionAdapter.write(writer, customScalarAdapters, value.onWidgetCollection)
    }

    if(value.onWidgetUpNext != null) {
      app.fragment.CtaDataAdapter.writeCta(writer, customScalarAdapters, value.onWidgetUpNext)
    }

    if(value.onWidgetCTA != null) {
      BarDetailAdapter.toJson(writer, customScalarAdapters, value.onWidgetCTA)
    }

    if(value.onWidgetDownloads != null) {
      CourseSummaryAdapter.toJson(writer, customScalarAdapters, value.onWidgetDownloads)
    }

    if(value.onWidgetShare != null) {
      app.fragment.CtaItemAdapter.toJson(writer, customScalarAdapters, value.onWidgetShare)
    }

    if(value.onWidgetSpotlightCarousel != null) {
      SpotlightCarouselWidgetAdapter.toJson(writer, customScalarAdapters, value.onWidgetSpotlightCarousel)
    }

    if(value.onWidgetTopAgenda != null) {
      WidgetButtonBarAdapter.toJson(writer, customScalarAdapters, value.onWidgetTopAgenda)
    }

    if(value.onWidgetImage != null) {
      app.fragment.BannerAdapter.toJson(writer, customScalarAdapters, value.onWidgetImage)
    }

    if(value.onWidgetPlaylist != null) {
      app.fragment.ActiveItemAdapter.toJson(writer, customScalarAdapters, value.onWidgetPlaylist)
    }

    // If every branch is null, the written object holds only __typename, which matches what
    // fromJson yields for an unmatched typename.
    if(value.onWidgetPinned != null) {
      app.fragment.ItemSummaryAdapter.toJson(writer, customScalarAdapters, value.onWidgetPinned)
    }
  }
}
