/*
 * Shows one web article with banner ads. setupViews reads the ArticleModel passed in the intent,
 * starts a background fetch of its url and loads ads into two containers. The thread parses the
 * page with Jsoup, reshapes images, strips link targets and reply blocks, and then posts the
 * content section's HTML back through topBar.post. There the loading indicator is hidden and the
 * WebView renders the HTML, or a retry tip is shown if the fetch failed.
 */
package high.piano.onine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import high.piano.onine.ad.AdActivity;
import high.piano.onine.entity.ArticleModel;
import high.piano.onine.view.ProgressWebView;

import java.io.IOException;

import mobile.piano.simulator.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void setupViews() {
        topBar.k(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // Callers must put a Serializable ArticleModel under the "model" key, because its url is
        // read right below.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");

        topBar.l("详情");

        loadArticle(model.url);
        loadAds(bannerView, bannerView2);
    }

    private void loadArticle(String url) {
        showLoading("加载中...");
        // The fetch runs on a plain thread because Android forbids network I/O on the main thread,
        // so every view update below goes through topBar.post.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element doc = Jsoup.connect(url).get();
                    Elements contents = doc.getElementsByClass("single-content");
                    Elements imgs = doc.getElementsByTag("img");
                    // Inline styles are dropped and each image is set to full width with auto
                    // height, so it scales to the WebView's width.
                    for (Element element : imgs) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    Elements linkDels = doc.getElementsByTag("a");
                    for (Element element : linkDels) {
                        // Links keep their text but lose their target, so taps inside the article
                        // go nowhere.
                        element.removeAttr("href");
                    }

                    Elements del = doc.getElementsByClass("reply-read");
                    if (null != del) del.remove();
                    // contents was selected before the edits, but Jsoup elements are live nodes,
                    // so the image, link and reply changes show up in this HTML.
                    final String s = contents.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image and link paths in the article
                            // do not resolve against the source site.
                            webView.loadDataWithBaseURL(null, s,
                                    "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // On a fetch error the WebView stays empty and the user sees only the
                            // tip.
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

}
