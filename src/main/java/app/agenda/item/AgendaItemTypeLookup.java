package app.agenda.item;

/**
 * Companion of {@link ContentType}; it holds nothing.
 */
public final class AgendaItemTypeLookup {
}
