/*
 * Wraps one arbitrary value together with an int kind tag, and get returns the wrapped value
 * whatever the kind. The static factories fix the kind: 2 for a non-null object, 7 for an
 * accessibility CollectionInfo and 8 for a CollectionItemInfo. Other files build kind-0 items
 * directly through the two-argument constructor.
 */
package content;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import app.di.scoped.ScopedProvider;
import app.mapping.DomainMapper;
import app.phenotype.PhenotypeState;
import app.ui.BackgroundColorMapper;
import com.google.android.gms.internal.measurement.pb_2;

public final class CollectionItem implements ScopedProvider, DomainMapper {
    public final int kind;
    public static CollectionItem cachedInstance = null;
    public Object value;

    /**
     * The no-argument form uses kind 1 with a fresh Object as its value, and also creates a
     * main-looper Handler whose callback is given this item.
     */
    public CollectionItem() {
        this.kind = 1;
        this.value = new Object();
        new Handler(Looper.getMainLooper(), new BackgroundColorMapper(0, this));
    }

    public static CollectionItem of(Object obj) {
        // Null is rejected here, so every kind-2 item holds a non-null value.
        if (obj == null) throw new NullPointerException("instance cannot be null");

        return new CollectionItem(2, obj);
    }

    public static CollectionItem collectionInfo(int rowCount, int columnCount, int selectionMode) {
        // The hierarchical flag is always passed as false.
        return new CollectionItem(7, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    public static CollectionItem collectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItem(8, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    public Object getPhenotypeContext() {
        // Creates the shared provider on first use, and the method then always ends by throwing
        // IllegalStateException, so it never returns a value.
        if (PhenotypeState.provider == null) PhenotypeState.provider = new pb_2(20);

        synchronized (PhenotypeState.lock) {
        }
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    @Override
    public Object get() {
        // Every kind, including 2, 7 and 8, falls into the same branch and returns value
        // unchanged.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return this.value;
        }
    }

    public CollectionItem(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
