/*
 * Shows a menu screen with two entry buttons, a back button, and links to a policy dialog and an
 * about screen. When SevenUtils.isload returns "1", each entry button stays locked until its
 * SPUtils flag is saved by a reward video callback; otherwise both buttons open their screens
 * directly. The num field records which button asked for the unlock. The videoCached and
 * videoIsNewLoad flags decide whether the dialog's OK shows a cached video or loads one and shows
 * it once it is cached.
 */
package com.bralarex.drawing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.weldetra.paint.draw.DrawActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tonglian.lizhi19.MainActivity;
import com.valsanor.MyBackDialog;
import com.valsanor.gdt.YYUtils;

import java.util.Map;

public class MoreActivity extends Activity {
    ImageView btn1;
    ImageView btn2;
    Button btnBack;
    // 激励视频广告
    private RewardVideoAD rewardVideoAD;
    /**
     * Set true by onVideoCached and false by onError. It decides whether the dialog's OK shows a
     * video at once or loads one first.
     */
    private boolean videoCached;
    //判断视频是否为最新加载的
    private boolean videoIsNewLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        btn1 = (ImageView) findViewById(R.id.btn1);
        btn2 = (ImageView) findViewById(R.id.btn2);
        btnBack = (Button) findViewById(R.id.btnBack);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SevenUtils.isload(MoreActivity.this).equalsIgnoreCase("1")){
                    // num must be set before any video callback fires, because onVideoComplete and
                    // onError read it to pick which flag to save; 1 selects the suo key.
                    num = 1;
                    if(!SPUtils.getSuoOpen(MoreActivity.this)){
                        // Even with a video already cached, a new load starts while the dialog is
                        // open. Since videoIsNewLoad is not set here, the resulting onVideoCached
                        // only marks the video ready.
                        if (videoCached) {
                            rewardVideoAD.loadAD();
                        }
                        final MyBackDialog myBackDialog = SevenUtils.showSuo(MoreActivity.this);
                        myBackDialog.mTvOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // OK either shows the cached video, or requests a load and sets
                                // videoIsNewLoad so that onVideoCached shows the video once it
                                // arrives. The dialog closes in both cases.
                                if (videoCached) {
                                    rewardVideoAD.showAD();
                                }else {
                                    rewardVideoAD.loadAD();
                                    videoIsNewLoad =true;
                                }
                                myBackDialog.dismiss();
                            }
                        });
                    }else {
                        // Once the flag is saved, the button opens MainActivity without any video.
                        startActivity(new Intent(MoreActivity.this,MainActivity.class));
                    }
                }else {
                    startActivity(new Intent(MoreActivity.this,MainActivity.class));
                }

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SevenUtils.isload(MoreActivity.this).equalsIgnoreCase("1")){
                    // This follows the first button's flow, but num 2 routes the unlock to the
                    // suo2 flag and the target screen is DrawActivity.
                    num = 2;
                    if(!SPUtils.getSuoOpen2(MoreActivity.this)){
                        if (videoCached) {
                            rewardVideoAD.loadAD();
                        }
                        final MyBackDialog myBackDialog = SevenUtils.showSuo(MoreActivity.this);
                        myBackDialog.mTvOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (videoCached) {
                                    rewardVideoAD.showAD();
                                }else {
                                    rewardVideoAD.loadAD();
                                    videoIsNewLoad =true;
                                }
                                myBackDialog.dismiss();
                            }
                        });
                    }else {
                        startActivity(new Intent(MoreActivity.this,DrawActivity.class));
                    }
                }else {
                    startActivity(new Intent(MoreActivity.this,DrawActivity.class));
                }

            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button follows the same rule as onBackPressed: showBack when isload is
                // "1", otherwise finish.
                if(SevenUtils.isload(MoreActivity.this).equalsIgnoreCase("1")){
                    SevenUtils.showBack(MoreActivity.this);
                }else {
                    finish();
                }
            }
        });
        ViewGroup viewGroup = findViewById(R.id.viewAd);
        SevenUtils.showPicOrWorld(this,viewGroup);
        // YYUtils.RewardVideo is passed as the ad position id. Button clicks are delivered only
        // after onCreate returns, so rewardVideoAD is already assigned when their handlers run.
        rewardVideoAD = new RewardVideoAD(this, YYUtils.RewardVideo, new RewardVideoADListener(){
            @Override
            public void onVideoComplete() {
                // Completion saves the flag for whichever button last set num: 1 writes suo, 2
                // writes suo2. Any other value saves nothing, but the toast still appears.
                if(num == 1){
                    SPUtils.saveSuoOpen(MoreActivity.this,true);
                }else  if(num == 2){
                    SPUtils.saveSuoOpen2(MoreActivity.this,true);
                }
                Toast.makeText(MoreActivity.this,"解锁成功！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onVideoCached() {
                // Marks the video as ready; it is shown right away only when a dialog OK requested
                // this load.
                videoCached = true;
                if (videoIsNewLoad) {
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onError(AdError adError) {
                // An error clears videoCached, then saves the same flag and shows the same toast
                // as completion. The matching button therefore opens its screen on the next tap.
                videoCached = false;
                if(num == 1){
                    SPUtils.saveSuoOpen(MoreActivity.this,true);
                }else  if(num == 2){
                    SPUtils.saveSuoOpen2(MoreActivity.this,true);
                }
                Toast.makeText(MoreActivity.this,"解锁成功！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onADExpose() {
                // Clearing the flag once the ad is on screen stops later cache and close callbacks
                // from starting another show or load.
                videoIsNewLoad = false;
            }

            @Override
            public void onADClose() {
                // A new load after closing happens only while videoIsNewLoad is still true, that
                // is, when no exposure callback cleared it.
                if (videoIsNewLoad) {
                    rewardVideoAD.loadAD();
                }
            }

            @Override
            public void onADLoad() {

            }

            @Override
            public void onADClick() {

            }
        });
        // Preloads a video on entry while either button is still locked. With videoIsNewLoad
        // false, the cached video waits for an OK tap instead of playing at once.
        if(SevenUtils.isload(this).equalsIgnoreCase("1")){
            boolean suo1 = SPUtils.getSuoOpen(MoreActivity.this);
            boolean suo2 = SPUtils.getSuoOpen2(MoreActivity.this);
            if(!suo1||!suo2){
                videoIsNewLoad = false;
                rewardVideoAD.loadAD();
            }
        }
        findViewById(R.id.prite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the library getXieyi flag before showing the dialog;
                // HomeActivity.onResume reads that same flag through the library SPUtils.
                com.valsanor.utils.SPUtils.saveXieyi(MoreActivity.this,false);
                SevenUtils.showXieyi(MoreActivity.this);
            }
        });
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoreActivity.this,AbouteActivity.class));
            }
        });

    }
    /**
     * Defaults to 1 until a button is tapped. It is the only link between a tap and the callback
     * that saves an unlock.
     */
    private int num = 1;
    @Override
    protected void onResume() {
        super.onResume();


    }
    @Override
    public void onBackPressed() {
        if(SevenUtils.isload(this).equalsIgnoreCase("1")){
            SevenUtils.showBack(this);
        }else {
            finish();
        }
    }
}
