package mobile.piano.simulator.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One full guess in the quiz, as the player entered it.
 */
public class LogModel extends LitePalSupport {

    /**
     * Filled in by LitePal when the row is saved; there is no setter.
     */
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
