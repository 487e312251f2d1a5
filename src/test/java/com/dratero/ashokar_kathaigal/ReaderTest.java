/*
 * Runs the reader under Robolectric through the same intents the app sends. Helpers start it from
 * the launcher, take the next intent an activity started, fire drawer items, read view text and
 * dispatch a synthetic swipe. Tests cover the first and saved page, the page bounds and their
 * toasts, the summary shown for page 7, each drawer item's intent, the font-size limits, and Back
 * with the drawer open or closed. Preferences persist across steps within a test.
 */
package com.dratero.ashokar_kathaigal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /** Starts the launcher and the reader it opens, as the app does. */
    static DisplayActivity startFromLauncher() {
        // setupActivity runs MainActivity's onCreate, which records the reader intent; the reader
        // is then built from that intent.
        Intent reader = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
        return Robolectric.buildActivity(DisplayActivity.class, reader).setup().get();
    }

    static Intent startedBy(Activity activity) {
        // getNextStartedActivity removes the recorded intent it returns, so successive calls give
        // successive intents, or null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void drawerItem(DisplayActivity reader, int id) {
        NavigationView nav = reader.findViewById(R.id.nav_view);
        // Runs the item's action as a tap in the drawer would, without opening the drawer.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void swipe(Activity activity, float fromX, float toX) {
        // All three events share one down time. The move lets the detector track motion, and 350
        // pixels over 80 ms is about 4375 px/s, far above the filter's 100 px/s minimum.
        long t = SystemClock.uptimeMillis();
        // Y stays at 300, so the fling is purely horizontal.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void startsAtFirstPageThenReopensTheSavedPage() {
        DisplayActivity reader = startFromLauncher();
        assertEquals(reader.getString(R.string.sp_first_title), text(reader, R.id.txtDisplayTitle));
        assertEquals("1", text(reader, R.id.tvPageNo));
        assertEquals("\n\t\tPlaceholder text of page 1.\n", text(reader, R.id.txtDisplayContent));

        // Turning the page saves page 2, so a fresh launch opens there instead of page 1.
        reader.findViewById(R.id.btnNext).performClick();
        reader = startFromLauncher();
        assertEquals("2", text(reader, R.id.tvPageNo));
        assertEquals("1. துன்பம் போக்கும் அன்பர்", text(reader, R.id.txtDisplayTitle));
    }

    @Test
    public void turnsPagesByButtonAndSwipeWithinTheBook() {
        DisplayActivity reader = startFromLauncher();
        reader.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Sorry, You Are At The Beginning Of The Book", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(reader, R.id.tvPageNo));

        // Swiping from 400 to 50 goes left and turns forward; 50 to 400 turns back.
        swipe(reader, 400, 50);
        assertEquals("2", text(reader, R.id.tvPageNo));
        swipe(reader, 50, 400);
        assertEquals("1", text(reader, R.id.tvPageNo));

        // The book has 33 pages. A Next past the last one only shows a toast and stays on page 33.
        for (int page = 2; page <= 33; page++) {
            reader.findViewById(R.id.btnNext).performClick();
            assertEquals(Integer.toString(page), text(reader, R.id.tvPageNo));
        }
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals("Sorry, You Are At The End Of The Book", ShadowToast.getTextOfLatestToast());
        assertEquals("33", text(reader, R.id.tvPageNo));
        assertEquals("4. அன்பு வளர்க்கும் அண்ணல்", text(reader, R.id.txtDisplayTitle));
    }

    @Test
    public void showsTheSummaryWherePageIsMissing() {
        DisplayActivity reader = startFromLauncher();
        for (int page = 2; page <= 7; page++) {
            reader.findViewById(R.id.btnNext).performClick();
        }
        // Page 7's content comes out as its summary text, not page text.
        assertEquals("\n\t\tPlaceholder summary of page 7.\n", text(reader, R.id.txtDisplayContent));
    }

    @Test
    public void drawerItemsStartTheirScreensAndChangeFontSize() {
        DisplayActivity reader = startFromLauncher();
        drawerItem(reader, R.id.all_chapters);
        assertEquals(IndexActivity.class.getName(), startedBy(reader).getComponent().getClassName());
        drawerItem(reader, R.id.settings);
        assertEquals(SettingActivity.class.getName(), startedBy(reader).getComponent().getClassName());
        drawerItem(reader, R.id.get_reward);
        assertEquals(RewardActivity.class.getName(), startedBy(reader).getComponent().getClassName());

        drawerItem(reader, R.id.share_app);
        Intent share = startedBy(reader);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(reader.getString(R.string.app_description)));
        drawerItem(reader, R.id.more_app);
        // More apps and the More button each start a view intent.
        assertEquals("https://play.google.com/store/search?q=pub:examplepublisher&c=apps", startedBy(reader).getDataString());
        reader.findViewById(R.id.btnMore).performClick();
        assertEquals(Intent.ACTION_VIEW, startedBy(reader).getAction());
        drawerItem(reader, R.id.rate_app);
        assertEquals("market://details?id=com.dratero.ashokar_kathaigal", startedBy(reader).getDataString());
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent, so rating now reaches the reader's toast.
        shadowOf(reader.getApplication()).checkActivities(true);
        drawerItem(reader, R.id.rate_app);
        assertEquals(" Sorry, Not able to open App Page on Play Store.", ShadowToast.getTextOfLatestToast());

        TextView content = reader.findViewById(R.id.txtDisplayContent);
        // One increase gives 20. Ten more stop at 30 and ten decreases stop at 14, so the size is
        // clamped at both ends.
        drawerItem(reader, R.id.font_increase);
        assertEquals(20f, content.getTextSize(), 0f);
        for (int i = 0; i < 10; i++) {
            drawerItem(reader, R.id.font_increase);
        }
        assertEquals(30f, content.getTextSize(), 0f);
        for (int i = 0; i < 10; i++) {
            drawerItem(reader, R.id.font_decrease);
        }
        assertEquals(14f, content.getTextSize(), 0f);
    }

    /** Robolectric's Activity shadow leaves navigateUpTo without effect; this one records it. */
    @Implements(Activity.class)
    public static class NavigateUpShadow extends ShadowActivity {
        /**
         * The intent passed to the last navigateUpTo call, or null if there was none.
         */
        Intent upIntent;

        @Implementation
        protected boolean navigateUpTo(Intent intent) {
            upIntent = intent;
            // Reports success without navigating, so the test sees only what the reader does
            // itself.
            return true;
        }
    }

    @Test
    @Config(shadows = NavigateUpShadow.class)
    public void backClosesAnOpenDrawerElseLeavesTheReader() {
        DisplayActivity reader = startFromLauncher();
        NavigateUpShadow shadow = Shadow.extract(reader);
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layout);
        // Opening without animation changes the drawer state at once, with no looper idling.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, Back only closes it: the reader is not finishing and no up
        // navigation happened.
        reader.onBackPressed();
        assertFalse(reader.isFinishing());
        assertNull(shadow.upIntent);

        drawer.closeDrawer(GravityCompat.START, false);
        // With the drawer closed, Back finishes the reader and navigates up to the launcher.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        assertEquals(MainActivity.class.getName(), shadow.upIntent.getComponent().getClassName());
    }
}
