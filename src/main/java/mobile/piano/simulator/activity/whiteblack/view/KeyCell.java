/*
 * One rectangular tile of a key row: it draws its selected or unselected bitmap stretched into its
 * rectangle, then a grey outline 1dp wide. KeyStrip creates the cells, moves them vertically
 * through setY and swaps in a different selected image through setSelectedBitmap; x, width, height
 * and the selected flag stay as given to the constructor.
 */
package mobile.piano.simulator.activity.whiteblack.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import mobile.piano.simulator.activity.whiteblack.event.DensityUtil;

public class KeyCell {
    private Bitmap selectedBitmap;
    private Bitmap unselectedBitmap;
    private boolean selected;
    private int x;
    private int y;
    private int width;
    private int height;
    private Paint paint;
    private RectF bounds;

    public KeyCell(Context context, boolean selected, int x, int y, int width, int height, Bitmap selectedBitmap, Bitmap unselectedBitmap) {
        bounds = new RectF();
        this.selected = selected;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.selectedBitmap = selectedBitmap;
        this.unselectedBitmap = unselectedBitmap;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#7f7f7f"));
        paint.setStrokeWidth(DensityUtil.dpToPx(context, 1.0F));
    }

    public void draw(Canvas canvas) {
        // The rectangle is rebuilt on every draw because y may change between frames; for x=0,
        // y=100, width=270, height=300 it spans 0 to 270 across and 100 to 400 down.
        bounds.set(x, y, x + width, y + height);
        // A null source rectangle draws the whole bitmap scaled to fill bounds, and a null paint
        // uses default drawing.
        canvas.drawBitmap(selected ? selectedBitmap : unselectedBitmap, null, bounds, null);
        // Cell border: left, top, right, bottom
        canvas.drawLine(x, y, x, y + height, paint);
        canvas.drawLine(x, y, x + width, y, paint);
        canvas.drawLine(x + width, y, x + width, y + height, paint);
        canvas.drawLine(x, y + height, x + width, y + height, paint);
    }

    /**
     * Only the selected image can be replaced; on an unselected cell the new bitmap is stored but
     * never drawn.
     */
    public void setSelectedBitmap(Bitmap selectedBitmap) {
        this.selectedBitmap = selectedBitmap;
    }

    public void setY(int y) {
        this.y = y;
    }
}
