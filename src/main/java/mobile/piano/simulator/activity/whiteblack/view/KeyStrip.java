/*
 * One horizontal row of n KeyCells of equal width, exactly one of which is picked at random as the
 * selected cell when the row is built. The strip keeps its own y and pushes it to every cell on
 * each draw, so moving the row only takes setY. setActive records the flag and switches the
 * selected cell to the third bitmap passed to the constructor.
 */
package mobile.piano.simulator.activity.whiteblack.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KeyStrip {
    private boolean active;
    private List<KeyCell> cells;
    private int y;
    private int selectedIndex;
    private Bitmap bitmap;
    private Context context;

    public KeyStrip(Context context, int n, int width, int height, int y, Bitmap selectedBitmap, Bitmap bitmap, Bitmap unselectedBitmap) {
        this.context = context;
        this.y = y;
        this.bitmap = bitmap;
        cells = new ArrayList<>();
        // One randomly chosen cell of the strip is the selected one
        Random random = new Random();
        // nextInt needs n greater than zero; a row of 0 cells throws IllegalArgumentException
        // here.
        selectedIndex = random.nextInt(n);
        for (int i = 0; i < n; i++) {
            // Cell width uses integer division: width 1080 with n=4 gives cells 270 wide at x 0,
            // 270, 540 and 810, while width 1000 with n=3 gives cells 333 wide and leaves the last
            // pixel column empty.
            cells.add(new KeyCell(this.context, i == selectedIndex, width / n * i, this.y, width / n, height, selectedBitmap, unselectedBitmap));
        }
    }

    public void draw(Canvas canvas) {
        for (KeyCell cell : cells) {
            cell.setY(y);
            cell.draw(canvas);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getY() {
        return y;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        // The image swap happens on every call, even setActive(false), and the earlier selected
        // bitmap is not kept, so it cannot be switched back.
        cells.get(selectedIndex).setSelectedBitmap(bitmap);
    }

    public void setY(int y) {
        this.y = y;
    }

}
