/*
 * Follows the announcements path end to end: home's textNotes opens the announcements screen, a
 * row there opens ViewPdfActivity. It reuses HomeTest's static helpers, so the tree comes from the
 * database file and each screen starts from the intent the previous one recorded.
 */
package com.almetix.acseeresults;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.acseeresults.activities.AnnouncementActivity;
import com.almetix.acseeresults.activities.MainActivity;
import com.almetix.acseeresults.activities.ViewPdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.almetix.acseeresults.HomeTest.database;
import static com.almetix.acseeresults.HomeTest.nextStarted;
import static com.almetix.acseeresults.HomeTest.rowTitles;
import static com.almetix.acseeresults.HomeTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
    @Test
    public void announcementsListThePdfNodeWithAnAdCellAfterEveryThreeAndOpenInViewPdfActivity() throws Exception {
        // Keys d..a sort to A, B, C, D. Only D carries a url, and D is the row tapped below.
        database("{\"pdf\":{\"d\":{\"title\":\"D\",\"url\":\"https://results.example/d.pdf\"},\"c\":{\"title\":\"C\"},"
                + "\"b\":{\"title\":\"B\"},\"a\":{\"title\":\"A\"}}}");
        MainActivity home = start(MainActivity.class, null);
        home.findViewById(R.id.textNotes).performClick();
        AnnouncementActivity announcements = start(AnnouncementActivity.class, nextStarted());

        assertEquals(View.GONE, announcements.findViewById(R.id.progressbar).getVisibility());
        RecyclerView list = announcements.findViewById(R.id.past_recycler_view);
        // With an ad cell after every three rows there are 4 + 4/3 = 5 cells. Position 3 is the ad
        // since (3+1) % 4 == 0, and position 4 maps to row 4 - 4/4 = 3, which is D.
        assertArrayEquals(new String[] {"A", "B", "C", null, "D"}, rowTitles(list));

        list.getChildAt(4).performClick();
        Intent intent = nextStarted();
        assertEquals(ViewPdfActivity.class.getName(), intent.getComponent().getClassName());
        ViewPdfActivity pdf = start(ViewPdfActivity.class, intent);
        assertEquals("https://results.example/d.pdf", shadowOf((WebView) pdf.findViewById(R.id.detailView)).getLastLoadedUrl());
        assertEquals("D", pdf.getTitle().toString());
    }
}
