/*
 * Checks that saved settings reach the reader and persist. Helpers open settings from the reader's
 * drawer, set the three spinners, press Save, and build the reader from the intent Save started.
 * The reader's content size, text colour, background colour and style are then compared. The test
 * saves twice, then reopens from the launcher and the settings screen to check that the values
 * were kept.
 */
package com.dratero.ashokar_kathaigal;

import static com.dratero.ashokar_kathaigal.ReaderTest.drawerItem;
import static com.dratero.ashokar_kathaigal.ReaderTest.startFromLauncher;
import static com.dratero.ashokar_kathaigal.ReaderTest.startedBy;
import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    static SettingActivity openSettings(DisplayActivity reader) {
        drawerItem(reader, R.id.settings);
        return Robolectric.buildActivity(SettingActivity.class, startedBy(reader)).setup().get();
    }

    /**
     * Each position must be valid for its spinner. The helper returns the reader that Save
     * reopens.
     */
    static DisplayActivity save(SettingActivity settings, int fontSize, int readMode, int fontFormat) {
        ((Spinner) settings.findViewById(R.id.spFontSize)).setSelection(fontSize);
        ((Spinner) settings.findViewById(R.id.spReadMode)).setSelection(readMode);
        ((Spinner) settings.findViewById(R.id.spFontFormat)).setSelection(fontFormat);
        settings.findViewById(R.id.btnSave).performClick();
        // Save starts the reader without extras, so it shows the saved page.
        return Robolectric.buildActivity(DisplayActivity.class, startedBy(settings)).setup().get();
    }

    static void assertPage(DisplayActivity reader, float size, int color, int bgColor, int style) {
        TextView content = reader.findViewById(R.id.txtDisplayContent);
        assertEquals(size, content.getTextSize(), 0f);
        assertEquals(color, content.getCurrentTextColor());
        // The cast assumes the layout background is a ColorDrawable and fails for any other
        // drawable.
        assertEquals(bgColor, ((ColorDrawable) reader.findViewById(R.id.layout_background).getBackground()).getColor());
        // TextView keeps no typeface for a plain NORMAL style.
        Typeface typeface = content.getTypeface();
        assertEquals(style, typeface == null ? Typeface.NORMAL : typeface.getStyle());
    }

    /**
     * Reads the position a spinner opened at, which SetUpSpinner took from the preferences.
     */
    static int selected(SettingActivity settings, int id) {
        return ((Spinner) settings.findViewById(id)).getSelectedItemPosition();
    }

    @Test
    public void savedSettingsShowOnTheReaderAndStay() {
        SettingActivity settings = openSettings(startFromLauncher());
        // Before any save in this test, the font-size spinner already opens at position 2.
        assertEquals(2, selected(settings, R.id.spFontSize));
        // Font position 4 shows as 22 px, read mode 0 as white text on black, and format 3 as bold
        // italic.
        DisplayActivity reader = save(settings, 4, 0, 3);
        assertPage(reader, 22f, 0xFFFFFFFF, 0xFF000000, Typeface.BOLD_ITALIC);

        // Read mode 1 switches to black text on white and format 0 drops the style, while the page
        // stays at 1 because Save reopens the saved page.
        reader = save(openSettings(reader), 4, 1, 0);
        assertEquals("1", reader.GetSpData("PageNo"));
        assertPage(reader, 22f, 0xFF000000, 0xFFFFFFFF, Typeface.NORMAL);

        // A fresh launch applies the same stored values, and the settings screen reopens at the
        // saved positions.
        reader = startFromLauncher();
        assertPage(reader, 22f, 0xFF000000, 0xFFFFFFFF, Typeface.NORMAL);
        settings = openSettings(reader);
        assertEquals(4, selected(settings, R.id.spFontSize));
        assertEquals(1, selected(settings, R.id.spReadMode));
        assertEquals(0, selected(settings, R.id.spFontFormat));
    }
}
