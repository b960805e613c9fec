package mobile.piano.simulator.adapter;

import java.util.List;

import mobile.piano.simulator.R;

/**
 * The choice tiles, one character a cell.
 */
public class GuessChooseAdater extends GuessAnswerAdater {

    public GuessChooseAdater(List<String> data) {
        // Same binding to R.id.text, so item_guess_choose needs that view too.
        super(R.layout.item_guess_choose, data);
    }
}
