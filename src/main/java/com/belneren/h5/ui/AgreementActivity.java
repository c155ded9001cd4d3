package com.belneren.h5.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belneren.h5.R;

/**
 * Shows one agreement, chosen by the int extra "agreement": 1 the user registration agreement,
 * 2 the privacy protection agreement.
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = getIntent().getIntExtra("agreement", 1) == 2;
        setTitle(privacy ? R.string.privacy_agreement : R.string.user_agreement);
        TextView textView = new TextView(this);
        textView.setText(privacy ? R.string.privacy_agreement_text : R.string.user_agreement_text);
        setContentView(textView);
    }
}
