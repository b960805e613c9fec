/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int extra
 * "type" that start() puts in the launching Intent: 0 picks the privacy policy, any other value
 * the user agreement. initViews sets up the WebView and its client first, then starts one network
 * lookup whose response decides whether a remote page or a bundled asset page is loaded. Each time
 * a page finishes loading, the client runs two JavaScript functions in it to insert the company
 * and app names, so whichever page loads must define setCompany and textModify for the names to
 * appear.
 */
package mobile.piano.simulator.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import h.f.i.p;
import h.f.i.r;

import mobile.piano.simulator.R;
import mobile.piano.simulator.base.BaseActivity;
import mobile.piano.simulator.entity.ApiConfig;
import mobile.piano.simulator.entity.ChannelIdConfig;
import mobile.piano.simulator.entity.PolicyInfoModel;
import mobile.piano.simulator.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Pass 0 for the privacy policy and any other value for the user agreement, matching the test
     * in initViews.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, so an Intent without "type" shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // The client is installed before any loadUrl call, so the name insertion also runs on the
        // first page shown.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The name string is placed between single quotes in the script text, and both
                // result callbacks discard the value the script returns.
                PrivacyActivity.this.webView.evaluateJavascript("setCompany('"+ getString(R.string.company) +"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                PrivacyActivity.this.webView.evaluateJavascript("textModify('"+ getString(R.string.app_name) +"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        }else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Both loaders follow the same path and differ only in the umengid value and the fallback
     * asset: the response picks the page, and a failed lookup or non-success code loads a bundled
     * HTML file from android_asset instead.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        r request = p.n(ApiConfig.getPolicyInfo);
        request.d("umengid", "mobile.piano.simulator");
        request.d("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class)
                .to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onNext(PolicyInfoModel value) {
                System.out.println("onNext: " + value);
                hideLoading();
                // Only the success code loads the remote page, built from a fixed address prefix
                // plus the page path in the response object; any other code shows the bundled
                // privacy policy.
                if (value.getCode() == PolicyModel.SUCCESSCODE) {
                    webView.loadUrl("http://advert.example/m/" + value.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                System.out.println("onError: " + throwable.getMessage());
                // A network or parsing error also falls back to the bundled copy rather than
                // leaving the WebView empty.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    private void loadUserAgreement() {
        showLoading("加载中...");
        r request = p.n(ApiConfig.getPolicyInfo);
        // This value is the only difference from the request made in loadPrivacyPolicy.
        request.d("umengid", "mobile.piano.simulator.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class)
                .to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onNext(PolicyInfoModel value) {
                System.out.println("onNext: " + value);
                hideLoading();
                if (value.getCode() == PolicyModel.SUCCESSCODE) {
                    webView.loadUrl("http://advert.example/m/" + value.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }

    /**
     * Wired to the top bar's back button through a method reference in initViews.
     */
    private void onBackClick(View view) {
        finish();
    }
}
