/*
 * A singleton function object that builds a new AndroidLogger on each call.
 */
package app.activity2

import app.amplitude.log.AndroidLogger

object DefaultEventFactory : () -> AndroidLogger {
    override fun invoke(): AndroidLogger {
        return AndroidLogger()
    }
}
