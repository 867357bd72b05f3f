/*
 * Converts a JSON object holding eleven named lists to and from a ContentFragment. fromJson walks
 * the object's keys with selectName against LIST_FIELD_NAMES, passes each array to its element
 * adapter, and builds the fragment once selectName returns no listed index. toJson writes the same
 * keys back in the same order. Neither method calls beginObject or endObject, so both expect the
 * caller to have opened the enclosing JSON object already.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

abstract class ContentListsAdapter : Adapter<ContentFragment> {
  companion object {
    /**
     * A name's position in this list is the index selectName returns, so the order must stay
     * aligned with the when branches in fromJson; reordering or inserting a name without moving
     * its branch sends a list to the wrong element adapter.
     */
    val LIST_FIELD_NAMES: List<String> = listOf("daily_audios", "dailies", "moments", "packs", "courses", "programs", "persons", "quotes", "playlists", "collections", "tags")

    @JvmStatic
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFragment {
      // Each local starts null and is set only when its key is read; if a key appears twice, the
      // later list replaces the earlier one.
      var dailyAudios: List<DailyAudio>? = null
      var dailies: List<Daily>? = null
      var moments: List<Moment>? = null
      var packs: List<PackData>? = null
      var courses: List<Course>? = null
      var programs: List<ProgramWrapper>? = null
      var persons: List<PersonData>? = null
      var quotes: List<QuoteWrapper>? = null
      var playlists: List<Playlist>? = null
      var collections: List<CollectionRef>? = null
      var tags: List<Tag>? = null

      // The loop ends only through the else branch, when selectName gives an index outside 0 to
      // 10.
      while(true) {
        // Example: if the next key is "packs", selectName returns 3, and PackWrapperAdapter parses
        // that array into packs.
        when(reader.selectName(LIST_FIELD_NAMES)) {
          // obj(true) makes the library buffer each element object before the element adapter
          // parses it, so an element adapter that rewinds the reader can read that object again;
          // list() then reads the JSON array of such elements.
          0 -> dailyAudios = DailyAudiosItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> dailies = DailyAudioAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> moments = MomentAudioItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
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
  
    /**
     * Writes the eleven lists in LIST_FIELD_NAMES order through the same element adapters.
     */
    @JvmStatic
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFragment) {
      // Only names and values are written here; opening and closing the surrounding object is left
      // to the caller.
      writer.name("daily_audios")
      DailyAudiosItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.dailyAudios)
      writer.name("dailies")
      DailyAudioAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.dailies)
      writer.name("moments")
      MomentAudioItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.moments)
      writer.name("packs")
      PackWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.packs)
      writer.name("courses")
      ResponseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.courses)
      writer.name("programs")
      MediaItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.programs)
      writer.name("persons")
      AuthorAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.persons)
      writer.name("quotes")
      ListItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.quotes)
      writer.name("playlists")
      CardAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.playlists)
      writer.name("collections")
      WidgetCardAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.collections)
      writer.name("tags")
      TypedValueAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.tags)
    }
}
}
