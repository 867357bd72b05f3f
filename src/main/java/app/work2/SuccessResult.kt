/*
 * A ContentScale subtype carrying a WorkResult, a new one by default.
 */
package app.work2

import app.work.WorkResult

internal class SuccessResult(val result: WorkResult = WorkResult()) : ContentScale()
