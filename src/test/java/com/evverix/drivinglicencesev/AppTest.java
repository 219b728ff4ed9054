/*
 * Robolectric tests that run the app as a user would. tapRow starts the launcher activity, checks
 * the list, clicks a row and feeds the captured intent into WebActivity. Each test then checks
 * what that screen did: the page it loaded, the progress dialog, its web client or its back
 * navigation. The last test starts WebActivity directly, once with no extra and once with an index
 * past the list.
 */
package com.evverix.drivinglicencesev;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String PAGES = "https://parivahan.gov.in/sarathiservice/";

    /**
     * setup() runs the lifecycle through resume, so the views a test reads are already bound.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Checks that the launcher opens the service list, that the list has 15 rows, and that the web
     * screen's title equals the tapped row's text.
     */
    static WebActivity tapRow(int row) {
        var app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DrivingServiceActivity.class.getName(), launch.getComponent().getClassName());
        DrivingServiceActivity services = start(DrivingServiceActivity.class, launch);
        assertEquals(15, services.list.getCount());
        shadowOf(services.list).performItemClick(row);
        // getNextStartedActivity removes the intent from the shadow's queue, so later checks see
        // only intents started after this.
        WebActivity web = start(WebActivity.class, shadowOf(services).getNextStartedActivity());
        assertEquals(services.list.getItemAtPosition(row), web.text1.getText().toString());
        return web;
    }

    @Test public void launcherRowOpensItsPageWithTheDialog() {
        WebActivity web = tapRow(7);
        assertEquals(PAGES + "applViewStatus.do", shadowOf(web.wv).getLastLoadedUrl());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
    }

    @Test public void finishDismissesTheDialogAndLinksStayInside() {
        WebActivity web = tapRow(1);
        var client = shadowOf(web.wv).getWebViewClient();
        // Robolectric's WebView fetches nothing, so the finish callback is called by hand.
        client.onPageFinished(web.wv, web.wv.getUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A true return means the client took the link itself, and the last loaded URL shows it
        // stayed in the same view.
        assertTrue(client.shouldOverrideUrlLoading(web.wv, PAGES + "applCancel.do"));
        assertEquals(PAGES + "applCancel.do", shadowOf(web.wv).getLastLoadedUrl());
    }

    @Test public void backArrowAndSystemBackReturnToTheList() {
        WebActivity web = tapRow(4);
        web.back.performClick();
        // peek leaves the intent queued, so the loop below counts it along with the one from
        // onBackPressed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(web).peekNextStartedActivity().getFlags());
        web.onBackPressed();
        for (int started = 0; started < 2; started++) {
            assertEquals(DrivingServiceActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * A missing extra gives row 0. Index 15 is one past the last row (0 to 14), so nothing loads
     * and the title stays empty.
     */
    @Test public void noPositionOpensTheFirstAndOutsideLoadsNothing() {
        WebActivity first = start(WebActivity.class, new Intent());
        assertEquals("New Learners Licence", first.text1.getText().toString());
        assertEquals(PAGES + "newLLDet.do", shadowOf(first.wv).getLastLoadedUrl());
        WebActivity outside = start(WebActivity.class, new Intent().putExtra("position", 15));
        assertNull(shadowOf(outside.wv).getLastLoadedUrl());
        assertEquals("", outside.text1.getText().toString());
    }
}
