/*
 * Hosts three screens as pages behind a bottom tab bar. initViews applies a fade transition,
 * builds three tabs, creates the matching fragments in a non-swipeable pager, links the tabs to
 * the pager and then starts banner ads. setupWithViewPager pairs tabs and pages by index, so the
 * tab order and fragment order must agree; its false argument keeps the hand-built tabs instead of
 * taking titles from the adapter.
 */
package mobile.piano.simulator;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.ad.AdManager;
import mobile.piano.simulator.ad.AdSettings;
import mobile.piano.simulator.base.BaseFragment;
import mobile.piano.simulator.fragment.HomeFrament;
import mobile.piano.simulator.fragment.SettingFragment;
import mobile.piano.simulator.fragment.Tab2Frament;

public class MainActivity extends AdActivity {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Holds the three page fragments in tab order; initPages fills it once and hands the same list
     * to the adapter.
     */
    private ArrayList<BaseFragment> baseFragments;


    /**
     * 初始化 Tab
     */
    private void initTabs() {
        // One builder is reused for all three tabs, so the bold typeface, icon scale and 12sp text
        // size set for tab1 carry over to tab2 and tab3, and only the icons and text are set
        // again.
        QMUITabBuilder builder = tabSegment.tabBuilder();

        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Normal and selected text sizes are both 12sp, so the label does not resize when its tab
        // is selected.
        QMUITab tab1 = builder.setSelectedIconScale(1.0f).setTextSize(QMUIDisplayHelper.sp2px(this, 12),
                QMUIDisplayHelper.sp2px(this, 12)
        ).setDynamicChangeIconColor(false).setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText(
                        "识曲").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);

        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);

        // Called after all addTab calls so the segment lays out the added tabs.
        tabSegment.notifyDataChanged();
    }

    /**
     * 初始化 Page
     */
    private void initPages() {
        baseFragments = new ArrayList<>();
        baseFragments.add(new HomeFrament());
        baseFragments.add(new Tab2Frament());
        baseFragments.add(new SettingFragment());

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), baseFragments);
        viewPager.setAdapter(fragmentListAdapter);
        // With swiping off, pages change only through the tabs.
        viewPager.setSwipeable(false);

        tabSegment.setupWithViewPager(viewPager, false);
    }


    private void initBanner() {
        // closeAd skips all banner setup. When adMode is 2, the AdManager singleton is attached to
        // this activity and hidden before the banner is requested.
        if (AdSettings.closeAd) {
            return;
        }

        if (AdSettings.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(this);
            adManager.setVisible(false);
        }
        showBannerAds(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();

        initBanner();
    }

    /**
     * Serves the stored fragment instances. FragmentPagerAdapter calls getItem only for a position
     * whose fragment is not already in the FragmentManager, so each list entry is added at most
     * once.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentListAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count follows the list size, so a new page also needs a matching tab in
            // initTabs.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
