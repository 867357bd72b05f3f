package app.content.model;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Each role carries the string id used for lookup through Companion.
 */
public enum InstructorRole {
	
    Teacher("Teacher"),
    
    Speaker("Speaker"),
    
    Artist("Artist");
    
    @NotNull
    public static final app.content.model.AuthorTypeLookup Companion;
    private static final ox.a $ENTRIES;
    @NotNull
    private final String id;
    
	private InstructorRole(final String id) {
        this.id = id;
    }
	
    @NotNull
    public static ox.a getEntries() {
        return InstructorRole.$ENTRIES;
    }
    @NotNull
    public final String getId() {
        return this.id;
    }
    
    static {
    	// Entries are built before Companion, so they exist when any lookup runs.
    	$ENTRIES = EnumEntriesFactory.D(values());
        Companion = new AuthorTypeLookup();
    }
}
