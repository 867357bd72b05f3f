/*
 * Finds the range of a layout's text that falls inside a rectangle. granularity chooses how the
 * text is split into segments, and a function supplied by the caller decides which segments count.
 */
package app.text.compat;

import app.util5.PackDataStore;

import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

import app.playback.session.MultiFunction2;

import ipc.ItemSource;

import segment.SortRenderer;

import support.LongSerializer;

public abstract class TextRangeUtils {
   public static int[] getRangesForRect(PackDataStore textLayout, RectF area, int granularity, MultiFunction2 consumer) {
      SegmentFinder finder;
      // Granularity 1 splits the text with a SortRenderer over an ItemSource built from the layout
      // text and its serializer. Every other value falls back to grapheme clusters measured with
      // the layout's paint.
      if (granularity == 1) {
         CharSequence text = textLayout.layout.getText();
         LongSerializer serializer = textLayout.getSerializer();
         ItemSource source = new ItemSource(text, serializer, false);
         finder = new SortRenderer(source);
      } else {
         CharSequence text = textLayout.layout.getText();
         TextPaint paint = textLayout.paint;
         finder = new GraphemeClusterSegmentFinder(text, paint);
      }

      // Layout.getRangeForRect returns null when no segment is found.
      return textLayout.layout.getRangeForRect(area, finder, (segment, region) -> consumer.invoke(segment, region));
   }
}
