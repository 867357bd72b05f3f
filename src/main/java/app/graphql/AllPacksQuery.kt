/*
 * Describes the allPacks GraphQL query to Apollo. The query takes no variables. document()
 * supplies the query text that is sent, and adapter() turns the response into AllPacksData through
 * ContentWrapperAdapter. The other methods give the operation name, a fixed id and an empty
 * variable set. Nothing varies between instances, so equality and hashing depend only on the
 * class.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ContentWrapperAdapter

class AllPacksQuery : Query<AllPacksData> {
    override fun adapter(): Adapter<AllPacksData> {
        // Passing false leaves the object adapter unbuffered, so ContentWrapperAdapter reads
        // fields straight from the JSON reader in the order they arrive.
        return ObjectAdapter(ContentWrapperAdapter, false)
    }

    override fun id(): String {
        // A constant id that does not depend on any variables; every instance returns the same
        // value.
        return "bb5eb8d760ad82dacd59c8f6516a12cccc1d0ab33e2932db2158443ed1ef314c"
    }

    override fun document(): String {
        // One query selects content and expands contentFragment into eleven lists: daily audios,
        // dailies, moments, packs, courses, programs, persons, quotes, playlists, collections and
        // tags. imageFragment, audioFragment and completionScreenFragment are each defined once
        // and reused at several depths. Every fragment spread in the string must be defined in
        // this same string. ContentWrapperAdapter parses the response shaped by these selections.
        return "query allPacks { content { __typename ...contentFragment } }  fragment dailyAudiosFragment on DailyAudio { id daily_queue audio1 { id length url url_hls extend_timestamp } audio2 { id length url url_hls extend_timestamp } tags_info { tag_id type } }  fragment dailyFragment on Daily { id daily_audio_id image { url } created_at updated_at font_color_dark font_color_light date hash }  fragment audioFragment on Audio { id length url url_hls extend_timestamp }  fragment MomentAudioInfo on MomentAudio { audio { __typename ...audioFragment } image { url } hash description is_unlocked scheduled_date tags_info { tag_id type } created_at updated_at }  fragment imageFragment on Image { url thumbnails { thumb_x1 } }  fragment packFragment on Pack { id title image { __typename ...imageFragment } type pack_number hash auto_play description summary parent_pack_id overwrite_course_image label label_until publish_date category courses_info { course_hash course_number is_primary_pack } persons_info { person_id type } background_color carousel_color }  fragment clipFragment on Clip { id category description end_time_ms start_time_ms title created_at }  fragment courseFragment on Course { id title subtitle description is_free is_unlocked audio { __typename ...audioFragment } image { __typename ...imageFragment } head_image { __typename ...imageFragment } type hash shareable created_at updated_at summary ephemeral background_sounds_embedded new_until packs_info { pack_hash is_primary_pack } persons_info { person_id type } background_color clips { __typename ...clipFragment } pre_session_settings tags_info { tag_id type } }  fragment completionScreenFragment on ProgramCompletionScreen { title description label content_ids }  fragment programFragment on Program { id title subtitle description summary summary_title label label_until is_new_until publish_date auto_play category type interval image { __typename ...imageFragment } completion_screen { __typename ...completionScreenFragment } persons_info { person_id type } parts { id program_id title description position font_color recommended_content_ids image { __typename ...imageFragment } completion_screen { __typename ...completionScreenFragment } units { id program_part_id title subtitle description position completion_screen { __typename ...completionScreenFragment } items { id hash position type } } } }  fragment personFragment on Person { id name bio image { url } }  fragment quoteFragment on Quote { author_id background_image { thumbnails { thumb_x2 } background_position } course_hash hash reader_id text type scheduled_date }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }  fragment collectionFragment on Collection { id title description image { __typename ...imageFragment } collection_items { hash type caption } }  fragment tagFragment on Tag { id type value }  fragment contentFragment on Content { daily_audios { __typename ...dailyAudiosFragment } dailies { __typename ...dailyFragment } moments { __typename ...MomentAudioInfo } packs { __typename ...packFragment } courses { __typename ...courseFragment } programs { __typename ...programFragment } persons { __typename ...personFragment } quotes { __typename ...quoteFragment } playlists { __typename ...playlistFragment } collections { __typename ...collectionFragment } tags { __typename ...tagFragment } }"
    }

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Any two instances are equal because there are no variables to tell them apart; the exact
     * class check rejects every other type.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == AllPacksQuery::class
    }

    /**
     * Every instance returns the same hash, which matches equals.
     */
    override fun hashCode(): Int {
        return AllPacksQuery::class.hashCode()
    }

    /**
     * Root field named data of type Query, built with no arguments or selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Matches the operation name declared after the query keyword in document().
     */
    override fun name(): String {
        return "allPacks"
    }
}
