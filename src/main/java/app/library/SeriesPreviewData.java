/*
 * Provides one fixed sample series item, built in a static initialiser from a remote placeholder
 * image, a NotStarted status, a 0.5f value and literal title, author and description text.
 */
package app.library;

import fenvevia.FenveViaViewItem;
import fenvevia.SeriesStatus;

import ui.wrappers2.ImageTypeSpec;

public abstract class SeriesPreviewData {
    public static final FenveViaViewItem defaultSeries;

    static {
        ImageTypeSpec imageTypeSpec = new ImageTypeSpec("https://picsum.photos/200");
        SeriesStatus seriesStatus = SeriesStatus.NotStarted;
        defaultSeries = new FenveViaViewItem("seriesId", null, imageTypeSpec, "New", "Demo Series", "Morgan Lee", "A series of guided meditations and lessons", false, "6 Sessions", 0.5f, seriesStatus, true, true, true, 6, 0, true, true, null, false, 33095680);
    }
}
