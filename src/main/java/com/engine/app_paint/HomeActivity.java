/*
 * Home screen that locks portrait and wires its buttons to start a blank painting, pick a gallery
 * image to paint on, browse saved art, open a puzzle menu, or open a more/about screen. The
 * gallery path runs checkAndRequestPermission, then an ACTION_PICK with SELECT_PHOTO, then
 * onActivityResult, which hands the Uri to an ImageLoader bound to the saved-art directory;
 * onBitmapReady then opens PaintActivity and finishes this screen. The static marketingHelper is
 * created in onCreate and used by rate() from onStart and by onCreateDialog. Request code 1024
 * ties the permission dialog's request to onRequestPermissionsResult.
 */
package com.engine.app_paint;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.bralarex.drawing.AbouteActivity;
import com.bralarex.drawing.ImageGridActivity;
import com.bralarex.drawing.MoreActivity;
import com.bralarex.drawing.PaintActivity;
import com.bralarex.drawing.R;
import com.bralarex.drawing.SevenUtils;
import com.engine.core.Utils;
import com.engine.gallery.ImageLoadTask;
import com.engine.gallery.ImageLoader;
import com.engine.lib.ExceptionHandler;
import com.engine.lib.MarketingHelper;
import com.umeng.analytics.AnalyticsConfig;
import com.valsanor.MyBackDialog;
import com.valsanor.jijia.MenuActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity implements ImageLoadTask.OnCompleteListener {
    /**
     * Request code sent with the pick intent; onActivityResult only acts on results carrying it.
     */
    private static final int SELECT_PHOTO = 1;
    /**
     * MIME pattern matching any image subtype, so the picker offers every image type.
     */
    private static final String FILE_TYPE = "image/*";
    public static final String REMOVE_ADS_PUCHASE_ID = "remove_ads";
    
    private View btnNew;
    private View btnGallery;
    private View btnArt;
    private View btnPuzzle;
    private View btnMore;
    /**
     * Static, so it is shared by every instance and replaced each time onCreate runs; rate and
     * onCreateDialog check it for null before using it.
     */
    private static MarketingHelper marketingHelper;
    
    public String[] allFiles;
    private String SCAN_PATH;
    
    /**
     * Holds the dialog ids that rate passes to showDialog and that onCreateDialog switches on.
     */
    private final class Dialogs {
        private static final int RATE = 1;
    }
    
    /**
     * Plain substring test on the package name: a package such as "a.b.full" or "a.fullpaint"
     * gives true.
     */
    private boolean isFullVersion() {
        return getPackageName().contains("full");
    }
    
    /**
     * Updates the helper's rate condition, then shows the RATE dialog only when showRate(10)
     * returns true. Any Throwable is printed and handed to ExceptionHandler tagged "ShowRate"
     * instead of escaping from onStart.
     */
    private void rate() {
        try {
            if (marketingHelper != null) {
                marketingHelper.updateRateCondition();
                if (marketingHelper.showRate(10)) {
                    showDialog(Dialogs.RATE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            new ExceptionHandler(t, "ShowRate");
        }
    }
    
    /**
     * A null path adds no "imagePath" extra, which is how the New button opens PaintActivity
     * without an image. finish() removes this screen, so going back from PaintActivity does not
     * land on this instance.
     */
    private void startNextActivity(String imagePath) {
        Intent intent = new Intent(self(), PaintActivity.class);
        if (imagePath != null) {
            intent.putExtra("imagePath", imagePath);
        }
        startActivity(intent);
        finish();
    }
    
    /**
     * Returns true when the show_ads resource is false; otherwise true only for a full package, a
     * trial period, or an installed promo app.
     */
    public boolean IsAdsHidden() {
        boolean isAdsEnabled = getResources().getBoolean(R.bool.show_ads);
        if (!isAdsEnabled) {
            return true;
        }
        return isFullVersion() || MarketingHelper.isTrialPeriod(this) || isPromoAppInstalled();
    }
    
    /**
     * listFiles returns null when the path is not a readable directory, so it is checked before
     * its length is read; the count stays local to this block.
     */
    public void checkArt() {
        final File baseDir = new File(this.getPath());
        if (baseDir.exists() && baseDir.listFiles() != null) {
            int count = baseDir.listFiles().length;
        }
    }
    
    public String getPath() {
        // No separator is inserted, so saved_dir must begin with "/"; for example a root of
        // /sdcard and a saved_dir of /Art give /sdcard/Art.
        return Environment.getExternalStorageDirectory().getPath() + getString(R.string.saved_dir);
    }
    
    public boolean isPromoAppAlreadyChecked() {
        SharedPreferences preferences = getSharedPreferences("promo_app", MODE_PRIVATE);
        // Defaults to false when no check has ever stored a result.
        return preferences.getBoolean("promo_app_installed", false);
    }
    
    /**
     * Only a positive result is cached. A false result is checked again on the next call, and once
     * true it stays true even if the promo app is later removed.
     */
    public boolean isPromoAppInstalled() {
        if (isPromoAppAlreadyChecked()) {
            return true;
        }
        
        // Looked up by name at runtime, so a build without this string resource gets id 0 and
        // returns false instead of throwing.
        int promoPackageNameResId = getResources().getIdentifier("promo_app_packagename", "string", getPackageName());
        
        if (promoPackageNameResId == 0) {
            return false;
        }
        
        String promoPackageName = getResources().getString(promoPackageNameResId);
        
        if (promoPackageName == null || promoPackageName.equals("")) {
            return false;
        }
        
        // Counts as installed when the package manager can resolve a launch intent for that
        // package.
        boolean installed = getPackageManager().getLaunchIntentForPackage(promoPackageName) != null;
        
        if (installed) {
            SharedPreferences preferences = getSharedPreferences("promo_app", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("promo_app_installed", true);
            // commit writes synchronously, so the flag is stored before the method returns.
            editor.commit();
        }
        
        return installed;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // A cancelled pick or any other request code falls through and does nothing.
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
            
            if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
                ImageLoader imageLoader = new ImageLoader(getPath());
                // The activity serves as both the context and the listener, so the loader's
                // callbacks come back to onBitmapReady, onBitmapLoadError and onStartLoad.
                imageLoader.load(this, imageReturnedIntent.getData(), this);
            } else {
                // A pick that returns no data is reported as a load error with a null path.
                onBitmapLoadError(null, false, "Returned intent is null");
            }
            
        }
    }
    
    @Override
    public void onBitmapReady(String imagePath) {
        // The loaded image's path becomes the "imagePath" extra for PaintActivity.
        startNextActivity(imagePath);
    }
    
    @Override
    public void onBitmapLoadError(String imagePath, boolean isBackPressed, String message) {
    }
    
    @Override
    public void onStartLoad() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the onStart call to rate, which needs it to show the rating dialog.
        marketingHelper = new MarketingHelper(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_home);
        btnNew = findViewById(R.id.btnNew);
        btnGallery = findViewById(R.id.btnGallery);
        btnArt = findViewById(R.id.btnArt);
        btnPuzzle = findViewById(R.id.btnPuzzle);
        btnMore = findViewById(R.id.btnMore);
        
        btnNew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startNextActivity(null);
            }
        });
        
        btnGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery access always goes through the storage permission check before the
                // picker opens.
                checkAndRequestPermission();
            }
        });
        
        btnArt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(self(), ImageGridActivity.class);
                // getPath() has no trailing separator, so one is appended for ImageGridActivity.
                intent.putExtra("path", getPath() + "/");
                intent.putExtra("showAds", false);
                startActivity(intent);
            }
        });
        
        btnPuzzle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, MenuActivity.class));
            }
        });
        
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String channelName = AnalyticsConfig.getChannel(HomeActivity.this);
                // Only the "huawei" channel with isload returning "2" goes to AbouteActivity;
                // every other case goes to MoreActivity.
                if (channelName.equalsIgnoreCase("huawei") && SevenUtils.isload(HomeActivity.this).equalsIgnoreCase("2")) {
                    startActivity(new Intent(HomeActivity.this, AbouteActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, MoreActivity.class));
                }
            }
        });
        
        checkArt();
        
        // When isload returns "2", the gallery entry is hidden and only the other paths stay
        // reachable.
        if (SevenUtils.isload(this).equalsIgnoreCase("2")) {
            findViewById(R.id.btnGallery).setVisibility(View.GONE);
        }
        
        // The feedback view starts the QQ group join flow with a fixed group key.
        findViewById(R.id.tvJuBao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                joinQQGroup("YOUR_QQ_GROUP_KEY");
            }
        });
    }
    
    /****************
     * 发起手Q客户端申请加群流程
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回fals表示呼起失败
     ******************/
    private boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // NEW_TASK lets the QQ client start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The key is appended right after the encoded "k=" parameter, so it must already be
        // URL-safe.
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // This hint toast shows before the launch, so it appears whether or not the launch works.
        Toast.makeText(this, "用户反馈请加入Q群", Toast.LENGTH_SHORT).show();
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    
    /**
     * 检查并申请权限
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        // Only WRITE_EXTERNAL_STORAGE is checked, so the list holds either zero or one permission.
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        
        // 权限都已经有了，直接打开相册
        if (lackedPermission.size() == 0) {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType(FILE_TYPE);
            startActivityForResult(i, SELECT_PHOTO);
        } else {
            // 缺少权限，开始申请
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // An explanatory dialog is shown before the system request; the request only
                // starts when the user taps its OK view.
                final MyBackDialog mMyBackDialog = new MyBackDialog(HomeActivity.this, "291", true);
                mMyBackDialog.show();
                // Every listener and the title are set only when the dialog exposes mTvOK.
                if (mMyBackDialog.mTvOK != null) {
                    mMyBackDialog.mTvOK.setText("开启权限");
                    mMyBackDialog.mTvOK.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] requestPermissions = new String[lackedPermission.size()]; // 创建需要申请的权限数组
                            lackedPermission.toArray(
                                    requestPermissions); // 将申请的权限存放在数组中，用于打开申请权限提示
                            // 1024 must match the code that onRequestPermissionsResult checks
                            // before it opens the picker.
                            requestPermissions(requestPermissions, 1024); // 打开申请权限提示
                            // 提示语
                            Toast.makeText(HomeActivity.this,
                                    "拒绝SD卡写入权限会影响功能的使用哦。如想正常使用请给相关的权限",
                                    Toast.LENGTH_SHORT).show();
                            mMyBackDialog.dismiss();
                        }
                    });
                    mMyBackDialog.mTvCancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMyBackDialog.dismiss();
                        }
                    });
                    mMyBackDialog.mTvTitle.setText("请给文件读写的权限，以便使用完整的功能");
                }
                
            }
            
        }
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        // Stays null for unknown ids or when marketingHelper is null.
        Dialog dialog = null;
        switch (id) {
            case Dialogs.RATE:
                if (marketingHelper != null) {
                    dialog = marketingHelper.createRateDialog(getString(R.string.rateTitle), getPackageName());
                }
                break;
        }
        return dialog;
    }
    
    @Override
    public void onPause() {
        // Logs the pause with this activity's toString before the superclass call.
        Utils.reportFlurryEvent("onPause", this.toString());
        super.onPause();
    }
    
    /**
     * Fails on the first DENIED entry; an empty results array has no entries to fail, so it
     * returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With code 1024 and every result granted, the picker opens right away, the same as when
        // permission already exists.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType(FILE_TYPE);
            startActivityForResult(i, SELECT_PHOTO);
        } else {
            // PermissionUtils acts only when the request code is 10: grant runs checkArt, denial
            // shows a restart hint. A denied 1024 request passes false, so neither runnable runs.
            PermissionUtils.onRequestPermissionsResult(requestCode == 10, grantResults, new Runnable() {
                @Override
                public void run() {
                    checkArt();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HomeActivity.this, "拒绝权限会影响功能的使用哦。如想正常使用请重启应用并给相关的权限", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    
    @Override
    public void onResume() {
        // Checks the saved-art directory again on every return to this screen.
        checkArt();
        super.onResume();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the rating dialog can appear each time the screen becomes
        // visible, subject to showRate(10).
        rate();
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    /**
     * Gives anonymous listeners the activity, since a bare "this" inside them refers to the
     * listener.
     */
    public Activity self() {
        return this;
    }
}
