/*
 * Wraps one Class reference so that equality and hashing compare the class.
 */
package app.core2

data class ActivitySessionWrapper(val javaClass: Class<*>)
