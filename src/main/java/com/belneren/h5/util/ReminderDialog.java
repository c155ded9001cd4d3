/*
 * Shows a modal first-launch notice whose text carries two tappable, red-coloured ranges, each
 * opening AgreementActivity with a different "agreement" extra. The constructor inflates the
 * layout, styles the text and wires the buttons. Cancel finishes the hosting activity. Confirm
 * dismisses the dialog, then notifies the CallBack registered through setCallBack, which returns
 * the dialog so it can be chained before show().
 */
package com.belneren.h5.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belneren.h5.R;
import com.belneren.h5.ui.AgreementActivity;

public class ReminderDialog extends Dialog {

    private CallBack callBack;
    private TextView contentTv;

    public ReminderDialog(Activity activity) {
        super(activity, R.style.BasicCommonDialog);
        setContentView(R.layout.dialog_app_first_enter_remind);
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button sureBtn = findViewById(R.id.btn_confirm);
        contentTv = findViewById(R.id.tv_service_item);
        setTextView(contentTv);
        // Together these flags make back presses and outside taps do nothing, so the two buttons
        // are the only ways to leave the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        cancelBtn.setOnClickListener(view -> {
            activity.finish();
        });

        sureBtn.setOnClickListener(view -> {
            dismiss();
            // With no callback set, confirming only dismisses the dialog.
            if (callBack != null) callBack.agree();
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private boolean isDialogShow() {
        return this.isShowing();
    }

    /**
     * Returns this so a caller can write new ReminderDialog(activity).setCallBack(cb).show().
     */
    public ReminderDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void setTextView(TextView contentTv){
        String spanStr = "我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。致力于维持您对我们的信任，我们将按照业界成熟的安全标准，采取相应的安全措施保护您的个人信息安全。在您正式开始使用本软件之前，请仔细阅读我们提供的用户注册协议和隐私保护协议。";

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(spanStr);
        // Span bounds are fixed character indexes into spanStr with an exclusive end, so this link
        // covers indexes 105 to 110. Any edit to the text moves the links unless these numbers are
        // recomputed.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),AgreementActivity.class);
                // The extra value 1 versus 2 is the only thing that tells AgreementActivity which
                // of the two links was tapped.
                intent.putExtra("agreement",1);
                getContext().startActivity(intent);
            }
        },105,111, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spanBuilder);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1f1f")),105,111,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),AgreementActivity.class);
                intent.putExtra("agreement",2);
                getContext().startActivity(intent);
            }
        },112,118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spanBuilder);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1f1f")),112,118,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan onClick methods;
        // without it the ranges would only be coloured.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // This last setText runs after all four spans are attached, so it is the call that shows
        // both colours and both links.
        contentTv.setText(spanBuilder);
        // setLetterSpacing exists only from API 21, which is why the call is guarded.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            contentTv.setLetterSpacing(0.05f);
        }
    }

    public interface CallBack {
        void agree();
    }
}
