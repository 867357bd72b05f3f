/*
 * Holds fixed sample data for a course session row, built once when the class is first
 * initialised. The static block builds image, thumbnail and audio URIs, a DailyDetails, a
 * PlaylistDetails2 and a status item. It passes these, with literal titles, durations, ids and
 * flags, to the SessionRowViewItem constructor. It then derives eight copies of that item, each
 * with a numeric string id, and hands the array to b0_2.k.
 */
package app.library;

import android.net.Uri;

import app.course4.ContentCategory;
import app.course4.CourseId;
import app.course4.DailyDetails;
import app.course4.PlayStatus;
import app.course4.ProgressLabel;

import kotlin.collections.b0_2;

import time.ImageSources;
import kotlinx.datetime.Instant;

import org.quasania.android.R;

import pack.AccessInfo;
import pack.PackCategory;

import app.playlist3.AuthorRole;
import app.playlist3.PlaylistDetails2;
import app.playlist3.SessionDetailsStatusViewItem;
import app.playlist3.SessionRowViewItem;

public abstract class CoursePreviewData {
    /**
     * Assigned once in the static block and shared by every caller.
     */
    public static final SessionRowViewItem previewCourse;

    static {
        Uri imageUri = Uri.parse("https://media.example/courses/images/3176_59baa4b3-58a7-4bb4-9bcc-c677dc4687c8");
        Uri thumbnailUri = Uri.parse("https://media.example/courses/images/3176_59baa4b3-58a7-4bb4-9bcc-c677dc4687c8_thumb_x1");
        Uri audioUri = Uri.parse("https://media.example/courses/audios/f745dc9d-8f83-4e68-aafb-f680c99cb1a2/Beyond-Interpretation.m4a");
        // The clock is read at class initialisation, so this timestamp is fixed for the life of
        // the process rather than refreshed per read.
        Instant now = ImageSources.clock.now();
        Uri playbackUri = Uri.parse("https://media.example/courses/audios/f745dc9d-8f83-4e68-aafb-f680c99cb1a2/Beyond-Interpretation.m4a");
        // The only non-default values here are 0L, 100 and 0L.
        DailyDetails dailyDetails = new DailyDetails(false, null, null, null, 0L, 100, null, null, 0L);
        // The last argument, 8, is passed as given; no other field of this object is set beyond
        // the two strings and AuthorRole.User.
        PlaylistDetails2 playlistDetails2 = new PlaylistDetails2("mock", "playlist", null, AuthorRole.User, 8);
        // The constructor arguments are positional, so adding or reordering a parameter of
        // SessionRowViewItem means checking every literal below by position, including the
        // trailing 128 and 55050240.
        previewCourse = new SessionRowViewItem(
                "C134A6",
                "Beyond Interpretation",
                "34m 23s",
                true,
                imageUri,
                thumbnailUri,
                null,
                null,
                null,
                "PK339D5",
                "Everything As It Is",
                AccessInfo.LESSON,
                PackCategory.STANDARD,
                R.drawable.ic_book_open_row,
                true,
                now,
                false,
                true,
                false,
                false,
                false,
                null,
                false,
                true,
                null,
                "Jordan Reed",
                "Jordan Reed",
                audioUri,
                playbackUri,
                0,
                false,
                false,
                false,
                2063000L,
                2,
                false,
                "Beyond Interpretation",
                ContentCategory.Lesson,
                CourseId.Lesson,
                true,
                true,
                2000L,
                null,
                false,
                "Learn how our minds give rise to the transient objects of our existence.",
                "34m 23s",
                false,
                true,
                "f745dc9d-8f83-4e68-aafb-f680c99cb1a2",
                dailyDetails,
                new SessionDetailsStatusViewItem(
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        true,
                        "55m 44s left",
                        null,
                        0.5f,
                        true,
                        true,
                        ProgressLabel.Default,
                        PlayStatus.Play,
                        6144),
                playlistDetails2,
                false,
                false,
                0L,
                false,
                128,
                55050240);
        // copies of the preview course with ids "1" to "8"
        SessionRowViewItem[] sessionRowViewItems = new SessionRowViewItem[8];
        // The bound 8 must match the array length above, or the loop will throw
        // ArrayIndexOutOfBoundsException or leave slots null.
        for (int index = 0; index < 8; index++) {
            // The id is one more than the index, so index 0 gives "1" and index 7 gives "8".
            String id = String.valueOf(index + 1);
            // Each copy is built from previewCourse with the new id as the second argument, so the
            // entries share the preview's title, media URIs and timestamp.
            sessionRowViewItems[index] = SessionRowViewItem.copy(previewCourse, id, null, null, null, false, null, null, 0L, 0L, null, null, null, null, null, false, -2, 67108863);
        }
        // The return value of b0_2.k is not stored, so previewCourse is the only value this class
        // exposes.
        b0_2.k(sessionRowViewItems);
    }
}
