/*
 * Adds ad behaviour to the library home screen. On creation it fills the viewAd container with a
 * banner. When either SevenUtils check passes, it also builds an interstitial ad whose close
 * callback starts a new load. The interstitial field and the adNum counter carry state from
 * onCreate into onResume, which shows the loaded ad on every fourth resume. When isload returns
 * "1", back presses go to SevenUtils.showBack.
 */
package com.bralarex.drawing;

import android.os.Bundle;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class HomeActivity  extends com.engine.app_paint.HomeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = findViewById(R.id.viewAd);
        SevenUtils.showBannerByHome(this,viewGroup);
        // The interstitial is built only inside this branch. If neither check passes, the field
        // stays null, and the null checks below keep loadAD and show from being called.
        if(SevenUtils.isEndDay(this)||SevenUtils.isBaiduAdShow(this)){
            mUnifiedInterstitialAD = SevenUtils.showInerstitialByHome2(this, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {

                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onNoAD(AdError adError) {

                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    // Reloading as soon as the ad closes keeps a fresh ad ready for the next
                    // qualifying resume. The field is read when the callback runs, which is after
                    // the assignment has finished.
                    mUnifiedInterstitialAD.loadAD();
                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFail() {
                }
            });
            // A load is requested only when isload equals "1", ignoring case. The null check
            // covers a null return from showInerstitialByHome2.
            if(SevenUtils.isload(this).equalsIgnoreCase("1")){
                if(mUnifiedInterstitialAD!=null){
                    mUnifiedInterstitialAD.loadAD();
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        SevenUtils.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SevenUtils.onResume(this);
        // The counter rises on every resume, including the first one after onCreate. With the
        // modulo below, the ad is shown on resumes 3, 7, 11 and so on; for example, 3 % 4 == 3.
        adNum++;
        // This gate also accepts the library SPUtils.getXieyi flag, so it can pass even when
        // onCreate built no interstitial; the null check then skips the show.
        if((com.valsanor.utils.SPUtils.getXieyi(this)||SevenUtils.isEndDay(this)||SevenUtils.isBaiduAdShow(this))){
            if(SevenUtils.isload(this).equalsIgnoreCase("1")) {
                if(mUnifiedInterstitialAD!=null){
                    if(adNum%4==3) {
                        mUnifiedInterstitialAD.show();
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreate and reloaded from its own close callback; stays null when the onCreate
     * gate failed.
     */
    UnifiedInterstitialAD mUnifiedInterstitialAD;
    int adNum = 0;

    @Override
    public void onBackPressed() {
        // When isload is "1", the press goes to showBack and the default handling that closes the
        // screen does not run.
        if(SevenUtils.isload(this).equalsIgnoreCase("1")){
            SevenUtils.showBack(this);
        }else {
            super.onBackPressed();
        }
    }
}
