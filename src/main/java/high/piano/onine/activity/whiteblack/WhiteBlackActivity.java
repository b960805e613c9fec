/*
 * Screen with a top bar, a back button and two banner containers; its layout and banner loading
 * come from AdActivity. ButterKnife binds the views in onCreate, initView fills them, and a posted
 * FinishEvent closes the screen.
 */
package high.piano.onine.activity.whiteblack;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import high.piano.onine.activity.whiteblack.event.FinishEvent;
import high.piano.onine.ad.AdActivity;

import mobile.piano.simulator.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteBlackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_black;
    }

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @Override
    protected void initView() {
        topbar.setTitle("钢琴块");
        // The back button only finishes this activity and sets no result for the caller.
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both containers go to the inherited loadBanners, so they must already be bound when
        // initView runs.
        loadBanners(bannerView, bannerView2);

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so finish() runs there whichever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acfinish(FinishEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
