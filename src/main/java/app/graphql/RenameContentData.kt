/*
 * Mutation result holding the UserContentInfo returned by renameContent.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class RenameContentData(
  val renameContent: UserContentInfo,
) : Mutation.Data
