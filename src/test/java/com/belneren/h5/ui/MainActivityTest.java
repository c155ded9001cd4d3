/*
 * Robolectric tests that drive MainActivity through its first-launch dialog. They reach the
 * dialog's text, links and buttons through ShadowDialog. They check that back press cannot dismiss
 * it, and that confirming stores agreement while cancelling finishes the activity and stores
 * nothing. They also check that each red link starts AgreementActivity with the matching extra,
 * title and body.
 */
package com.belneren.h5.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belneren.h5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs MainActivity through its lifecycle up to visible; launches within one test share the
     * application's stored preferences, which the relaunch tests rely on.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The ClickableSpan that covers exactly the word, checked to be drawn in red. */
    private static ClickableSpan link(Spanned text, String word) {
        // Spans are looked up on the word's first character only; the end checks below then
        // confirm that link and colour stop exactly at the word's last character.
        int start = text.toString().indexOf(word);
        ClickableSpan[] links = text.getSpans(start, start + 1, ClickableSpan.class);
        ForegroundColorSpan[] colors = text.getSpans(start, start + 1, ForegroundColorSpan.class);
        // Exactly one link may cover the word, so duplicated or overlapping links fail here.
        assertEquals(1, links.length);
        assertEquals(start + word.length(), text.getSpanEnd(links[0]));
        assertEquals(Color.parseColor("#ff1f1f"), colors[0].getForegroundColor());
        assertEquals(start + word.length(), text.getSpanEnd(colors[0]));
        return links[0];
    }

    @Test
    public void firstLaunchShowsBlockingDialogWithRedLinks() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_service_item);
        assertTrue(text.getText().toString().startsWith("我们深知个人信息对您的重要性"));
        link((Spanned) text.getText(), "用户注册协议");
        link((Spanned) text.getText(), "隐私保护协议");

        // Back press must leave the dialog showing, so the agreement step cannot be skipped this
        // way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmRecordsAgreementSoNextLaunchShowsNoDialog() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());

        launch();
        // Getting the same dialog back means the second launch created none, because the stored
        // flag is now true.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelLeavesAppAndNextLaunchAsksAgain() {
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel finishes the activity without storing agreement, so the relaunch below must build
        // and show a different dialog.
        assertTrue(activity.isFinishing());

        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksOpenTheMatchingAgreement() {
        MainActivity activity = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_service_item);
        openAgreement(activity, text, "用户注册协议", 1, R.string.user_agreement_text);
        openAgreement(activity, text, "隐私保护协议", 2, R.string.privacy_agreement_text);
    }

    private static void openAgreement(MainActivity activity, TextView text, String word, int agreement,
                                      int bodyId) {
        link((Spanned) text.getText(), word).onClick(text);
        // The click starts an activity, so the Intent is taken from the shadow's queue of started
        // activities.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        // Default 0 matches neither agreement, so a missing extra fails.
        assertEquals(agreement, intent.getIntExtra("agreement", 0));

        AgreementActivity shown = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // The link word must equal the title string that AgreementActivity picks from the extra.
        assertEquals(word, shown.getTitle().toString());
        ViewGroup content = shown.findViewById(android.R.id.content);
        assertEquals(shown.getString(bodyId), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
