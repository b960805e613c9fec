/*
 * Loads all 48 key tones when constructed, then plays one by key index; up to 10 tones can sound
 * at once.
 */
package mobile.piano.simulator.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays the piano's key tones through a SoundPool, one raw resource per key (key_00 .. key_47).
 */
public class SoundPlayer {

    private static final int KEY_COUNT = 48;

    private final SoundPool soundPool;
    private final int[] soundIds = new int[KEY_COUNT];

    public SoundPlayer(Context context) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();
        for (int i = 0; i < KEY_COUNT; i++) {
            // The raw resource is found by name, from key_00 to key_47. SoundPool loads in the
            // background, so playing right after construction may find a tone not ready yet.
            int resId = context.getResources().getIdentifier(String.format("key_%02d", i), "raw", context.getPackageName());
            soundIds[i] = soundPool.load(context, resId, 1);
        }
    }

    public void play(int keyIndex) {
        // keyIndex must be 0 to 47, or the array index throws; each tone plays at full volume on
        // both sides, priority 1, no loop, normal rate.
        soundPool.play(soundIds[keyIndex], 1f, 1f, 1, 0, 1f);
    }
}
