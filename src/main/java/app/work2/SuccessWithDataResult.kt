/*
 * A ContentScale subtype carrying a PinnedItemsResult.
 */
package app.work2

import app.work.PinnedItemsResult

internal class SuccessWithDataResult(val result: PinnedItemsResult) : ContentScale()
