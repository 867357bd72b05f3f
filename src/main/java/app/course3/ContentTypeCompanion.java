/*
 * Empty holder type, exposed on ContentType as its shared Companion instance.
 */
package app.course3;

public final class ContentTypeCompanion {

}
