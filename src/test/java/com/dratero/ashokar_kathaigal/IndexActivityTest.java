/*
 * Drives the chapter index through the reader's drawer. The helper opens the index from a reader,
 * checks that it lists five chapters, taps one, and builds the reader from the intent the index
 * recorded. The test then checks the chapter's first page, that a page turn survives a restart
 * with the same intent, and that the launcher reopens the last chapter opened.
 */
package com.dratero.ashokar_kathaigal;

import static com.dratero.ashokar_kathaigal.ReaderTest.drawerItem;
import static com.dratero.ashokar_kathaigal.ReaderTest.startFromLauncher;
import static com.dratero.ashokar_kathaigal.ReaderTest.startedBy;
import static com.dratero.ashokar_kathaigal.ReaderTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Robolectric does not launch started activities by itself, so each screen is built from the
     * intent its predecessor recorded.
     */
    static DisplayActivity openChapter(DisplayActivity reader, int position) {
        drawerItem(reader, R.id.all_chapters);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, startedBy(reader)).setup().get();
        ListView lvIndex = index.findViewById(R.id.lvIndex);
        assertEquals(5, lvIndex.getAdapter().getCount());
        // The position is passed as both position and id. The index's listener uses only the
        // position, so a null view is enough.
        lvIndex.performItemClick(null, position, position);
        return Robolectric.buildActivity(DisplayActivity.class, startedBy(index)).setup().get();
    }

    @Test
    public void tappedChapterOpensTheReaderAtItsFirstPage() {
        DisplayActivity reader = openChapter(startFromLauncher(), 3);
        assertEquals("3. மூத்தோரைப் போற்று", text(reader, R.id.txtDisplayTitle));
        // Chapter 3 starts on page 14, so the index picked the first page that carries that title.
        assertEquals("14", text(reader, R.id.tvPageNo));
        assertEquals("\n\t\tPlaceholder text of page 14.\n", text(reader, R.id.txtDisplayContent));
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals("15", text(reader, R.id.tvPageNo));
        // A rotation starts the reader again with the same intent; it keeps the page turned to.
        reader = Robolectric.buildActivity(DisplayActivity.class, reader.getIntent()).setup().get();
        assertEquals("15", text(reader, R.id.tvPageNo));

        reader = openChapter(reader, 2);
        assertEquals("2. ஐயம் தீர்க்கும் ஆசான்", text(reader, R.id.txtDisplayTitle));
        assertEquals("10", text(reader, R.id.tvPageNo));

        // The launcher opens the reader without extras, so it shows the last saved page, here
        // chapter 2's page 10.
        reader = startFromLauncher();
        assertEquals("10", text(reader, R.id.tvPageNo));
        assertEquals("2. ஐயம் தீர்க்கும் ஆசான்", text(reader, R.id.txtDisplayTitle));
    }
}
