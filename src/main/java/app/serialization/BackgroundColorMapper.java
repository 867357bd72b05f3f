package app.serialization;

/**
 * Companion of {@link ReminderDuration}; it holds nothing.
 */
public final class BackgroundColorMapper {
}
