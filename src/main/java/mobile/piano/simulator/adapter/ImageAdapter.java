/*
 * Binds each ArticleModel to a card from item_image, or from the layout a subclass passes in. Only
 * the title text is set for each item, so the rest of the card shows whatever the layout holds.
 */
package mobile.piano.simulator.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import mobile.piano.simulator.R;
import mobile.piano.simulator.entity.ArticleModel;

/**
 * The home page's scores, one card each: the placeholder image, the title and qib_check.
 */
public class ImageAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ImageAdapter(List<ArticleModel> data) {
        this(R.layout.item_image, data);
    }

    /**
     * Lets a subclass keep the same binding with its own card layout.
     */
    protected ImageAdapter(int layoutResId, List<ArticleModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleModel item) {
        holder.setText(R.id.title, item.title);
    }
}
