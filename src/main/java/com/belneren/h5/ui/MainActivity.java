/*
 * Launch activity that, on each create, reads a stored boolean and, until it is true, shows a
 * ReminderDialog whose callback writes true under the same file and key.
 */
package com.belneren.h5.ui;

import android.app.Activity;
import android.os.Bundle;

import com.belneren.h5.util.ReminderDialog;
import com.belneren.h5.util.SharedPrefsUtil;

/**
 * Launcher. Shows the blocking ReminderDialog until the user has agreed once.
 */
public class MainActivity extends Activity {
    private static final String PREFS_NAME = "app";
    private static final String KEY_AGREED = "agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default false means a fresh install, or a cleared file, shows the dialog.
        if (!SharedPrefsUtil.getValue(this, PREFS_NAME, KEY_AGREED, false)) {
            new ReminderDialog(this)
                    .setCallBack(() -> SharedPrefsUtil.putValue(this, PREFS_NAME, KEY_AGREED, true))
                    .show();
        }
    }
}
