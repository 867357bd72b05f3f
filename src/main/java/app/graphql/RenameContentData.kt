package app.graphql

import hh.Operation

/**
 * Response data of renameContent, holding a single result object.
 */
data class RenameContentData(
  val renameContent: RenameContentResult,
) : Operation.Data
