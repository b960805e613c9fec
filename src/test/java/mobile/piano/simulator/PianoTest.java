/*
 * Exercises PianoActivity's multi-touch keyboard by sending built MotionEvents to the touch area
 * and reading two results per key: the drawable its background was created from, and whether the
 * SoundPool shadow saw the key's raw sound played. setUp reaches the private soundPlayer and its
 * soundPool by field name through reflection, so renaming those fields breaks every test here.
 * Keys are found by the id name key_N and sounds by key_NN with two digits; on() picks a point
 * that lands on the wanted key. All events share the one downTime taken in setUp as the start of
 * the gesture.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import mobile.piano.simulator.activity.PianoActivity;
import mobile.piano.simulator.view.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** The piano's keys under one or more fingers. */
@RunWith(RobolectricTestRunner.class)
public class PianoTest {

    private PianoActivity piano;
    private View touchArea;
    private ShadowSoundPool sounds;
    private long downTime;

    @Before
    public void setUp() {
        TestEnv.resetAds();
        piano = Robolectric.buildActivity(PianoActivity.class).setup().get();
        // 100 ms of clock lets the keys be laid out, since on() reads their positions.
        TestEnv.advance(100);
        touchArea = piano.findViewById(R.id.piano_touch_area);
        SoundPlayer player = ReflectionHelpers.getField(piano, "soundPlayer");
        sounds = shadowOf((SoundPool) ReflectionHelpers.getField(player, "soundPool"));
        downTime = SystemClock.uptimeMillis();
    }

    private View key(int index) {
        // getIdentifier returns 0 for a name with no id, and findViewById then returns null.
        return piano.findViewById(piano.getResources().getIdentifier("key_" + index, "id", piano.getPackageName()));
    }

    private boolean pressed(int index) {
        // A key counts as pressed only when its background came from key_pressed; released keys go
        // back to key_white or key_black.
        return shadowOf(key(index).getBackground()).getCreatedFromResId() == R.drawable.key_pressed;
    }

    private boolean played(int index) {
        // Index 3 becomes "key_03", so sound names have two digits where view ids have none.
        return sounds.wasResourcePlayed(piano.getResources().getIdentifier(String.format("key_%02d", index), "raw", piano.getPackageName()));
    }

    /** A point on the key: low on a white key, below the black keys; mid-height on a black one. */
    private float[] on(int index) {
        // The point is in the touch area's frame: the row's top plus the key's top within it.
        // Indices below 28 are white keys, touched at 0.9 of their height, below the black keys;
        // from 28 up they are black, touched at half height. For a key 200 high, y is the row top
        // + key top + 180 on a white key and + 100 on a black one.
        View key = key(index);
        View row = (View) key.getParent();
        return new float[]{key.getLeft() + key.getWidth() / 2f,
                row.getTop() + key.getTop() + key.getHeight() * (index < 28 ? 0.9f : 0.5f)};
    }

    /** Sends an event with a pointer at each point; action carries the acting pointer's index. */
    private void touch(int action, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Each pointer's id is its place in the array, so a finger kept at the same place
            // across calls keeps its id.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // pointerCount is points.length; the rest are zero meta and button state, precision 1 in x
        // and y, and zero device, edge flags, source and flags.
        touchArea.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, points.length,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void touchPlaysTheKeyAndLiftingReleasesIt() {
        touch(MotionEvent.ACTION_DOWN, on(3));
        assertTrue(pressed(3));
        // Only the touched key sounds; its neighbour 2 is not played.
        assertTrue(played(3));
        assertFalse(played(2));
        touch(MotionEvent.ACTION_UP, on(3));
        assertFalse(pressed(3));
        assertEquals(R.drawable.key_white, shadowOf(key(3).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aKeyHeldByAnotherFingerStaysPressed() {
        touch(MotionEvent.ACTION_DOWN, on(10));
        // A second finger, pointer index 1 in the high bits of the action, goes down on the same
        // key 10.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), on(10), on(10));
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), on(10), on(10));
        // Lifting one of two fingers on a key leaves it pressed; only the last finger's ACTION_UP
        // releases it.
        assertTrue(pressed(10));
        touch(MotionEvent.ACTION_UP, on(10));
        assertFalse(pressed(10));
    }

    /** Pointer action for the pointer at this index. */
    private static int action(int action, int index) {
        // The index goes in the bits above ACTION_POINTER_INDEX_SHIFT: ACTION_POINTER_DOWN (5) for
        // index 1 gives 5 | (1 << 8) = 261.
        return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    @Test
    public void aFingerSlidOffTheKeysLeavesOtherFingersKeysAsTheyAre() {
        // A y of -50 is above the touch area, so a finger there touches no key.
        float[] off = {1, -50};
        touch(MotionEvent.ACTION_DOWN, on(10));
        touch(action(MotionEvent.ACTION_POINTER_DOWN, 1), on(10), on(10));
        // Pointer 0 slides off the keys while pointer 1 stays on key 10, and the key stays
        // pressed.
        touch(MotionEvent.ACTION_MOVE, off, on(10));
        assertTrue(pressed(10));
        // Lifting pointer 1, the last finger on key 10, releases it although pointer 0 is still
        // down off the keys.
        touch(action(MotionEvent.ACTION_POINTER_UP, 1), off, on(10));
        assertFalse(pressed(10));
        // A new finger goes down on key 3, the off-key one lifts, and the one left is now alone at
        // index 0; its ACTION_UP must still release key 3.
        touch(action(MotionEvent.ACTION_POINTER_DOWN, 1), off, on(3));
        touch(action(MotionEvent.ACTION_POINTER_UP, 0), off, on(3));
        touch(MotionEvent.ACTION_UP, on(3));
        assertFalse(pressed(3));
    }

    @Test
    public void aSixthFingerPlaysItsKey() {
        touch(MotionEvent.ACTION_DOWN, on(0));
        // Each round adds one finger: with count fingers they sit on keys 0, 2, …, 2 × (count −
        // 1), the newest at index count − 1, so at count 6 the sixth lands on key 10.
        for (int count = 2; count <= 6; count++) {
            float[][] points = new float[count][];
            for (int i = 0; i < count; i++) {
                points[i] = on(i * 2);
            }
            touch(action(MotionEvent.ACTION_POINTER_DOWN, count - 1), points);
        }
        assertTrue(pressed(10));
        assertTrue(played(10));
    }

    @Test
    public void slidingOntoANeighbourPlaysItAndReleasesTheOldKey() {
        touch(MotionEvent.ACTION_DOWN, on(5));
        // The same pointer moves from key 5 onto key 6.
        touch(MotionEvent.ACTION_MOVE, on(6));
        assertTrue(pressed(6));
        assertTrue(played(6));
        assertFalse(pressed(5));
    }

    @Test
    public void aBlackKeyWinsWhereItOverlapsWhiteKeys() {
        // The point on black key 28 also lies over white keys 0 and 1, yet only the black key
        // presses and sounds.
        touch(MotionEvent.ACTION_DOWN, on(28));
        assertTrue(pressed(28));
        assertTrue(played(28));
        assertFalse(pressed(0));
        assertFalse(pressed(1));
        touch(MotionEvent.ACTION_UP, on(28));
        // On release the black key's background comes from key_black, not key_white.
        assertEquals(R.drawable.key_black, shadowOf(key(28).getBackground()).getCreatedFromResId());
    }
}
