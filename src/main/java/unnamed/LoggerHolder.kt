/*
 * Wraps a StringCallback as a read-only logger property, with no behavior.
 */
package unnamed

import callback.StringCallback

class LoggerHolder(val logger: StringCallback)
