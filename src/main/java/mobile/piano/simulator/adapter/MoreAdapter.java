package mobile.piano.simulator.adapter;

import java.util.List;

import mobile.piano.simulator.R;
import mobile.piano.simulator.entity.ArticleModel;

/**
 * The more-scores grid: the home page's card, a column wide.
 */
public class MoreAdapter extends ImageAdapter {

    public MoreAdapter(List<ArticleModel> data) {
        // Binds like ImageAdapter, so item_more needs a title view too.
        super(R.layout.item_more, data);
    }
}
