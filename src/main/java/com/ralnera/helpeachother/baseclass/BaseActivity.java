package com.ralnera.helpeachother.baseclass;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's activity base: every screen is an AppCompatActivity, which the start and dialog
 * helpers test for.
 */
public class BaseActivity extends AppCompatActivity {
}
