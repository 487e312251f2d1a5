/*
 * Shows the points stored as a decimal string under "RewardPoints" in the private "InAppData"
 * preferences, and adds the free-reward amount when the button is pressed. The "FreeRewarded" flag
 * means the reward is added only once; a second press only shows a toast.
 */
package com.dratero.ashokar_kathaigal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the reward points and grants the free reward once. While the points are above 0 the
 * reader shows no interstitial ads, and each page turn spends one point.
 */
public class RewardActivity extends AppCompatActivity {

    /**
     * Opened in onCreate before ShowRewardPoints reads from it; SettingActivity writes to the same
     * "InAppData" file.
     */
    SharedPreferences sh_Pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        ShowRewardPoints();
        findViewById(R.id.btnFreeReward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetFreeReward();
            }
        });
    }

    public void ShowRewardPoints() {
        TextView tvRewardPoints = findViewById(R.id.tvRewardPoints);
        // A missing key shows "0".
        tvRewardPoints.setText(sh_Pref.getString("RewardPoints", "0"));
    }

    public void GetFreeReward() {
        // Any stored value other than "0" counts as already taken.
        if (sh_Pref.getString("FreeRewarded", "0").equals("0")) {
            // For example, a stored "0" plus a free_reward_points of 10 gives 10, as
            // RewardActivityTest expects. parseInt throws NumberFormatException if either string
            // is not an integer.
            int points = Integer.parseInt(sh_Pref.getString("RewardPoints", "0"))
                    + Integer.parseInt(getString(R.string.free_reward_points));
            // Both keys go in one synchronous commit, so the points and the flag are saved
            // together; the screen is then refreshed from the preferences.
            sh_Pref.edit()
                    .putString("RewardPoints", Integer.toString(points))
                    .putString("FreeRewarded", "1")
                    .commit();
            ShowRewardPoints();
        } else {
            Toast.makeText(this, "Sorry, You Have Already Taken The Free Reward", Toast.LENGTH_SHORT).show();
        }
    }
}
