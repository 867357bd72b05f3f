package share

import app.flow3.Command

/** A one-off effect of the share screen (copy to the clipboard, open the share sheet). */
sealed class ShareViewEffect : Command
