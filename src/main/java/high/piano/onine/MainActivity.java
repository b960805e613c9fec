package high.piano.onine;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c;

import high.piano.onine.ad.AdActivity;
import high.piano.onine.ad.AdConfig;
import high.piano.onine.ad.AdManager;
import high.piano.onine.base.BaseFragment;
import high.piano.onine.fragment.HomeFrament;
import high.piano.onine.fragment.SettingFragment;
import high.piano.onine.fragment.Tab2Frament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobile.piano.simulator.R;

public class MainActivity extends AdActivity {

    @BindView
    QMUITabSegment tabSegment;

    @BindView
    QMUIViewPager viewPager;

    @BindView
    FrameLayout bannerView;

    private ArrayList<BaseFragment> baseFragments;

    public MainActivity() {
        new HashMap<>();
    }


    /**
     * 初始化 Tab
     */
    private void initTabs() {
        // Every tab below is built from this same builder, so a setting made here, such as the
        // bold typeface or the 1.0f value, carries over to later tabs unless it is set again.
        c builder = tabSegment.G();

        builder.j(null, Typeface.DEFAULT_BOLD);
        a tab1 = builder.g(1.0f).i(e_2.k(this, 12),
                e_2.k(this, 12)
        ).b(false).e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .h("首页")
                .b(false)
                .k(false)
                .a(this);

        a tab2 = builder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .h(
                        "识曲").b(false).k(false).a(this);

        a tab3 = builder.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .h("我的").b(false).k(false).a(this);

        // Tabs are added in the same order as the fragments in initPages, so tab index N selects
        // page N.
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);

        tabSegment.A();
    }

    /**
     * 初始化 Page
     */
    private void initPages() {
        // The list order is the page order and must match the order the tabs were added in
        // initTabs.
        baseFragments = new ArrayList<>();
        baseFragments.add(new HomeFrament());
        baseFragments.add(new Tab2Frament());
        baseFragments.add(new SettingFragment());

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), baseFragments);
        viewPager.setAdapter(fragmentListAdapter);
        // Swiping is turned off, so pages change only by tapping a tab.
        viewPager.setSwipeable(false);

        // Links the tabs to the pager after the adapter is set, so both stay on the same index.
        tabSegment.M(viewPager, false);
    }


    private void initBanner() {
        // When ads are disabled, the banner container is left untouched and nothing is loaded.
        if (AdConfig.adDisabled) {
            return;
        }

        // Only ad mode 2 attaches the shared AdManager to this activity and hides it before the
        // banner loads.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(this);
            adManager.setVisible(false);
        }
        loadBanner(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs come before pages because initPages links the pager to the tab segment.
        initTabs();
        initPages();

        initBanner();
    }

    /**
     * Hands out the fragments already built, so each page keeps one instance, and the count is the
     * list size.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentListAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
