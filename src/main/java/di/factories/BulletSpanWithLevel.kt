/*
 * Carries a Bullet together with its indentation level and start offset as one value.
 */
package di.factories

data class BulletSpanWithLevel(val bullet: Bullet, val indentationLevel: Int, val start: Int)
