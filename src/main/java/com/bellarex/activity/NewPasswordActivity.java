package com.bellarex.activity;

import android.app.Activity;

/**
 * Where a passed question check lands; setting the new password lies outside this app's code.
 */
public class NewPasswordActivity extends Activity {
}
