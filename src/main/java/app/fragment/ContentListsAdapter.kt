package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

abstract class ContentListsAdapter : Adapter<ContentFragment> {
  companion object {
    /**
     * The order of names here fixes the index returned by selectName, which the when branches
     * below depend on; inserting or reordering a name shifts every later index.
     */
    val LIST_FIELD_NAMES: List<String> = listOf("daily_audios", "dailies", "moments", "packs", "courses", "programs", "persons", "quotes", "playlists", "collections", "tags")

    @JvmStatic
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFragment {
      var dailyAudios: List<ItemWithTypename>? = null
      var dailies: List<DailyAudio>? = null
      var moments: List<DailyAudiosFragment>? = null
      var packs: List<PackWrapper>? = null
      var courses: List<Response>? = null
      var programs: List<MediaItem>? = null
      var persons: List<Author>? = null
      var quotes: List<QuoteWrapper>? = null
      var playlists: List<Card>? = null
      var collections: List<WidgetCard>? = null
      var tags: List<TypedValue>? = null

      // Fields may arrive in any order and the last occurrence of a repeated field wins; the loop
      // ends at the first name not in LIST_FIELD_NAMES or at the end of the object.
      while(true) {
        when(reader.selectName(LIST_FIELD_NAMES)) {
          // obj(true) reads each element as a whole object including its __typename, and list()
          // expects a JSON array; a null in place of the array is not accepted by this chain.
          0 -> dailyAudios = ItemWithTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> dailies = DailyAudioAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> moments = DailyAudiosFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> packs = PackWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> courses = ResponseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> programs = MediaItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> persons = AuthorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          7 -> quotes = ListItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          8 -> playlists = CardAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          9 -> collections = WidgetCardAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          10 -> tags = TypedValueAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> {
            // Every list is required: if any of the eleven fields was absent before the loop
            // ended, the matching !! throws NullPointerException instead of building a partial
            // ContentFragment.
            return ContentFragment(
                dailyAudios = dailyAudios!!,
                dailies = dailies!!,
                moments = moments!!,
                packs = packs!!,
                courses = courses!!,
                programs = programs!!,
                persons = persons!!,
                quotes = quotes!!,
                playlists = playlists!!,
                collections = collections!!,
                tags = tags!!
            )
          }
        }
      }
    }
  }
}
