/*
 * Shows ImageModel.getData2() items in a two-column grid, and tapping an item hands its position
 * and the same list to the library object a. Before that, it checks MANAGE_EXTERNAL_STORAGE.
 * Without that permission, a dialog explains the need, and choosing 是 requests the permission
 * through PermissionHelper with opening the item as the callback.
 */
package high.piano.onine.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.c;

import lib.permission.check.PermissionChecker;

import high.piano.onine.ad.AdActivity;
import high.piano.onine.adapter.MoreAdapter;
import high.piano.onine.decoration.GridSpaceItemDecoration;
import high.piano.onine.entity.ImageModel;
import high.piano.onine.util.PermissionHelper;

import mobile.piano.simulator.R;

public class ImageActivity extends AdActivity {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MoreAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Passes the same list the grid shows, so the position tapped in the grid indexes the same
     * item here.
     */
    private void openImagePicker(int position) {
        a imagePicker = a.l();
        imagePicker.F(mContext);
        imagePicker.H(position);//打开时第1个的下标
        imagePicker.G(ImageModel.getData2());//数据list
        imagePicker.I(true);
        imagePicker.J(true);
        imagePicker.K();
    }

    /**
     * The callback captures position, so after the permission is granted, the item tapped before
     * the dialog is the one opened.
     */
    private void requestStoragePermission(int position, QMUIDialog dialog, int which) {
        PermissionHelper.requestPermission(mContext, () -> openImagePicker(position),
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        dialog.dismiss();
    }

    /**
     * Skips the dialog when the permission is already held; in the dialog, 否 only dismisses it and
     * 是 goes on to requestStoragePermission.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(PermissionChecker.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")){
           openImagePicker(position);
        }else{
            c<QMUIDialog.a> baseBuilder = new QMUIDialog.a(mActivity)
                    .t("授权提醒：使用该功能需要以下权限：");
            QMUIDialog.a builder = (QMUIDialog.a) baseBuilder;
            builder.A("存储权限/照片权限说明:用于在保存乐谱场景中读取和写入相册和文件内容")
                    .c("否", (dialog, which) -> dialog
                            .dismiss());
            c permissionDialog = (QMUIDialog.a)  builder;
            permissionDialog
                    .c("是", (dialog, which) -> requestStoragePermission(position, dialog, which))
                    .u();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        topBar.l("更多乐谱");
        topBar.j().setOnClickListener(view -> onBackClick(view));
        rv1.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, com.qmuiteam.qmui.g.e_2.a(mContext, 15),
                com.qmuiteam.qmui.g.e_2.a(mContext, 15)));
        adapter = new MoreAdapter(ImageModel.getData2());
        rv1.setAdapter(adapter);
        adapter.c(R.id.qib_check);
        adapter.T((adapter, view, position) -> onItemClick(adapter, view, position));
        // bannerView2 has no bound field in this class, so it is looked up by id here.
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }
}
