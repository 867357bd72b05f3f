package app.paywall;

/**
 * Common base for picker states, so they can be passed around as one type.
 */
public abstract class PickerState implements app.flow3.ComposableContent {
    /** The sheet is being closed: the selected duration is stored, then the dialog dismissed. */
    public static final class ScreenOpened extends PickerState {
        public static final ScreenOpened INSTANCE = new ScreenOpened();

        private ScreenOpened() {}
    }
}
