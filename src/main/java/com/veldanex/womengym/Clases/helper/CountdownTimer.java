package com.veldanex.womengym.Clases.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown with the same use as android.os.CountDownTimer: onTick every interval until the total
 * has run out, then onFinish. cancel() also stops it when called from inside onTick, which the
 * platform timer of older Android versions ignored.
 */
public abstract class CountdownTimer {

    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                if (mCancelled) {
                    return;
                }
                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    return;
                }
                long tickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                if (mCancelled) {
                    return;
                }
                // The next tick comes one interval after this one started, or at the end if that
                // is sooner.
                long delay = Math.min(millisLeft, mCountdownInterval) - (SystemClock.elapsedRealtime() - tickStart);
                sendMessageDelayed(obtainMessage(MSG), Math.max(delay, 0));
            }
        }
    };

    /**
     * @param millisInFuture    total time in ms until onFinish
     * @param countDownInterval time in ms between two onTick calls
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /** Stops the countdown: no further onTick or onFinish. */
    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /** Starts the countdown. A total of 0 or less finishes at once. */
    public synchronized final CountdownTimer start() {
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    /** Called every interval with the time left in ms. */
    public abstract void onTick(long millisUntilFinished);

    /** Called when the time is up. */
    public abstract void onFinish();
}
