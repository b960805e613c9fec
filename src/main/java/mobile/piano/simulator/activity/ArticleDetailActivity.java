/*
 * Shows one article from the app's assets. start packs an ArticleModel into the intent, and
 * initViews reads it back to set the title, read the article's HTML and show a banner ad.
 * loadArticle rewrites the HTML on a background thread. It then posts back to the main thread
 * through topBar, either to load the result into the web view or to show a failure tip; in both
 * cases it hides the loading indicator first.
 */
package mobile.piano.simulator.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.util.AssetReader;
import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.entity.ArticleModel;
import mobile.piano.simulator.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // The back button only finishes the activity through onBackClick.
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            this.onBackClick(v);
        });

        // The "model" extra is required; start sets it, and if it is missing the title line
        // throws.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);

        loadArticle(AssetReader.readAsset(model.filePath));
        showBannerAds(bannerView, findViewById(R.id.layout_root));

    }

    // Strips inline image styles, links and the reply block off the HTML before showing it
    private void loadArticle(final String html) {
        showLoading("加载中...");
        // Jsoup parsing runs off the main thread, so views are touched only inside the runnables
        // posted below.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element document = Jsoup.parse(html);
                    Elements imgElements = document.getElementsByTag("img");
                    for (Element element : imgElements) {
                        element.removeAttr("style");
                        // Width 100% with auto height scales each image to the page width and
                        // keeps its aspect ratio, replacing any inline style that set a fixed
                        // size.
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    Elements aElements = document.getElementsByTag("a");
                    for (Element element : aElements) {
                        // With href removed, links render as plain text and tapping them does not
                        // navigate.
                        element.removeAttr("href");
                    }

                    Elements replyBlocks = document.getElementsByClass("reply-read");
                    if (replyBlocks != null)
                        replyBlocks.remove();
                    String content = document.html();
                    // View.post queues the runnable on the main thread, where WebView and the
                    // loading and tip calls must run.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null base URL makes the page resolve against about:blank, so
                            // relative resource paths in the article do not load.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // ArticleModel must be Serializable to travel as this extra; initViews reads it back under
        // the same "model" key.
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    private void onBackClick(View view) {
        finish();
    }
}
