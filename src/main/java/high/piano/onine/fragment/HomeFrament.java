/*
 * Home tab that shows a feed ad, a horizontal list of images and two buttons, and puts every
 * navigation behind an interstitial ad. A tap never navigates right away. A button tap stores its
 * view id in pendingClickId, and an image tap stores its index in pendingPosition, then
 * showInterstitialAd is called. The override onViewReady posts handlePendingAction, which runs
 * whichever action is pending and then resets both markers to -1. Image taps first check storage
 * access and, if it is missing, show a consent dialog before the ad.
 */
package high.piano.onine.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.j;

import high.piano.onine.activity.ImageActivity;
import high.piano.onine.ad.AdFragment;
import high.piano.onine.adapter.ImageAdapter;
import high.piano.onine.entity.ImageModel;
import high.piano.onine.piano.PianoActivity;
import high.piano.onine.util.PermissionHelper;

import mobile.piano.simulator.R;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.list1)
    RecyclerView list1;

    private ImageAdapter imageAdapter;
    /**
     * View id of the button waiting to be acted on, or -1 when none is pending.
     */
    private int pendingClickId = -1;
    /**
     * Index into ImageModel.getData() of the tapped image, or -1 when no image is pending.
     */
    private int pendingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topBar.l("首页");
        loadFeedAd(flFeed);
        //初始化Recyclerview 第一个参数是上下文 ，第二个是设置方向，第三个代表是否翻转
        list1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageAdapter(ImageModel.getData());
        list1.setAdapter(imageAdapter);
        imageAdapter.c(R.id.qib_check);
        imageAdapter.T((adapter, view, position) -> onImageItemClick(adapter, view, position));
    }

    @Override
    protected void onViewReady() {
        // Posting defers the pending action to a later pass of the UI thread's message queue
        // instead of running it inside this callback.
        flFeed.post(() -> handlePendingAction());
    }

    private void handlePendingAction() {
        // A pending button wins over a pending image; if both are set, the image position is
        // dropped by the reset below.
        if (pendingClickId != -1) {
            Intent intent;
            // Ids other than the two cases start nothing, but the markers are still cleared.
            switch (pendingClickId) {
                case R.id.qib_start:
                    intent = new Intent(context, PianoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qtv_more:
                    intent = new Intent(context, ImageActivity.class);
                    startActivity(intent);
                    break;
            }
        } else if (pendingPosition != -1) {
            // Builds on the object from a.l() using the same ImageModel.getData() list the adapter
            // was built from, so pendingPosition indexes the same item the user tapped.
            a imagePicker = a.l();
            imagePicker.F(context);
            imagePicker.H(pendingPosition);
            imagePicker.G(ImageModel.getData());
            imagePicker.I(true);
            imagePicker.J(true);
            imagePicker.K();
        }
        // Clearing both markers means a later onViewReady does nothing unless a new tap has stored
        // another target.
        pendingClickId = -1;
        pendingPosition = -1;
    }

    @OnClick
    public void onClick(View view) {
        // Only the id is recorded here; the matching activity starts in handlePendingAction.
        pendingClickId = view.getId();
        showInterstitialAd();
    }

    private void onPermissionGranted() {
        showInterstitialAd();
    }

    private void onPermissionDialogConfirmed(QMUIDialog dialog, int which) {
        // The interstitial is requested only from the granted callback, so refusing the system
        // prompt shows no ad.
        PermissionHelper.requestPermission(activity, this::onPermissionGranted, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is stored before the permission check so it is still set after the dialog
        // and permission round trip.
        pendingPosition = position;
        // If the check for MANAGE_EXTERNAL_STORAGE returns false, a dialog explains why storage
        // access is needed; "否" just closes it and "是" goes on to the permission request.
        if (!j.d(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            new QMUIDialog.a(context)
                    .t("授权提醒：使用该功能需要以下权限：")
                    .A("存储权限/照片权限说明:用于在保存乐谱场景中读取和写入相册和文件内容")
                    .c("否", (dialog, which) -> dialog.dismiss())
                    .c("是", this::onPermissionDialogConfirmed)
                    .u();
        } else {
            showInterstitialAd();
        }
    }
}
