/*
 * Hosts the piano-tiles screen: it sets the title and back button, fills two banner containers
 * through AdActivity's showBannerAds, and closes itself whenever a CloseEvent is posted on the
 * default EventBus. The subscription is made at the end of initViews and removed in onDestroy
 * before the superclass teardown.
 */
package mobile.piano.simulator.activity.whiteblack;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.activity.whiteblack.event.CloseEvent;
import mobile.piano.simulator.ad.AdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteBlackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whiteblack;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("钢琴块");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showBannerAds(bannerView, bannerView2);
        // Each registration is paired with the unregister in onDestroy, so the bus does not keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any CloseEvent posted on the default bus closes this screen; ThreadMode.MAIN delivers it on
     * the main thread regardless of which thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acfinish(CloseEvent closeEvent) {
        finish();
    }

}
