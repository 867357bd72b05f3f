/*
 * Base for bottom-sheet menu entries. Only DownloadItem, DownloadSeries and DownloadPlaylistItem
 * count as download actions, and getDownloadState reads their state, returning null for every
 * other subtype. Subclasses supply title, description, icon, selection and id through the abstract
 * accessors.
 */
package app.bottomsheet;

import download.DownloadState;

public abstract class BottomSheetMenuItem {

    /**
     * Stored as given; the subclasses here return a fixed string from getId instead.
     */
    public final String id;

    public BottomSheetMenuItem(String id) {
        this.id = id;
    }

    public final DownloadState getDownloadState() {
        if (this instanceof DownloadItem) {
            return ((DownloadItem) this).getDownloadStateViewItem();
        }
        if (this instanceof DownloadSeries) {
            return ((DownloadSeries) this).getDownloadStateViewItem();
        }
        if (this instanceof DownloadPlaylistItem) {
            return ((DownloadPlaylistItem) this).getDownloadStateViewItem();
        }
        return null;
    }

    public final boolean isDownloadAction() {
        return (this instanceof DownloadItem) || (this instanceof DownloadPlaylistItem) || (this instanceof DownloadSeries);
    }

    public abstract int getTitleRes();

    public abstract Integer getDescriptionRes();

    public abstract int getIconRes();

    public abstract Integer getSelectedIconRes();

    public abstract String getId();

    public abstract boolean isSelected();
}
