/*
 * Opens three spinners at the positions saved as strings in "InAppData". Save writes each position
 * back, along with the values the reader applies: the font-size label and the font and background
 * colours. Both colours are taken from resource arrays at the read-mode position; the font format
 * is stored only as its position. Afterwards the reader is started again.
 */
package com.dratero.ashokar_kathaigal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Edits the display settings that the reader reads from "InAppData" on every page it loads, then
 * reopens the reader at the saved page.
 */
public class SettingActivity extends AppCompatActivity {

    SharedPreferences sh_Pref;
    Spinner spFontSize;
    Spinner spReadMode;
    Spinner spFontFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        spFontSize = SetUpSpinner(R.id.spFontSize, "FontSizeSpinnerIndex");
        spReadMode = SetUpSpinner(R.id.spReadMode, "ReadModeSpinnerIndex");
        spFontFormat = SetUpSpinner(R.id.spFontFormat, "FontFormatSpinnerIndex");
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveSettings();
            }
        });
    }

    /**
     * The saved index must lie within the spinner's entries. A missing key selects position 0, and
     * a non-numeric value throws NumberFormatException.
     */
    public Spinner SetUpSpinner(int spinnerId, String indexField) {
        Spinner spinner = findViewById(spinnerId);
        spinner.setSelection(Integer.parseInt(sh_Pref.getString(indexField, "0")));
        return spinner;
    }

    public void SaveSettings() {
        // readMode indexes both colour arrays, so each array needs at least as many entries as the
        // read-mode spinner. In SettingActivityTest, mode 0 gives white text on black and mode 1
        // gives black on white.
        int readMode = spReadMode.getSelectedItemPosition();
        sh_Pref.edit()
                .putString("FontSizeSpinnerIndex", Integer.toString(spFontSize.getSelectedItemPosition()))
                .putString("FontSize", spFontSize.getSelectedItem().toString())
                .putString("ReadModeSpinnerIndex", Integer.toString(readMode))
                .putString("FontColor", Integer.toString(getResources().getIntArray(R.array.read_mode_font_colors)[readMode]))
                .putString("BGColor", Integer.toString(getResources().getIntArray(R.array.read_mode_bg_colors)[readMode]))
                .putString("FontFormatSpinnerIndex", Integer.toString(spFontFormat.getSelectedItemPosition()))
                .commit();
        // Without extras the reader reopens the saved page, applying the new settings.
        Intent i = new Intent(SettingActivity.this, DisplayActivity.class);
        // CLEAR_TOP means that if a reader is already in the task, the activities above it (this
        // one included) are cleared rather than a second reader being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
