/*
 * Maps six ContentType cases to the CollectionsClient value of the same name. Any other value
 * falls through to daily, so a newly added case silently maps to daily instead of failing to
 * compile.
 */
package app.bookmarks

import app.api.input.CollectionsClient
import app.bookmark3.ContentType
import app.mapper.Mapper

class ContentTypeMapper : Mapper<ContentType, CollectionsClient> {
  override fun map(data: ContentType): CollectionsClient {
    return when (data) {
      ContentType.Course -> CollectionsClient.course
      ContentType.Moment -> CollectionsClient.moment
      ContentType.Clip -> CollectionsClient.clip
      ContentType.Pack -> CollectionsClient.pack
      ContentType.Playlist -> CollectionsClient.playlist
      ContentType.Program -> CollectionsClient.program
      else -> CollectionsClient.daily
    }
  }
}
