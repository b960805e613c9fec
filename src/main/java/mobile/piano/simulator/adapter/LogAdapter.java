/*
 * Shows LogModel rows in item_log and writes each title into the title view. No list is passed to
 * the constructor, so the caller supplies the data later.
 */
package mobile.piano.simulator.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mobile.piano.simulator.R;
import mobile.piano.simulator.entity.LogModel;

/**
 * The saved guesses, one row each with its title.
 */
public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LogModel item) {
        holder.setText(R.id.title, item.getTitle());
    }
}
