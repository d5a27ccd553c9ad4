/*
 * Plays game sound effects and looping tracks through one shared static SoundPool. load registers
 * the effect clips and stores their ids. Each play goes through one of two play helpers, which
 * stay silent unless soundOn is true. Looping plays save their stream id, so the matching stop
 * method can end that stream later.
 */
package com.valsanor.jijia;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundUtils {
    static boolean soundOn = true;
    /**
     * Pool allows 4 simultaneous streams on the music stream.
     */
    static SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
    static int background1;

    static int congratsSound;
    static int slideSound;
    static int buttonClickSound;
    static int coinPickUp;
    static int endLess;

    static int background2;

    static int background1Stream;
    static int background2Stream;
    static int endLessStream;


    public static void load(Context activity) {
        // SoundPool loads in the background, so ids are returned at once but playing too early may
        // produce no sound.
        congratsSound = soundPool.load(activity, R.raw.correct_answer, 0);
        slideSound = soundPool.load(activity, R.raw.slide, 0);
        buttonClickSound = soundPool.load(activity, R.raw.button_click, 0);
        coinPickUp = soundPool.load(activity, R.raw.coin_pick_up, 0);
        endLess = soundPool.load(activity, R.raw.endless, 0);
    }

    public static void playCongrats() {
        play(congratsSound);
    }

    public static void playClick() {
        play(buttonClickSound);
    }

    public static void playSlide() {
        play(slideSound);
    }

    public static void playCoinPickUp() {
        play(coinPickUp);
    }

    public static void playBackground1() {
        // Saves the stream id so stopBackground1 can end this loop.
        background1Stream = play(background1, true);
    }

    public static void playEndLess() {
        endLessStream = play(endLess, true);
    }

    public static void stopBackground1() {
        soundPool.stop(background1Stream);
    }

    public static void playBackground2() {
        background2Stream = play(background2, true);
    }

    public static void stopBackground2() {
        soundPool.stop(background2Stream);
    }

    public static void stopEndLess() {
        soundPool.stop(endLessStream);
    }

    public static void play(int sound) {
        if (soundOn) {
            // Full left and right volume, priority 0, no repeat, normal rate.
            soundPool.play(sound, 1, 1, 0, 0, 1);
        }
    }

    public static int play(int sound, boolean loop) {
        int streamId = 0;
        if (soundOn) {


            // A loop value of -1 repeats until stopped; when sound is off, no stream starts and 0
            // is returned.
            streamId = soundPool.play(sound, 1, 1, 0, loop ? -1 : 0, 1);
        }

        return streamId;
    }
}
