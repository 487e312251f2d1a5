/*
 * Counts interstitials as the dialogs shown so far and checks the reward flow end to end. With 0
 * points, the reader shows one ad on start and one per page turn. The free reward gives 10 points
 * only once. Ten page turns spend those points without ads, and the next turn shows an ad again.
 */
package com.dratero.ashokar_kathaigal;

import static com.dratero.ashokar_kathaigal.ReaderTest.drawerItem;
import static com.dratero.ashokar_kathaigal.ReaderTest.startFromLauncher;
import static com.dratero.ashokar_kathaigal.ReaderTest.startedBy;
import static com.dratero.ashokar_kathaigal.ReaderTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    static int adsShown() {
        // Each interstitial show() opens an AlertDialog, and Robolectric keeps every shown dialog,
        // so this is the number of ads shown in this test.
        return ShadowDialog.getShownDialogs().size();
    }

    /** Closes the shown interstitial, as a person would. */
    static void closeAd() {
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissal runs the dialog's listener through the main looper; idling runs it, so the
        // close callback fires before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeRewardOnceStopsAdsUntilThePointsAreSpent() {
        DisplayActivity reader = startFromLauncher();
        assertEquals(1, adsShown());
        closeAd();
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals(2, adsShown());
        closeAd();

        drawerItem(reader, R.id.get_reward);
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, startedBy(reader)).setup().get();
        assertEquals("0", text(reward, R.id.tvRewardPoints));
        reward.findViewById(R.id.btnFreeReward).performClick();
        assertEquals("10", text(reward, R.id.tvRewardPoints));
        reward.findViewById(R.id.btnFreeReward).performClick();
        assertEquals("10", text(reward, R.id.tvRewardPoints));
        assertEquals("Sorry, You Have Already Taken The Free Reward", ShadowToast.getTextOfLatestToast());

        // Points fall from 9 to 0 across ten turns, and the count stays at 2: no ad was shown
        // while points were above 0 before a turn.
        for (int points = 9; points >= 0; points--) {
            reader.findViewById(R.id.btnNext).performClick();
            assertEquals(Integer.toString(points), reader.GetSpData("RewardPoints"));
        }
        assertEquals(2, adsShown());
        // With 0 points, the next turn shows an ad again.
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals(3, adsShown());
    }
}
