/*
 * Serves as the bridge that page JavaScript calls for screen size, stored values and sound. Size
 * queries share checkHeight, which fills three scaled dimensions from the display metrics. Stored
 * values live in the private "score" SharedPreferences file. Sounds are asset files, each played
 * by one MediaPlayer kept in mMap under its asset name until sndStop or sndClear releases it; the
 * sound methods are synchronized so plays, stops and clears never interleave on mMap.
 */
package com.gs.js;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.IOException;
import java.util.Hashtable;

public class Score {
    WebGame ctx;
    WebView www;
    View advView;
    Hashtable<String, MediaPlayer> mMap;
    int	winWidth;
    int	winHeight;
    int	avlHeight;
    
	public Score(WebGame ctx, View advView, WebView www) {
	    this.ctx = ctx;
        this.www = www;
        this.advView = advView;
	    mMap = new Hashtable<String, MediaPlayer>();
        avlHeight = 0;
        winHeight = 0;
        winWidth = 0;
	}

	@JavascriptInterface
	public void Alert(String msg) {
	}

	@JavascriptInterface
	public int ClientHeight() {
	    checkHeight();
		return (avlHeight == 0) ? 433 : avlHeight;
	}

    @JavascriptInterface
    public void Trace(String msg) {
    }
	
	@JavascriptInterface
	public int NoResize() {
	    return (Build.VERSION.SDK_INT < 17) ? 1 : 0;
	}
	
	@JavascriptInterface
	public String PkgName() {
		return ctx.getPackageName();
	}
	
	@JavascriptInterface
	public void Quit() {
	    sndClear();
		ctx.finish();
	}
	
	@JavascriptInterface
	public int WinHeight() {
        checkHeight();
		return (winHeight == 0) ? 483 : winHeight;
	}

	@JavascriptInterface
	public int WinWidth() {
        checkHeight();
		return (winWidth == 0) ? 320 : winWidth;
	}

    void checkHeight() {
        // Runs only while avlHeight is still 0, so the sizes are computed once and a later
        // rotation keeps the first values.
        if(avlHeight == 0) {
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            int h = metrics.heightPixels;
            int w = metrics.widthPixels;
            
            if(h == 0) return;
            if(w == 0) return;
            
            // The width is fixed per orientation and the height keeps the screen's aspect: a
            // 1080x1920 portrait screen gives winWidth 320 and winHeight 320*1920/1080 = 568 after
            // integer division.
            winWidth = (h < w) ? 483 : 320;
            winHeight = winWidth * h / w;
            // The available height leaves out 50dp of the screen and is scaled the same way: at
            // density 3 that is 150px, so (1920-150)*320/1080 = 524.
            avlHeight = ((h - (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50, metrics) 
                ) * winWidth) / w;
        }
    }

	@JavascriptInterface
	public void MoreGames() {
	}
	
	@JavascriptInterface
	public void doFullScrAd() {
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	@JavascriptInterface
	public String getProp(String idx) {
		SharedPreferences pref = ctx.getSharedPreferences("score", Context.MODE_PRIVATE);
		return pref.getString(idx, "");
	}

	@JavascriptInterface
	public boolean isBackProc() {
		return ctx.isBackground;
	}
	
	@JavascriptInterface
	public void setProp(String idx, String val) {
		SharedPreferences pref = ctx.getSharedPreferences("score", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(idx, val);
		editor.commit();
	}

	@JavascriptInterface
	public synchronized void sndClear() {
		for(MediaPlayer mp: mMap.values()) {
			mp.stop();
			mp.release();
		}
		mMap.clear();
	}
	
	@JavascriptInterface
	public synchronized void sndPlay(String snd, String loop) {
		MediaPlayer mp;
		
		if(ctx.isBackground)
			return;
		
		// The single-pass loop lets an already cached name break straight to the shared play step.
		do{
			if(!mMap.containsKey(snd)) {
				mp = new MediaPlayer();
			} else {
				break;
			}
			// The descriptor is closed after prepare; its offset and length select the asset's own
			// bytes within the package file.
			try (AssetFileDescriptor afd = ctx.getAssets().openFd(snd)) {
				mp.setOnCompletionListener(new OnCompletionListener(){
					@Override
					public void onCompletion(MediaPlayer player) {
					}
				});
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		        mp.prepare();
				// The player is stored only once it is prepared.
				mMap.put(snd, mp);
			} catch (IOException e) {
				e.printStackTrace();
				// A sound that can't be opened or prepared gets no player, and nothing plays.
				mp.release();
				return;
			}
		} while(false);
		
		mp = mMap.get(snd);
		// The loop flag: "1" loops, "0" plays once.
		boolean looping = Integer.parseInt(loop) == 1;
		
		// A sound already playing is left as is, looping state included; otherwise it restarts
		// from the beginning.
		if(!mp.isPlaying()) {
		    mp.seekTo(0);
		    mp.setLooping(looping);
		    mp.start();
		}
	}

    @JavascriptInterface
	public synchronized void sndStop(String snd) {
		if(!mMap.containsKey(snd))
			return;

		MediaPlayer mp = mMap.get(snd);
		
		// A player that can't stop is still released and dropped.
		try {
			mp.stop();
		} catch(Throwable e) { }
		mp.release();
		mMap.remove(snd);
	}

	@JavascriptInterface
	public long ticks() {
		// Only differences between two calls are meaningful; the value has no fixed origin.
		return System.nanoTime();
	}
}
