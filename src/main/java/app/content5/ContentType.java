/*
 * Base for content kinds, each giving an id, a description, a path and a duration in milliseconds;
 * ALL_KINDS holds one instance of each of five subclasses.
 */
package app.content5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ContentType {
    public static final List ALL_KINDS = CollectionsKt.listOf(new ContentType[]{new Bowl1Sound(), new Bowl2Sound(), new Bowl3Sound(), new ExtendedSound(), new TripletSound()});

    public abstract String getId();

    public abstract String getDescription();

    public abstract String getPath();

    public abstract long getDurationMillis();
}
