/*
 * Drives a 48-key on-screen piano from a single touch area. initViews sets up the top bar, banners
 * and a touch listener, then initKeys looks up the key Buttons and fills the state arrays the
 * listener reads. For each pointer, the listener hit-tests the key bounds and records the key in
 * that pointer's slot of pointerKeys. Pressing a key plays its sound through SoundPlayer and sets
 * key_pressed; releasing it restores key_black for index 28 and up or key_white below, and only
 * once no slot still holds the key. keyPressed stops a held key from sounding again.
 */
package mobile.piano.simulator.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.view.SoundPlayer;

public class PianoActivity extends AdActivity {

/**
 * Keys 0 to 47 in key_0 to key_47 order. A sliding finger can move only to keys whose index
 * differs by one.
 */
private Button[] keyButtons;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;
    @BindView(R.id.banner_view2)
        FrameLayout bannerView2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private SoundPlayer soundPlayer;
    private View touchArea;
    private int[] keyResIds;
    /**
     * Per-key pressed flag. It is cleared only when no pointer slot still holds the key, so a
     * second finger on a held key stays silent.
     */
    private boolean[] keyPressed;
    /**
     * Holds the key index per pointer slot (up to 16, as many as a MotionEvent carries), with -1
     * meaning none; it is kept compacted in pointer order.
     */
    private int[] pointerKeys;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_piano;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("钢琴");
        showBannerAds(bannerView,bannerView2);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        touchArea = findViewById(R.id.piano_touch_area);
        // The listener returns false, so the clickable view's own handling consumes the DOWN event
        // and keeps receiving the rest of the gesture.
        touchArea.setClickable(true);
        touchArea.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // i is a pointer index within this event, not a pointer id. Slot i tracks the same
            // finger only while the slots stay aligned with those indexes.
            for(int i=0;i<event.getPointerCount();i++) {

                int keyIndex = findKeyIndexAt(event.getX(i), event.getY(i), keyButtons);

                //滑动时手指是否仍停留在当前按键或已移到相邻按键上
                boolean stillOnKey=false;
                // A lifted pointer's slot is removed even where it lifts off the keys.
                if (keyIndex != -1 || event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN:
                            Log.i("--","count"+i);
                            // On ACTION_POINTER_DOWN every finger currently on a key is
                            // re-recorded, not just the new one; keyPressed keeps the already held
                            // keys from replaying.
                            pointerKeys[i]=keyIndex;
                            if(!keyPressed[keyIndex]) {
                                keyButtons[keyIndex].setBackgroundResource(R.drawable.key_pressed);
                                soundPlayer.play(keyIndex);
                                Log.i("--", "sound" + keyIndex);
                                keyPressed[keyIndex] = true;
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_UP:

                            int actionIndex=event.getActionIndex();

                            // Only the pointer that actually lifted is processed. The other
                            // pointers in an UP event are skipped.
                            if(actionIndex==i) {

                                Log.i("--","index"+actionIndex);

                                // Later slots shift down by one to match the pointer indexes that
                                // follow a lift. For example, slots [3,7,9,-1,…] with pointer 1
                                // lifting become [3,9,-1,-1,…].
                                for (int j=i;j<pointerKeys.length;j++){
                                    if(j!=pointerKeys.length-1) {
                                        if (pointerKeys[j+1] >= 0) {
                                            pointerKeys[j] = pointerKeys[j+1];
                                        } else {
                                            pointerKeys[j] = -1;
                                        }
                                    }
                                    else{
                                        pointerKeys[j]=-1;
                                    }


                                }


                                // The key is released only if no remaining slot still holds it.
                                boolean keyStillHeld=false;
                                for (int j = 0; j < pointerKeys.length; j++) {
                                    if (pointerKeys[j] == keyIndex) {
                                        keyStillHeld = true;
                                        break;
                                    }
                                }
                                if (!keyStillHeld) {
                                    if(keyIndex>=28) {
                                        keyButtons[keyIndex].setBackgroundResource(R.drawable.key_black);
                                    }
                                    else {
                                        keyButtons[keyIndex].setBackgroundResource(R.drawable.key_white);
                                    }
                                    keyPressed[keyIndex] = false;
                                    Log.i("--","button"+keyIndex+"up");
                                }
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            //从当前按键的右侧相邻按键到左侧相邻按键，查找手指所在的按键
                            int lastKey = pointerKeys[i];
                            boolean onLastKey = false;
                            boolean switched = false;
                            for (int k = lastKey + 1; k >= lastKey - 1; k--) {

                                if (k >= 0 && k < keyButtons.length  && isPointInButton(event.getX(i), event.getY(i), keyButtons[k])) {
                                    if(k!=lastKey) {
                                        // The slot is emptied first so that the scans below see
                                        // only other fingers.
                                        pointerKeys[i] = -1;
                                        boolean newKeyHeld = false;
                                        boolean lastKeyHeld = false;
                                        for (int m = 0; m < event.getPointerCount(); m++) {
                                            if (pointerKeys[m] == lastKey) {
                                                lastKeyHeld = true;
                                            }
                                            if (pointerKeys[m] == k) {
                                                newKeyHeld = true;
                                            }
                                        }
                                        if (!newKeyHeld) {
                                            keyButtons[k].setBackgroundResource(R.drawable.key_pressed);
                                            soundPlayer.play(k);
                                            keyPressed[k] = true;
                                        }
                                        pointerKeys[i] = k;
                                        if (!lastKeyHeld) {
                                            if(lastKey>=28)
                                                keyButtons[lastKey].setBackgroundResource(R.drawable.key_black);
                                            else{
                                                    keyButtons[lastKey].setBackgroundResource(R.drawable.key_white);
                                                }
                                            keyPressed[lastKey] = false;
                                        }
                                        switched = true;
                                        break;
                                    }
                                    onLastKey = true;
                                }

                            }
                            stillOnKey = switched || onLastKey;
                            break;

                    }


                }
                //滑动时手指离开了当前按键及相邻按键，则把当前按键变回初始状态
                if(event.getActionMasked()==MotionEvent.ACTION_MOVE&&!stillOnKey) {
                    // Reached when the finger has left every key, in which case keyIndex is -1 and
                    // the switch was skipped, or when it has moved beyond its neighbours.
                    // otherHeld checks every slot except i.
                    boolean otherHeld = false;
                    for (int m = 0; m < pointerKeys.length; m++) {
                        otherHeld |= m != i && pointerKeys[m] == pointerKeys[i];
                    }
                    // The key stays pressed while another finger still holds it; the slot is freed.
                    if (pointerKeys[i] != -1 && !otherHeld) {
                        if(pointerKeys[i]>=28)
                            keyButtons[pointerKeys[i]].setBackgroundResource(R.drawable.key_black);
                        else{
                                keyButtons[pointerKeys[i]].setBackgroundResource(R.drawable.key_white);
                            }
                        keyPressed[pointerKeys[i]] = false;
                    }
                    pointerKeys[i] = -1;
                }

            }
            return false;
        }});

        initKeys();
    }

    /**
     * Scans from index 47 down, so a higher-indexed key wins where bounds overlap. x is compared
     * with the button's left and right as given, while y is shifted by the parent's top; for
     * example, top 0, bottom 300 and parent top 200 accept y between 200 and 500, with edges
     * excluded.
     */
    private int findKeyIndexAt(float x, float y, Button[] keyButtons) {

        for (int i = keyButtons.length-1; i >= 0; i--) {
            Button button = keyButtons[i];

            View buttonParent = (View) button.getParent();

            if (x > button.getLeft() && x < button.getRight() &&
                            y > (button.getTop() + buttonParent.getTop()) && y < (button.getBottom() + buttonParent.getTop())) {
                    return i;
            }
        }

        return -1;
    }

    /**
     * The same bounds test as findKeyIndexAt, applied to a single button.
     */
    private boolean isPointInButton(float x, float y, Button button) {

            View buttonParent = (View) button.getParent();

            return x > button.getLeft() && x < button.getRight() &&
                            y > (button.getTop() + buttonParent.getTop()) && y < (button.getBottom() + buttonParent.getTop());
    }

    /**
     * Must run before any touch is handled, since the listener indexes keyButtons, keyPressed and
     * pointerKeys.
     */
    void initKeys() {

        soundPlayer=new SoundPlayer(getApplicationContext());
      //对所有按键进行初始化
        keyResIds=new int[48];
        keyResIds[0]=R.id.key_0;keyResIds[1]=R.id.key_1;keyResIds[2]=R.id.key_2;keyResIds[3]=R.id.key_3;keyResIds[4]=R.id.key_4;keyResIds[5]=R.id.key_5;keyResIds[6]=R.id.key_6;
        keyResIds[7]=R.id.key_7;keyResIds[8]=R.id.key_8;keyResIds[9]=R.id.key_9;keyResIds[10]=R.id.key_10;keyResIds[11]=R.id.key_11;keyResIds[12]=R.id.key_12;keyResIds[13]=R.id.key_13;
        keyResIds[14]=R.id.key_14;keyResIds[15]=R.id.key_15;keyResIds[16]=R.id.key_16;keyResIds[17]=R.id.key_17;keyResIds[18]=R.id.key_18;keyResIds[19]=R.id.key_19;keyResIds[20]=R.id.key_20;
        keyResIds[21]=R.id.key_21;keyResIds[22]=R.id.key_22;keyResIds[23]=R.id.key_23;keyResIds[24]=R.id.key_24;keyResIds[25]=R.id.key_25;
        keyResIds[26]=R.id.key_26;keyResIds[27]=R.id.key_27;keyResIds[28]=R.id.key_28;keyResIds[29]=R.id.key_29;keyResIds[30]=R.id.key_30;keyResIds[31]=R.id.key_31;keyResIds[32]=R.id.key_32;
        keyResIds[33]=R.id.key_33;keyResIds[34]=R.id.key_34;keyResIds[35]=R.id.key_35;keyResIds[36]=R.id.key_36;keyResIds[37]=R.id.key_37;keyResIds[38]=R.id.key_38;keyResIds[39]=R.id.key_39;
        keyResIds[40]=R.id.key_40;keyResIds[41]=R.id.key_41;keyResIds[42]=R.id.key_42;keyResIds[43]=R.id.key_43;keyResIds[44]=R.id.key_44;keyResIds[45]=R.id.key_45;
        keyResIds[46]=R.id.key_46;keyResIds[47]=R.id.key_47;

        keyButtons = new Button[48];
        keyPressed = new boolean[48];
        for (int i = 0; i < keyButtons.length; i++) {
            keyButtons[i] = (Button) findViewById(keyResIds[i]);
            // Keys are made non-clickable; their look changes only through the listener's
            // setBackgroundResource calls.
            keyButtons[i].setClickable(false);

            keyPressed[i] = false;
        }

        pointerKeys=new int[16];
        for(int i=0;i<pointerKeys.length;i++){
            pointerKeys[i]=-1;
        }

    }

}
