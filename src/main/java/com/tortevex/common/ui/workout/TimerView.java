/*
 * Shows a countdown as "m:ss" text over a TimerProgressView. setDuration stores the total time,
 * and setRemaining updates both the text and the progress ring, with progress computed as
 * remaining divided by that total, so the duration has to be set before progress is drawn from a
 * time. setProgressFraction skips that division. setState recolours the text and the ring together
 * for each timer phase, and onSizeChanged keeps the ring square.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.tortevex.common.R;

public class TimerView extends FrameLayout {
    private TimerProgressView mProgressBar;
    private TextView mTextView;
    private long mDuration;

    public TimerView(Context context) {
        super(context);
        init();
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_timer, this, true);
        mProgressBar = findViewById(R.id.progressBar);
        mTextView = findViewById(R.id.time);
    }

    private CharSequence getSecondsText(long time) {
        // Partial seconds round up: 61001 ms gives 62 s, then 1 minute and 2 seconds, shown as
        // "1:02"; exactly 59000 ms shows "0:59".
        int seconds = (int) Math.ceil(time / 1000f);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        // Pads seconds to two digits; minutes are not padded.
        String s = seconds < 10 ? "0" + seconds : seconds + "";
        String m = minutes + ":";
        Spannable span = new SpannableString(m + s);
        // Only the minutes and the colon get the light typeface; the seconds keep the text view's
        // own font.
        span.setSpan(new TypefaceSpan("sans-serif-light"), 0, m.length(), 0);
        return span;
    }

    public void setRemaining(long time) {
        setText(time);
        setProgress(time);
    }

    public void setText(long time) {
        mTextView.setText(getSecondsText(time));
    }

    public void setProgress(long time) {
        // Fraction of the total still left, for example 15000 / 60000 = 0.25.
        mProgressBar.setProgress((float) time / mDuration);
    }

    public void setProgressFraction(float fraction) {
        mProgressBar.setProgress(fraction);
    }

    public void setState(State s) {
        int color;
        switch (s) {
            // CHARGING falls through to share PLAYING's primary colour, and CHANGE_SIDES likewise
            // shares GET_READY's accent colour.
            case CHARGING:
            case PLAYING:
                color = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme());
                mTextView.setTextColor(color);
                mProgressBar.setColor(color);
                break;
            case PAUSED:
                color = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryLight, getContext().getTheme());
                mTextView.setTextColor(color);
                mProgressBar.setColor(color);
                break;
            case CHANGE_SIDES:
            case GET_READY:
                color = ResourcesCompat.getColor(getResources(), R.color.colorAccent, getContext().getTheme());
                mTextView.setTextColor(color);
                mProgressBar.setColor(color);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LayoutParams lp = (LayoutParams) mProgressBar.getLayoutParams();
        // The ring takes the smaller side, so a 300×200 view gives a 200×200 ring.
        lp.width = lp.height = Math.min(h, w);
        mProgressBar.setLayoutParams(lp);
    }

    public void setDuration(long duration) {
        // The denominator setProgress divides by.
        mDuration = duration;
    }

    public enum State {CHARGING, PLAYING, PAUSED, CHANGE_SIDES, GET_READY}
}
