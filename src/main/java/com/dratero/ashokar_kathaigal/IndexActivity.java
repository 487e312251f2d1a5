package com.dratero.ashokar_kathaigal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lists the book's chapters, each at its first page in the reader's navigation index, and opens
 * the reader at the one tapped.
 */
public class IndexActivity extends AppCompatActivity {

    ArrayList<DataModel> chapterArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // The reader's index has one entry a page; a chapter starts where the title changes.
        DisplayActivity book = new DisplayActivity();
        book.BuildNavigationIndex();
        chapterArrayList = new ArrayList<DataModel>();
        ArrayList<String> chapterTitles = new ArrayList<String>();
        for (DataModel page : book.pageNavigationArrayList) {
            if (!chapterTitles.contains(page.getTitle())) {
                chapterTitles.add(page.getTitle());
                chapterArrayList.add(page);
            }
        }

        ListView lvIndex = findViewById(R.id.lvIndex);
        lvIndex.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapterTitles));
        lvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(IndexActivity.this, DisplayActivity.class);
                i.putExtra("Title", chapterArrayList.get(position).getTitle());
                i.putExtra("PageNo", chapterArrayList.get(position).getPageNo());
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }
}
