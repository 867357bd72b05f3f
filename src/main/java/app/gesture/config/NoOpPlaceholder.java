/*
 * Singleton BackgroundColorMapper that adds no fields or methods of its own.
 */
package app.gesture.config;

import app.addtime.BackgroundColorMapper;

public final class NoOpPlaceholder implements BackgroundColorMapper {
   public static final NoOpPlaceholder INSTANCE = new NoOpPlaceholder();
}
