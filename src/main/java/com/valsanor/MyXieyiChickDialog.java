/*
 * Reuses the back dialog with agreement texts, and OK stores the agreement through SPUtils instead
 * of closing the screen.
 */
package com.valsanor;

import android.content.Context;
import android.view.View;

import com.valsanor.utils.SPUtils;

/**
 * The user-agreement dialog: agreeing stores the agreement, declining leaves it unstored.
 */
public class MyXieyiChickDialog extends MyBackDialog {

    public MyXieyiChickDialog(final Context context, String type, boolean showAd) {
        super(context, type, showAd);
        mTvTitle.setText("请阅读并同意《用户协议》和《隐私政策》");
        mTvOK.setText("同意");
        mTvCancel.setText("不同意");
        // Replaces the inherited OK listener, so agreeing no longer finishes the activity; Cancel
        // and close still only dismiss.
        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.saveXieyi(context, true);
                dismiss();
            }
        });
    }
}
