/*
 * Inflates the dialog_back layout, looks up its views and wires the default actions. The public
 * text views and close button let a subclass or caller replace texts and listeners after
 * construction. The ad area is shown or collapsed by showAd and exposed through getViewAd for
 * whoever fills it.
 */
package com.valsanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralarex.drawing.R;

/**
 * The exit dialog: OK closes the screen that shows it, Cancel and the close button only the
 * dialog. Callers change the texts and OK for other questions; showAd opens the ad area.
 */
public class MyBackDialog extends Dialog {
    /**
     * Public so a subclass can change this text; MyXieyiChickDialog does.
     */
    public TextView mTvTitle;
    public TextView mTvOK;
    public TextView mTvCancel;
    public View mBtnClose;
    private LinearLayout viewAd;

    public MyBackDialog(final Context context, String type, boolean showAd) {
        super(context);
        // Has to come before setContentView, since a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_back);
        mTvTitle = (TextView) findViewById(R.id.dialog_title);
        mTvOK = (TextView) findViewById(R.id.dialog_ok);
        mTvCancel = (TextView) findViewById(R.id.dialog_cancel);
        mBtnClose = findViewById(R.id.dialog_close);
        viewAd = (LinearLayout) findViewById(R.id.dialog_ad);
        // GONE hides the ad area and also frees the space it takes.
        viewAd.setVisibility(showAd ? View.VISIBLE : View.GONE);
        mTvTitle.setText("确定要退出吗？");
        // One listener for both Cancel and the close button: each only closes the dialog.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvCancel.setOnClickListener(dismiss);
        mBtnClose.setOnClickListener(dismiss);
        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so its window is gone before its activity
                // finishes.
                dismiss();
                // When the context is not an activity, OK only closes the dialog.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public LinearLayout getViewAd() {
        return viewAd;
    }
}
