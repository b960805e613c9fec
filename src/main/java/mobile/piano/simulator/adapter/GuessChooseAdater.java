package mobile.piano.simulator.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import mobile.piano.simulator.R;

/**
 * The choice tiles, one character a cell.
 */
public class GuessChooseAdater extends BaseQuickAdapter<String, BaseViewHolder> {

    public GuessChooseAdater(List<String> data) {
        super(R.layout.item_guess_choose, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }
}
