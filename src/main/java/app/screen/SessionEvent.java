package app.screen;

// Marker interface for events passed to ScreenController
public interface SessionEvent {
}
