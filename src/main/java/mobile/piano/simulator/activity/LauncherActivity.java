/*
 * Runs the launch screen: it fetches a remote configuration, turns it into static AdSettings and
 * AdActivity values, then initialises the ad SDK and either shows a splash ad or goes straight to
 * MainActivity. initViews chooses which of two config requests to send, and both hand off to
 * showMain, which calls initAdSdk after 500 ms. initAdSdk calls loadSplashAd only when ads stay
 * enabled and showSplash is set. Closed ads, SDK init failure, splash load or render failure, and
 * the user closing the splash all end in goToMainActivity, which starts the main screen and
 * finishes this one. retryCount is shared by both requests.
 */
package mobile.piano.simulator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import h.f.i.p;
import h.f.i.r;

import java.util.Map;

import mobile.piano.simulator.MainActivity;
import mobile.piano.simulator.R;
import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.ad.AdManager;
import mobile.piano.simulator.ad.AdSettings;
import mobile.piano.simulator.ad.AdSizeUtils;
import mobile.piano.simulator.base.BaseActivity;
import mobile.piano.simulator.entity.AdConfigModel;
import mobile.piano.simulator.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    /**
     * Bound by LauncherActivity_ViewBinding. It is made visible and filled only when a splash ad
     * has rendered, and it is emptied in goToMainActivity.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Attempt counter shared by fetchAdConfig and fetchAppConfig. It starts at 1, and a failure
     * while it is 1 or 2 increments it and retries, so a request is tried three times before the
     * failure at 3 falls through to showMain.
     */
    private int retryCount = 1;

    /**
     * Common exit of the launch flow. It starts MainActivity, then clears the splash views and
     * finishes; the overridden finish suppresses the exit animation.
     */
    private void goToMainActivity() {
        Log.d("广告TAG", "goToMainActivity-:");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if(mSplashContainer!=null){
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Requests the config keyed by the ad app id and applies it to AdSettings. Any delivered
     * response, successful or not, ends in showMain; only errors retry.
     */
    private void fetchAdConfig() {
        MobclickAgent.onEvent(this, "hou_tai","Appid"+AdSettings.getAppId());
        r request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", AdSettings.getAppId());
        request.b(AdConfigModel.class).to(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        Log.i("广告TAG", "http--" + model.toString());
                        // A non-success code or a null obj map only reassigns closeAd, leaving
                        // adMode, adDelayMillis and showSplash at their previous static values.
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> tt = model.getObj();
                            if (tt != null) {
                                // Ads are closed when status is "0" and the entry keyed by this
                                // build's channel string equals "2.3", ignoring case. A missing
                                // entry never matches.
                                if ("0".equals(tt.get("status")) && "2.3".equalsIgnoreCase(tt.get(LauncherActivity.this.getString(R.string.channel)))) {
                                    AdSettings.closeAd = true;
                                }

                                if (model.getCloseAd() == 1) {
                                    AdSettings.closeAd = true;
                                }
                                // adMode starts from getVacation() and is replaced only by an
                                // adMode entry of "1" to "5". Any other or missing entry, for
                                // example "7", keeps the vacation value.
                                AdSettings.adMode = model.getVacation();
                                String adModel = tt.get("adMode");
                                if("1".equals(adModel)){
                                    AdSettings.adMode=1;
                                }
                                else if("2".equals(adModel)){
                                    AdSettings.adMode=2;
                                }
                                else if("3".equals(adModel)){
                                    AdSettings.adMode=3;
                                }
                                else if("4".equals(adModel)){
                                    AdSettings.adMode=4;
                                }
                                else if("5".equals(adModel)){
                                    AdSettings.adMode=5;
                                }
                                String delay = tt.get("adDelay");
                                if(!TextUtils.isEmpty(delay)){
                                    try {
                                        // adDelay is read as minutes, so "5" becomes 5*60*1000 =
                                        // 300000 ms. A value that fails to parse leaves
                                        // adDelayMillis unchanged.
                                        AdActivity.adDelayMillis= Integer.parseInt(delay)*60*1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The splash is suppressed only when checkValid() passes and
                                // either a zol entry is present or adMode is 3. For example,
                                // adMode 3 with checkValid() false still shows it.
                                if ((!TextUtils.isEmpty(tt.get("zol")) || AdSettings.adMode==3 )&& AdSettings.checkValid()) {//如果拿到zol value 表示不需要显示
                                    AdSettings.showSplash = false;
                                } else {
                                    AdSettings.showSplash = true;
                                }
                            } else {
                                // closeAd is assigned here rather than only set, so a closeAd flag
                                // of 0 turns ads back on even if an earlier value was true.
                                AdSettings.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdSettings.closeAd = model.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go back through the same method until retryCount exceeds 2. The
                        // flow then continues with whatever AdSettings already hold.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }
                });
    }

    /**
     * Analytics start-up. It is called only from initAdSdk when ads are not closed, so with
     * closeAd set this activity neither registers the app key and channel nor sends start_app.
     */
    private void initUmengSdk() {
        UMConfigure.init(this, AdSettings.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.onEvent(this, "start_app");
    }

    /**
     * 初始化广告sdk
     */
    private void initAdSdk() {
        // closeAd may come from either config response or from showMain when no splash code id
        // exists. When it is set, the ad SDK is not initialised at all.
        if (!AdSettings.closeAd) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            // In these callbacks, navigation is posted with runOnUiThread, while loadSplashAd is
            // called directly.
            AdManager.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdSettings.showSplash) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                }

                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG", "初始化失败");
                    // Recorded in the static AdSettings, so the failed SDK state outlives this
                    // activity.
                    AdSettings.closeAd = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    });
                }
            });
        } else {
            goToMainActivity();
        }
    }

    /**
     * Builds a splash AdSlot sized to the screen and loads it. The ad is displayed from
     * onSplashRenderSuccess, not on load success.
     */
    private void loadSplashAd() {

        if (!AdManager.isReady()) {
            return;
        }
        Log.i("广告TAG", "开始加载广告"+AdSettings.getSplashCodeId());
        int width = AdSizeUtils.getScreenWidth(this);
        int height = AdSizeUtils.getScreenHeight(this);
        // Two sizes are sent: the express view size from AdSizeUtils, and the full screen pixel
        // size as the accepted image size.
        float expressWidth = AdSizeUtils.getExpressWidth(this);
        float expressHeight = AdSizeUtils.getExpressHeight(this,height);
        Log.d("广告TAG", "loadSplashAd--" + expressWidth + "--" + expressHeight + "--" + width + "--" + height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        MobclickAgent.onEvent(this, "start_load_splash", "广告位:" + AdSettings.getSplashCodeId() + "_模块渲染尺寸：" + expressWidth + "*" + expressHeight + "-Image尺寸" + width + "*" + height);
        // The final argument, 5000, is the load timeout in milliseconds for this call.
        AdManager.getTTAdManager().createAdNative(this)
                .loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd ad) {
                        // Load success only records an event; display waits for the render
                        // callback.
                        MobclickAgent.onEvent(LauncherActivity.this, "splash_load_success", "交互类型：" + ad.getInteractionType());
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        MobclickAgent.onEvent(LauncherActivity.this, "splash_load_fail", AdSettings.getSplashCodeId() + "-" + csjAdError.getMsg());
                        Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        if (ad == null) {
                            return;
                        }
                        // The container is shown and filled before the listener is attached. Of
                        // the listener's events, only onSplashAdClose leaves this screen.
                        mSplashContainer.setVisibility(View.VISIBLE);

                        ad.showSplashView(mSplashContainer);
                        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                MobclickAgent.onEvent(LauncherActivity.this, "render_success");
                                Log.d("广告TAG", "onAdShow");
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                MobclickAgent.onEvent(LauncherActivity.this, "render_click");
                                Log.d("广告TAG", "onAdClicked");
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                                MobclickAgent.onEvent(LauncherActivity.this, "render_close", "关闭类型:" + closeType);
                                goToMainActivity();
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_fail", csjAdError.getCode() + ":" + csjAdError.getMsg());
                        Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                        goToMainActivity();
                    }
                }, 5000);
    }

    /**
     * Fallback config request keyed by the package name, used when the app id is "1" or no splash
     * code id is set. Its onNext mirrors fetchAdConfig, but it also stores the app name and
     * per-store channel values and skips the status-and-channel rule that closes ads.
     */
    private void fetchAppConfig() {
        r request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", "mobile.piano.simulator");
        request.b(AdConfigModel.class).to(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> tt = model.getObj();
                            if (tt != null) {
                                AdSettings.setAppName(tt.get("appName"));
                                AdSettings.setHuaweiChannel(tt.get("huawei"));
                                AdSettings.setVivoChannel(tt.get("vivo"));
                                AdSettings.setXiaomiChannel(tt.get("xiaomi"));
                                AdSettings.setOppoChannel(tt.get("oppo"));
                                AdSettings.setThreeChannel(tt.get("three"));

                                if (model.getCloseAd() == 1) {
                                    AdSettings.closeAd = true;
                                }
                                AdSettings.adMode = model.getVacation();
                                String adModel = tt.get("adMode");
                                if("1".equals(adModel)){
                                    AdSettings.adMode=1;
                                }
                                else if("2".equals(adModel)){
                                    AdSettings.adMode=2;
                                }
                                else if("3".equals(adModel)){
                                    AdSettings.adMode=3;
                                }
                                else if("4".equals(adModel)){
                                    AdSettings.adMode=4;
                                }
                                else if("5".equals(adModel)){
                                    AdSettings.adMode=5;
                                }
                                String delay = tt.get("adDelay");
                                if(!TextUtils.isEmpty(delay)){
                                    try {
                                        AdActivity.adDelayMillis= Integer.parseInt(delay)*60*1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }


                                if ((!TextUtils.isEmpty(tt.get("zol")) || AdSettings.adMode==3) && AdSettings.checkValid()) {//如果拿到zol value 表示不需要显示
                                    AdSettings.showSplash = false;
                                } else {
                                    AdSettings.showSplash = true;
                                }
                            } else {
                                AdSettings.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdSettings.closeAd = model.getCloseAd() == 1;
                        }
                        showMain();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            fetchAppConfig();
                        }
                    }
                });


    }


    /**
     * Shared continuation of both config requests. With no splash code id, ads are forced closed,
     * so initAdSdk goes straight to MainActivity.
     */
    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdSettings.closeAd);
        if (TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            AdSettings.closeAd = true;
        }
        // new Handler() binds to the looper of the calling thread, so initAdSdk runs on that
        // thread 500 ms later.
        Handler h1 = new Handler();
        h1.postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        int intentFlags = getIntent().getFlags();
        // A launch that only brought an existing task to the front finishes this duplicate instead
        // of running the config and ad flow again.
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets AdActivity's static lastShowTime, lastRequestTime and firstLaunch before any
        // config arrives. These statics persist across activities.
        AdActivity.lastShowTime = 0;
        AdActivity.lastRequestTime = 0;
        AdActivity.firstLaunch=true;
        // An app id of "1" or an empty splash code id selects the package-keyed request; otherwise
        // the app-id-keyed one is used.
        if ("1".equals(AdSettings.getAppId()) || TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            fetchAppConfig();
        } else {
            Log.i("广告TAG","开始InitAdConfig");
            fetchAdConfig();
        }
    }

    @Override
    public void finish() {
        // Every finish of this activity, including the early one in initViews, drops the
        // transition animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window calls precede super.onCreate, because requestWindowFeature throws once a
        // content view has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume report this screen to MobclickAgent in pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
