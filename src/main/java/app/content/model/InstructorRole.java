/*
 * Lists the instructor roles, each with a fixed string id equal to its constant name. The class
 * exposes an entries list, built once when the class is set up, and a Companion field that points
 * at the AuthorTypeLookup singleton.
 */
package app.content.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InstructorRole {
	
    Teacher("Teacher"),
    
    Speaker("Speaker"),
    
    Artist("Artist");
    
    @NotNull
    public static final app.content.model.AuthorTypeLookup Companion;
    private static final EnumEntries<InstructorRole> $ENTRIES;
    @NotNull
    private final String id;
    
	private InstructorRole(final String id) {
        this.id = id;
    }
	
    @NotNull
    public static EnumEntries<InstructorRole> getEntries() {
        return InstructorRole.$ENTRIES;
    }
    @NotNull
    public final String getId() {
        return this.id;
    }
    
    static {
    	// Built once from values(), so getEntries returns the same list, in declaration order, on
    	// every call.
    	$ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = AuthorTypeLookup.INSTANCE;
    }
}
