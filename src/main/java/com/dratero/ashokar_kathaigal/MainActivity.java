package com.dratero.ashokar_kathaigal;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Opens the reader without extras, so it reopens the last page read; Back in the
 * reader returns here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DisplayActivity.class));
    }
}
