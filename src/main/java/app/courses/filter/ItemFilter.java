/*
 * Narrows a list of bookmarked items to one category, chosen by the integer kind given at
 * construction; the nine static instances cover kinds 0 to 8. Each branch of filter walks the
 * input in order and copies the matching elements into a list obtained from
 * CommonUtils.newCheckedArrayList. Most branches cast every element to BookmarkedItem, so an
 * element of another type raises ClassCastException. The clip and daily branches use instanceof
 * only and just skip such elements. The tests read flags on the courseModel of a CourseItem or a
 * ClipWithCourse.
 */
package app.courses.filter;

import app.bookmark2.BookmarkedItem;
import app.bookmark2.ClipWithCourse;
import app.bookmark2.CourseItem;
import app.bookmark2.TimeContentModel;

import app.category.ContentCategory;
import category.PackType;

import course2.CourseModel;
import course2.CourseType;

import filtering.ListFilter;

import functions.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemFilter implements ListFilter {
   // selects which of the filters below this instance applies
   public final int kind;
   /**
    * Kinds 0 to 7 have their own branches. Any other value, including 8 and negatives, reaches the
    * default branch, which selects lessons.
    */
   @NotNull
   public static final ItemFilter CLIPS = new ItemFilter(0);
   @NotNull
   public static final ItemFilter CONVERSATIONS = new ItemFilter(1);
   @NotNull
   public static final ItemFilter DAILY = new ItemFilter(2);
   @NotNull
   public static final ItemFilter DOWNLOADED = new ItemFilter(3);
   @NotNull
   public static final ItemFilter LIFE = new ItemFilter(4);
   @NotNull
   public static final ItemFilter MOMENTS = new ItemFilter(5);
   @NotNull
   public static final ItemFilter PLAYED = new ItemFilter(6);
   @NotNull
   public static final ItemFilter MEDITATION = new ItemFilter(7);
   @NotNull
   public static final ItemFilter LESSON = new ItemFilter(8);

   /**
    * The kind is not range-checked, so any int outside 0–7 behaves like LESSON.
    */
   public ItemFilter(int kind) {
      this.kind = kind;
   }

   @NotNull
   public ArrayList filter(@NotNull List items) {
      // Each case builds its own result list and returns from inside the case, so no case falls
      // through into the next.
      switch(this.kind) {
      case 0: {
         // Clips: keeps only ClipWithCourse elements. Anything else is skipped without a cast.
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof ClipWithCourse) {
               result.add(element);
            }
         }

         return result;
      }
      case 1: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            // This cast throws for any element that is not a BookmarkedItem.
            BookmarkedItem item = (BookmarkedItem)element;
            // Conversations: a course or a clip qualifies when its packCategory is the same
            // CONVERSATIONS constant. A null category never matches.
            if (item instanceof CourseItem && ((CourseItem)item).courseModel.packCategory == ContentCategory.CONVERSATIONS
                  || item instanceof ClipWithCourse && ((ClipWithCourse)item).courseModel.packCategory == ContentCategory.CONVERSATIONS) {
               result.add(element);
            }
         }

         return result;
      }
      case 2: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            // Daily: only course items with dailyDetails.enabled set are kept. Clips never match
            // here.
            if (element instanceof CourseItem && ((CourseItem)element).courseModel.dailyDetails.enabled) {
               result.add(element);
            }
         }

         return result;
      }
      case 3: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            BookmarkedItem item = (BookmarkedItem)element;
            // Downloaded: a course or a clip qualifies when its courseModel reports isDownloaded.
            if (item instanceof CourseItem && ((CourseItem)item).courseModel.isDownloaded || item instanceof ClipWithCourse && ((ClipWithCourse)item).courseModel.isDownloaded) {
               result.add(element);
            }
         }

         return result;
      }
      case 4: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            BookmarkedItem item = (BookmarkedItem)element;
            // Life: a course or a clip qualifies when its pack type is LIFE.
            if (item instanceof CourseItem && ((CourseItem)item).courseModel.packType == PackType.LIFE || item instanceof ClipWithCourse && ((ClipWithCourse)item).courseModel.packType == PackType.LIFE) {
               result.add(element);
            }
         }

         return result;
      }
      case 5: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            BookmarkedItem item = (BookmarkedItem)element;
            // Moments: only course items flagged isMoment are kept. Clips are never kept here.
            if (item instanceof CourseItem && ((CourseItem)item).courseModel.isMoment) {
               result.add(element);
            }
         }

         return result;
      }
      case 6: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            BookmarkedItem item = (BookmarkedItem)element;
            // Played: kind 6 keeps courses and clips whose courseModel has isFinished set.
            if (item instanceof CourseItem && ((CourseItem)item).courseModel.isFinished || item instanceof ClipWithCourse && ((ClipWithCourse)item).courseModel.isFinished) {
               result.add(element);
            }
         }

         return result;
      }
      case 7: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            BookmarkedItem item = (BookmarkedItem)element;
            boolean isCourse = item instanceof CourseItem;
            CourseModel model;
            // intro courses are matched by their course type only
            if (isCourse && (model = ((CourseItem)item).courseModel).isCaldeLix) {
               // An isCaldeLix course of any other type is dropped, even when its pack type is
               // MEDITATION.
               if (model.type != CourseType.Meditation) {
                  continue;
               }
            } else if (!(item instanceof TimeContentModel)
                  && (!isCourse || ((CourseItem)item).courseModel.packType != PackType.MEDITATION)
                  && (!(item instanceof ClipWithCourse) || ((ClipWithCourse)item).courseModel.packType != PackType.MEDITATION)
                  && (!isCourse || !((CourseItem)item).courseModel.dailyDetails.enabled)) {
               // Reached when none of these holds: not a TimeContentModel, not a MEDITATION-pack
               // course or clip, and not a daily-enabled course. For example, a non-isCaldeLix
               // course in a LIFE pack with daily enabled is still kept through the last clause.
               continue;
            }

            result.add(element);
         }

         return result;
      }
      // Lessons: covers kind 8 and every other unmatched kind. Apart from isCaldeLix courses, a
      // course or clip must be in the LESSON pack.
      default: {
         ArrayList result = CommonUtils.newCheckedArrayList("items", items);
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            BookmarkedItem item = (BookmarkedItem)element;
            boolean isCourse = item instanceof CourseItem;
            CourseModel model;
            if (isCourse && (model = ((CourseItem)item).courseModel).isCaldeLix) {
               // isCaldeLix courses ignore pack type. For example, one of type Lesson in a
               // MEDITATION pack is still kept.
               if (model.type != CourseType.Lesson) {
                  continue;
               }
            } else if ((!isCourse || ((CourseItem)item).courseModel.packType != PackType.LESSON)
                  && (!(item instanceof ClipWithCourse) || ((ClipWithCourse)item).courseModel.packType != PackType.LESSON)) {
               continue;
            }

            result.add(element);
         }

         return result;
      }
      }
   }
}
