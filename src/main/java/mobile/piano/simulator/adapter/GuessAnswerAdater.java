package mobile.piano.simulator.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import mobile.piano.simulator.R;

/**
 * The answer slots, one character a cell; an empty string is a slot not filled yet.
 */
public class GuessAnswerAdater extends BaseQuickAdapter<String, BaseViewHolder> {

    public GuessAnswerAdater(List<String> data) {
        this(R.layout.item_guess_answer, data);
    }

    /**
     * Lets subclasses use another cell layout; that layout must hold a TextView with id text.
     */
    protected GuessAnswerAdater(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // An empty item shows an empty cell.
        holder.setText(R.id.text, item);
    }
}
