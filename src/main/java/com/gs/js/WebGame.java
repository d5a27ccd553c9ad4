/*
 * Hosts the game page in a WebView and wires it to a Score bridge. onCreate enables JavaScript,
 * turns off zoom, logs page console messages, registers the bridge under the name "score" and then
 * loads main.htm from the assets, so the page sees the bridge. isBackground, read by Score, is set
 * on pause and cleared on resume, and pausing also releases every sound.
 */
package com.gs.js;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.bralarex.drawing.R;

public class WebGame extends Activity {
	boolean defLandscape;
    public boolean isBackground;
	public Score scr;
	public WebView www;
    
    public Integer idLayout;
    public Integer idMenu;
    public Integer idWeb;
    
    public WebGame() {
        isBackground = false;
        defLandscape = false;
        idLayout = 0;
        idMenu = 0;
        idWeb = 0;
        scr = null;
        www = null;
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		idLayout = R.layout.main_pj19;
		idWeb = R.id.web;
		
		super.onCreate(savedInstanceState);
		setContentView(idLayout);
		www = (WebView)findViewById(idWeb);
		
		www.getSettings().setJavaScriptEnabled(true);
		www.getSettings().setNeedInitialFocus(false);
		www.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		www.getSettings().setSupportZoom(false);
        www.getSettings().setBuiltInZoomControls(false);
	    WebViewDatabase.getInstance(this);
        
	    defLandscape = (getResources().getConfiguration().orientation 
	            == Configuration.ORIENTATION_LANDSCAPE);
		www.setWebChromeClient(new WebChromeClient() {			
			@Override
			public boolean onConsoleMessage(ConsoleMessage cm) {
				int line = cm.lineNumber();
				String msg = cm.message();
				// Console messages go to the debug log tagged with the package name; returning
				// true marks them as handled.
				Log.d(getPackageName(), "("+ line + ") : " + msg);
				return true;
			}
		});
        scr = new Score(this, null, www);
        www.addJavascriptInterface(scr, "score");
        www.loadUrl("file:///android_asset/main.htm");
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // onCreate leaves idMenu at 0, so no native menu is inflated and the request is passed to
        // the page's own menu toggle instead.
        if(idMenu == 0) {
            menu.close();
            www.loadUrl("javascript:$.help.menuToggle();");
            return false;
        }
		getMenuInflater().inflate(idMenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}
	

	@Override
	protected void onPause() {
	    if(scr != null)
            scr.sndClear();
		isBackground = true;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isBackground = false;
	}
}
