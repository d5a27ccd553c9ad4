/*
 * Builds an About dialog with no title that can be cancelled, and fills in the installed version
 * name.
 */
package com.valsanor.jijia;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.TextView;

public class DialogUtils {

	public static void showAbout(Context context) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pt_dialog_about);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
		dialog.setCancelable(true);

		TextView vs = (TextView) dialog.findViewById(R.id.about_version);

		PackageInfo pi;
		// The dialog is shown only after the version lookup succeeds. If the package name is not
		// found, the stack trace is printed and no dialog appears.
		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			vs.setText("version " + pi.versionName);
			dialog.show();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

}
