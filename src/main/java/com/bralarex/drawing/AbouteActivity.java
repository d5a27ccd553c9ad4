/*
 * Shows the about layout and fills its version label with the version name that
 * SevenUtils.getAppVersionName reads for this app.
 */
package com.bralarex.drawing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The about screen: the app's name and version.
 */
public class AbouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_dialog_about);
        ((TextView) findViewById(R.id.about_version)).setText("version " + SevenUtils.getAppVersionName(this));
    }
}
