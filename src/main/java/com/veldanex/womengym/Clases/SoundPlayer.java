package com.veldanex.womengym.Clases;

import android.content.Context;
import android.media.MediaPlayer;

import com.veldanex.womengym.R;

/**
 * Plays the beep (R.raw.pito) that marks the end of an exercise or rest. The screens call it only
 * when the "beep" setting is on.
 */
public class SoundPlayer {

    public static void playBeep(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.pito);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /** The same beep, under the name MainActivity5 and MainActivity6 call. */
    public static void play(Context context) {
        playBeep(context);
    }
}
