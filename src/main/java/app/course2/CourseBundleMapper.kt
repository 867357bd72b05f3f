/*
 * Turns one ContentFragment into a ContentDataModel by passing each section through its own
 * injected mapper. Courses are mapped first and indexed by id. Playlist courses and collection
 * items are then looked up in that index and in the mapped packs and moments, but the index itself
 * is not returned. The slot mappers are untyped and called through mapAny, so every result is cast
 * back to the model type the section expects.
 */
package app.course2

import app.author.AuthorDetailsEntity
import app.collection.CollectionBaseDataModel
import app.collection.CourseItem
import app.collection.PackItem
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.course3.CourseDataModel
import app.fragment.ContentFragment
import app.mapper.Mapper
import moments2.MomentDataModel
import app.playlist2.PlaylistBaseData
import app.program.ProgramDataModel
import app.quote3.QuoteDataModel
import data.tag.TagDataModel

class CourseBundleMapper(
    val courseRemoteMapper: Mapper<*, *>,
    val packRemoteMapper: Mapper<*, *>,
    val dailyRemoteMapper: Mapper<*, *>,
    val momentRemoteMapper: Mapper<*, *>,
    val authorRemoteMapper: Mapper<*, *>,
    val quoteRemoteMapper: Mapper<*, *>,
    val playlistRemoteMapper: Mapper<*, *>,
    val collectionRemoteMapper: Mapper<*, *>,
    val tagRemoteMapper: Mapper<*, *>,
    val programRemoteMapper: Mapper<*, *>,
) : Mapper<Any, Any> {

    /**
     * The first cast throws ClassCastException for anything that is not a ContentFragment, and
     * every later step reads its lists from that fragment.
     */
    override fun map(data: Any): Any {
        val x = data as ContentFragment
        val packsRemote = x.packs.map { it.packFragment }
        val coursesRemote = x.courses.map { it.courseFragment }
        // If two courses share an id, associateBy keeps the last one, so every lookup by id sees
        // that course.
        val courses = coursesRemote.map {
            courseRemoteMapper.mapAny(it) as CourseDataModel
        }.associateBy { it.id }
        // The pack mapper gets the pack and raw course fragments together as a Pair, the shape
        // PartialCoursePackMapper.map reads, so packs build their parts without the mapped
        // courses.
        val packs = packRemoteMapper.mapAny(Pair(packsRemote, coursesRemote)) as List<ContentItem>
        val dailyAudios = x.dailyAudios.map { it.dailyAudiosFragment }
        val dailies = x.dailies.map {
            // When no daily audio has the daily's daily_audio_id, first throws
            // NoSuchElementException, which aborts the whole mapping.
            val daily = it.dailyFragment
            // each daily is mapped together with the audio entry it references
            val audio = dailyAudios.first { audio -> audio.id == daily.daily_audio_id }
            dailyRemoteMapper.mapAny(Pair(daily, audio)) as CourseDataModel
        }
        val moments = x.moments.map {
            momentRemoteMapper.mapAny(it.momentAudioInfo) as MomentDataModel
        }
        val authors = authorRemoteMapper.mapAny(x.persons.map { it.personFragment }) as List<AuthorDetailsEntity>
        val quotes = x.quotes.map {
            quoteRemoteMapper.mapAny(it.quoteFragment) as QuoteDataModel
        }
        // Session ids come from these mapped playlists. Ids missing from the course index are
        // dropped, and a repeated id yields the same course twice.
        val playlists = x.playlists.map {
            playlistRemoteMapper.mapAny(it.playlistFragment) as PlaylistBaseData
        }
        // courses referenced by playlist sessions that were fetched in this bundle
        val playlistCourses = playlists.flatMap { it.sessions }
            .map { it.sessionId }
            .mapNotNull { courses[it] }
        // Each item is looked up first as a bundle course, then as a moment's course, then as a
        // pack. An item that matches none of them is left out, and a null caption becomes empty.
        val collection = x.collections.map {
            val model = collectionRemoteMapper.mapAny(it.collectionFragment) as CollectionBaseDataModel
            // The fragment names each item by its content's hash: the course (a moment's course too) or pack of this bundle under it.
            model.copy(items = it.collectionFragment.collectionItems.orEmpty().mapNotNull { item ->
                (courses[item.hash] ?: moments.firstOrNull { moment -> moment.course.id == item.hash }?.course)
                    ?.let { course -> CourseItem(course, item.caption.orEmpty()) }
                    ?: packs.firstOrNull { pack -> pack.id == item.hash }?.let { pack -> PackItem(pack, item.caption.orEmpty()) }
            })
        }
        val tags = x.tags.map {
            tagRemoteMapper.mapAny(it.tagFragment) as TagDataModel
        }
        val programs = x.programs.map {
            programRemoteMapper.mapAny(it.programFragment) as ProgramDataModel
        }

        return ContentDataModel(
            packs = packs, authors = authors,
            dailies = dailies, moments = moments, quotes = quotes, playlist = playlists,
            playlistCourses = playlistCourses, collections = collection, tags = tags,
            programs = programs
        )
    }
}

// The remote mappers are typed by what they read; each slot is handed the value of its own type.
@Suppress("UNCHECKED_CAST")
private fun Mapper<*, *>.mapAny(data: Any): Any? = (this as Mapper<Any, Any?>).map(data)
