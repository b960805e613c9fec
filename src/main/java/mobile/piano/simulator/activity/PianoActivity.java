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

/**
 * A 48-key piano with multitouch. Each active pointer slot keeps the key it is holding, so a key
 * stays pressed while any finger is on it.
 */
public class PianoActivity extends AdActivity {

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
    private boolean[] keyPressed;
    /**
     * Holds the key index per pointer slot (up to 16, as many as a MotionEvent carries), with -1
     * meaning none; it is kept compacted in pointer order.
     */
    private int[] pointerKeys;


    @Override
    protected int getLayoutId() {
        return 2131427362;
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
        touchArea = findViewById(2131230735);
        touchArea.setClickable(true);
        touchArea.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Each event goes through all pointers; for UP actions only the slot matching
            // getActionIndex changes.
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
                            pointerKeys[i]=keyIndex;
                            // A key already held by another finger is not played again.
                            if(!keyPressed[keyIndex]) {
                                keyButtons[keyIndex].setBackgroundResource(2131165294);
                                soundPlayer.play(keyIndex);
                                Log.i("--", "sound" + keyIndex);
                                keyPressed[keyIndex] = true;
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_UP:

                            int index2=event.getActionIndex();

                            if(index2==i) {

                                Log.i("--","index"+index2);

                                // Removes the lifted pointer's slot and shifts later slots down by
                                // one, matching how MotionEvent renumbers the remaining pointers.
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


                                // The key is released only if no other remaining pointer still
                                // holds it.
                                boolean isTrue=false;
                                for (int j = 0; j < pointerKeys.length; j++) {
                                    if (pointerKeys[j] == keyIndex) {
                                        isTrue = true;
                                        break;
                                    }
                                }
                                if (!isTrue) {
                                    // Indices 28 and above use a different released background
                                    // from 0 to 27.
                                    if(keyIndex>=28) {
                                        keyButtons[keyIndex].setBackgroundResource(2131165282);
                                    }
                                    else {
                                        keyButtons[keyIndex].setBackgroundResource(2131165293);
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
                            // Only the keys next to the last one (last+1, last, last-1) are
                            // checked, so a fast slide that skips a key does not register.
                            for (int k = lastKey + 1; k >= lastKey - 1; k--) {

                                if (k >= 0 && k < keyButtons.length  && isPointInButton(event.getX(i), event.getY(i), keyButtons[k])) {
                                    if(k!=lastKey) {
                                        // The slot is cleared first so the check below sees
                                        // whether other fingers still hold the old key or the new
                                        // key.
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
                                            keyButtons[k].setBackgroundResource(2131165294);
                                            soundPlayer.play(k);
                                            keyPressed[k] = true;
                                        }
                                        pointerKeys[i] = k;
                                        if (!lastKeyHeld) {
                                            if(lastKey>=28)
                                                keyButtons[lastKey].setBackgroundResource(2131165282);
                                            else{
                                                    keyButtons[lastKey].setBackgroundResource(2131165293);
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
                    boolean otherHeld = false;
                    for (int m = 0; m < pointerKeys.length; m++) {
                        otherHeld |= m != i && pointerKeys[m] == pointerKeys[i];
                    }
                    // The key stays pressed while another finger still holds it; the slot is freed.
                    if (pointerKeys[i] != -1 && !otherHeld) {
                        if(pointerKeys[i]>=28)
                            keyButtons[pointerKeys[i]].setBackgroundResource(2131165282);
                        else{
                                keyButtons[pointerKeys[i]].setBackgroundResource(2131165293);
                            }
                        keyPressed[pointerKeys[i]] = false;
                    }
                    pointerKeys[i] = -1;
                }

            }
            // Returning false lets the clickable touch area handle the event as usual.
            return false;
        }});

        initKeys();
    }

    /**
     * Checks keys from the highest index down, so keys at 28 and above are hit first where they
     * overlap others. Y is offset by the parent's top because keys sit in row containers; x is not
     * offset.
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

    private boolean isPointInButton(float x, float y, Button button) {

            View buttonParent = (View) button.getParent();

            return x > button.getLeft() && x < button.getRight() &&
                            y > (button.getTop() + buttonParent.getTop()) && y < (button.getBottom() + buttonParent.getTop());
    }

    /**
     * The 48 key ids are in keyIndex order; sound and background choice both depend on this order.
     */
    void initKeys() {

        soundPlayer=new SoundPlayer(getApplicationContext());
      //对所有按键进行初始化
        keyResIds=new int[48];
        keyResIds[0]=2131230739;keyResIds[1]=2131230741;keyResIds[2]=2131230743;keyResIds[3]=2131230744;keyResIds[4]=2131230746;keyResIds[5]=2131230736;keyResIds[6]=2131230738;
        keyResIds[7]=2131230757;keyResIds[8]=2131230763;keyResIds[9]=2131230769;keyResIds[10]=2131230772;keyResIds[11]=2131230778;keyResIds[12]=2131230748;keyResIds[13]=2131230754;
        keyResIds[14]=2131230758;keyResIds[15]=2131230764;keyResIds[16]=2131230770;keyResIds[17]=2131230773;keyResIds[18]=2131230779;keyResIds[19]=2131230749;keyResIds[20]=2131230755;
        keyResIds[21]=2131230760;keyResIds[22]=2131230766;keyResIds[23]=2131230771;keyResIds[24]=2131230775;keyResIds[25]=2131230781;
        keyResIds[26]=2131230751;keyResIds[27]=2131230756;keyResIds[28]=2131230740;keyResIds[29]=2131230742;keyResIds[30]=2131230745;keyResIds[31]=2131230747;keyResIds[32]=2131230737;
        keyResIds[33]=2131230762;keyResIds[34]=2131230768;keyResIds[35]=2131230777;keyResIds[36]=2131230783;keyResIds[37]=2131230753;keyResIds[38]=2131230759;keyResIds[39]=2131230765;
        keyResIds[40]=2131230774;keyResIds[41]=2131230780;keyResIds[42]=2131230750;keyResIds[43]=2131230761;keyResIds[44]=2131230767;keyResIds[45]=2131230776;
        keyResIds[46]=2131230782;keyResIds[47]=2131230752;

        keyButtons = new Button[48];
        keyPressed = new boolean[48];
        for (int i = 0; i < keyButtons.length; i++) {
            keyButtons[i] = (Button) findViewById(keyResIds[i]);
            // Buttons are not clickable so all input goes through the touch area listener.
            keyButtons[i].setClickable(false);

            keyPressed[i] = false;
        }

        pointerKeys=new int[16];
        for(int i=0;i<pointerKeys.length;i++){
            pointerKeys[i]=-1;
        }

    }

}
