/*
 * Groups three uses of four shared fields. readShortAt reads shorts from a window of a ByteBuffer.
 * hasNext, advanceToValid, checkForComodification and remove iterate over a TagCollection and
 * remove from it. setTagAndDelegate stores a typed value in a keyed view tag and sets a compat
 * accessibility delegate. Each group casts data to its own type, so calling a method from a group
 * other than the one the fields were set up for fails with ClassCastException.
 */
package ui.view;

import android.os.Build;
import android.view.View;

import app.media.MediaUtils;
import app.view2.CompatDelegate;
import app.view2.DelegateWrapper;
import app.view2.ViewDelegateHelper;

import collections.TagCollection;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ViewTagHelper {
  // Shared state; what each field holds depends on how the subclass uses it.
  public int index;
  /**
   * Base position for readShortAt, index of the last returned entry (-1 when none) for remove, or
   * the minimum SDK level for setTagAndDelegate.
   */
  public int offset;
  /**
   * Byte limit for readShortAt, expected modification count of the collection for the iterator
   * methods, or the value passed to refreshTag.
   */
  public int modCount;
  /**
   * A ByteBuffer, a TagCollection or a Class, depending on which method is called.
   */
  public Object data;

  /**
   * Creates the shared MediaUtils instance the first time a helper is built with this constructor.
   */
  public ViewTagHelper() {
    if (MediaUtils.instance == null) {
      MediaUtils.instance = new MediaUtils(10);
    }
  }

  /**
   * Skips the MediaUtils setup done by the no-argument constructor; the argument is not used.
   */
  public ViewTagHelper(int i) {}

  /**
   * Reads the short at offset + i when i is below modCount and returns 0 otherwise. Example:
   * offset 8, modCount 4, i 2 reads bytes 10 and 11.
   */
  public int readShortAt(int i) {
    if (i < this.modCount) {
      return ((ByteBuffer) this.data).getShort(this.offset + i);
    }
    return 0;
  }

  /**
   * Throws ConcurrentModificationException when the collection's count differs from the one last
   * synced into modCount.
   */
  public void checkForComodification() {
    Object obj = this.data;
    if (((TagCollection) obj).modCount != this.modCount) {
      throw new ConcurrentModificationException();
    }
  }

  /**
   * Moves index past slots with negative keys, stopping on a non-negative key or at size. Example:
   * keys [-1,-1,3] from index 0 stop at 2.
   */
  public void advanceToValid() {
    while (true) {
      int i = this.index;
      TagCollection tagCollection = (TagCollection) this.data;
      if (i < tagCollection.size && tagCollection.keys[i] < 0) {
        this.index = i + 1;
      } else {
        return;
      }
    }
  }

  /**
   * Reads the current value straight from the view.
   */
  public abstract Object getViewTag(View view);

  /**
   * Its result decides whether setTagAndDelegate stores the value and updates the view.
   */
  public abstract boolean isTagEqual(Object current, Object value);

  /**
   * On SDK levels at or above offset, the subclass stores the value directly. Below that level,
   * the current value is read from the view's tag slot at index.
   */
  public void setTagAndDelegate(View view, Object value) {
    if (Build.VERSION.SDK_INT >= this.offset) {
      setViewTag(view, value);
      return;
    }
    Object viewTag;
    if (Build.VERSION.SDK_INT >= this.offset) {
      viewTag = getViewTag(view);
    } else {
      // A tag that is not an instance of the Class in data counts as no tag at all.
      Object tag = view.getTag(this.index);
      if (((Class) this.data).isInstance(tag)) {
        viewTag = tag;
      } else {
        viewTag = null;
      }
    }
    // The delegate, tag and refresh are applied only when isTagEqual returns true.
    if (isTagEqual(viewTag, value)) {
      View.AccessibilityDelegate delegate =
          ViewDelegateHelper.getAccessibilityDelegate(view);
      DelegateWrapper compatAccessibilityDelegate;
      // Reuses the wrapper already held by a CompatDelegate, wraps a plain platform delegate, or
      // installs a new empty DelegateWrapper. The view always ends up with a non-null
      // DelegateWrapper.
      if (delegate == null) compatAccessibilityDelegate = null;
      else if (delegate instanceof CompatDelegate)
        compatAccessibilityDelegate = ((CompatDelegate) delegate).wrapped;
      else compatAccessibilityDelegate = new DelegateWrapper(delegate);
      ViewDelegateHelper.setAccessibilityDelegate(
          view,
          compatAccessibilityDelegate != null
              ? compatAccessibilityDelegate
              : new DelegateWrapper());
      view.setTag(this.index, value);
      ViewDelegateHelper.refreshTag(this.modCount, view);
    }
  }

  /**
   * Stores the value on the view directly; used instead of the tag slot path when the SDK level is
   * at least offset.
   */
  public abstract void setViewTag(View view, Object value);

  /**
   * True while the cursor is below the collection's size; it does not skip negative-key slots,
   * which advanceToValid does.
   */
  public boolean hasNext() {
    return this.index < ((TagCollection) this.data).size;
  }

  /**
   * Removes the entry at offset, then sets offset to -1 so a second remove fails until the next
   * entry is returned. It resyncs modCount so this removal does not trip checkForComodification.
   */
  public void remove() {
    TagCollection tagCollection = (TagCollection) this.data;
    checkForComodification();
    if (this.offset == -1) {
      throw new IllegalStateException("Call next() before removing element from the iterator.");
    }
    tagCollection.ensureMutable();
    tagCollection.removeAt(this.offset);
    this.offset = -1;
    this.modCount = tagCollection.modCount;
  }
}
