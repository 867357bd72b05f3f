package app.favorites;

/**
 * Read and write access to paging counts, offsets and mode.
 */
public interface PageState {

    int getCount();
    int getSize();
    void setOffset(int value);
    void setLength(int value);
    void setMode(int value);
    int getMode();
    boolean isEnabled();
}
