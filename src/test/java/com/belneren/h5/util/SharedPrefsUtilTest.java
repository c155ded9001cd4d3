/*
 * Robolectric tests for SharedPrefsUtil against the test application context. Values of five types
 * written to named files come back with their types, and files with different names stay separate.
 * Absent keys yield the caller's default, and clearName wipes one file.
 */
package com.belneren.h5.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsEachTypePerNamedFileAndGivesDefaultsForAbsentKeys() {
        SharedPrefsUtil.putValue(context, "a", "int", 7);
        SharedPrefsUtil.putValue(context, "a", "boolean", true);
        SharedPrefsUtil.putValue(context, "a", "string", "text");
        SharedPrefsUtil.putValue(context, "a", "float", 1.5f);
        // 1L << 40 lies outside int range, so reading it back proves the long is not narrowed.
        SharedPrefsUtil.putValue(context, "a", "long", 1L << 40);
        SharedPrefsUtil.putValue(context, "b", "int", 9);

        assertEquals(7, SharedPrefsUtil.getValue(context, "a", "int", 0));
        assertTrue(SharedPrefsUtil.getValue(context, "a", "boolean", false));
        assertEquals("text", SharedPrefsUtil.getValue(context, "a", "string", "none"));
        assertEquals(1.5f, SharedPrefsUtil.getValue(context, "a", "float", 0f), 0f);
        assertEquals(1L << 40, SharedPrefsUtil.getValue(context, "a", "long", 0L));
        assertEquals(9, SharedPrefsUtil.getValue(context, "b", "int", 0));
        assertEquals(3, SharedPrefsUtil.getValue(context, "a", "absent", 3));
        // File "b" holds only an "int" key, so a "string" read there returns the default, showing
        // keys do not leak between files.
        assertEquals("none", SharedPrefsUtil.getValue(context, "b", "string", "none"));
    }

    @Test
    public void clearNameEmptiesOnlyThatFile() {
        SharedPrefsUtil.putValue(context, "a", "int", 7);
        SharedPrefsUtil.putValue(context, "a", "string", "text");
        SharedPrefsUtil.putValue(context, "b", "int", 9);

        SharedPrefsUtil.clearName(context, "a");

        // After clearName, reads of "a" fall back to the given defaults while "b" keeps its value.
        assertEquals(0, SharedPrefsUtil.getValue(context, "a", "int", 0));
        assertEquals("none", SharedPrefsUtil.getValue(context, "a", "string", "none"));
        assertEquals(9, SharedPrefsUtil.getValue(context, "b", "int", 0));
    }
}
