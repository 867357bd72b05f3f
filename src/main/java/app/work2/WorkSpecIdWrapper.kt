/*
 * Holds a single WorkSpecId.
 */
package app.work2

import app.storage3.WorkSpecId

class WorkSpecIdWrapper(val id: WorkSpecId)
