/*
 * Robolectric tests of the home and detail screens, run through the real activities against a JSON
 * tree named by the firebase.database property. Each test writes the tree with database or cuts
 * the network with offline, then opens a screen with start. Started intents are read back with
 * nextStarted and list rows with rowTitles. AnnouncementTest reuses these static helpers.
 */
package com.almetix.acseeresults;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.almetix.acseeresults.activities.DetailActivity;
import com.almetix.acseeresults.activities.MainActivity;
import com.almetix.acseeresults.activities.SettingsActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Serves the given JSON tree as the database. */
    static void database(String json) throws Exception {
        // The property is process-wide, so the last call decides the tree for every screen started
        // after it. The temp file is deleted when the JVM exits.
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, NetworkUtil.isConnected returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper then runs posted work such as database callbacks, so asserts see the loaded
        // screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Intent nextStarted() {
        // Takes the next recorded started intent off the queue, so successive calls see successive
        // launches.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The title of each row on screen; null for a row without one (an ad cell). */
    static String[] rowTitles(RecyclerView list) {
        // Only rows the RecyclerView has laid out are children, so rows below the screen are
        // missed; tests with long lists need a tall screen.
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            titles[i] = title == null ? null : title.getText().toString();
        }
        return titles;
    }

    /**
     * A 1000 dp tall screen lets all six cells be laid out, so rowTitles sees the whole list.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void homeListsPostsInKeyOrderWithAnAdCellAfterEveryFourAndTheLastNote() throws Exception {
        // Keys are written e..a but the rows read A to E by key. With an ad after every four rows
        // there are 5 + 5/4 = 6 cells: position 4 is the ad since (4+1) % 5 == 0, and position 5
        // maps to row 5 - 5/5 = 4, which is E.
        database("{\"post\":{\"e\":{\"title\":\"E\",\"logo\":\"e\"},\"d\":{\"title\":\"D\",\"logo\":\"d\"},"
                + "\"c\":{\"title\":\"C\",\"logo\":\"c\"},\"b\":{\"title\":\"B\",\"logo\":\"b\"},\"a\":{\"title\":\"A\",\"logo\":\"a\"}},"
                + "\"note\":{\"n1\":{\"desc\":\"old\"},\"n2\":{\"desc\":\"latest\"}}}");
        MainActivity home = start(MainActivity.class, null);

        RecyclerView recycler = home.findViewById(R.id.recycler);
        assertArrayEquals(new String[] {"A", "B", "C", "D", null, "E"}, rowTitles(recycler));
        // n2 is the last note by key, so its desc is the text shown.
        assertEquals("latest", ((TextView) home.findViewById(R.id.textannounce)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The adView container must hold an AdView as its first child.
        assertTrue(((LinearLayout) home.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingAPostOpensItInDetailActivityAndShowsTheInterstitial() throws Exception {
        database("{\"post\":{\"a\":{\"title\":\"Results\",\"logo\":\"R\",\"url\":\"https://results.example/a\"}}}");
        MainActivity home = start(MainActivity.class, null);
        ((RecyclerView) home.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());

        DetailActivity detail = start(DetailActivity.class, intent);
        assertEquals("https://results.example/a", shadowOf((android.webkit.WebView) detail.findViewById(R.id.detailView)).getLastLoadedUrl());
        assertEquals("Results", detail.getTitle().toString());
        // Home loaded the interstitial while starting. AdLoader keeps it in a static field, so the
        // detail screen shows that same ad, here as a toast.
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailActivityOfflineShowsTheErrorViewAndUpAndBackFinishIt() {
        // The network is cut before the detail starts, so it shows its connection error instead of
        // the page.
        offline();
        Intent intent = new Intent().putExtra("url", "https://results.example/a").putExtra("title", "Results");
        DetailActivity detail = start(DetailActivity.class, intent);
        assertEquals("Internet Connection Error!", detail.getTitle().toString());
        assertTrue(((ImageView) detail.findViewById(R.id.error_image)).getDrawable() != null);
        // Up must be enabled; selecting android.R.id.home must then finish the activity.
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());

        // A fresh instance is started because the first is already finishing; back must finish
        // this one too.
        detail = start(DetailActivity.class, intent);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void homeOfflineWarnsOfTheConnection() throws Exception {
        // With an empty tree, the latest toast must be the connection warning.
        database("{}");
        offline();
        start(MainActivity.class, null);
        assertEquals("Internet connection error!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyDatabaseOrADatabaseErrorDismissesTheHud() throws Exception {
        database("{}");
        start(MainActivity.class, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // No file exists at this path, so the read fails and is reported as a DatabaseError. The
        // screen must toast and still close the dialog.
        System.setProperty("firebase.database", "no/such/database.json");
        start(MainActivity.class, null);
        assertEquals("Database error, please contact the admin.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsPrivacyTextAndMenuOpenTheirScreens() throws Exception {
        database("{}");
        MainActivity home = start(MainActivity.class, null);
        home.findViewById(R.id.ad_image_nav).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.textannounce).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void menuSharesContactsRatesAndExits() throws Exception {
        database("{}");
        MainActivity home = start(MainActivity.class, null);
        shadowOf(home).clickMenuItem(R.id.action_share_app);
        // Sharing goes through a chooser, so the share intent sits in the chooser's EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.almetix.acseeresults", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(home).clickMenuItem(R.id.action_contact_us);
        assertEquals("message/rfc822", ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        shadowOf(home).clickMenuItem(R.id.action_rate_app);
        assertEquals("market://details?id=com.almetix.acseeresults", nextStarted().getDataString());

        shadowOf(home).clickMenuItem(R.id.action_exit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutAppsForThemContactToastsAndRateFallsBackToTheStorePage() throws Exception {
        database("{}");
        MainActivity home = start(MainActivity.class, null);
        // With activity checks on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so the app's fallback paths run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.action_contact_us);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());

        // Only the https store page resolves, so the market: uri fails and rating falls back to
        // this page.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.almetix.acseeresults"));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        shadowOf(home).clickMenuItem(R.id.action_rate_app);
        assertEquals(store.getDataString(), nextStarted().getDataString());
    }
}
