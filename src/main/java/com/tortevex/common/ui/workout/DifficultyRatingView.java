/*
 * Builds a five-step difficulty picker from the view_difficulty_rating layout and reports the
 * chosen step as 1–5. init inflates the layout into this view and gives each radio button a
 * checked-change callback that reports its own number. Buttons 1, 3 and 5 also mirror their
 * checked state onto a matching label's selected state. setRating checks a button in code, which
 * runs the same callback, so a registered listener is told about programmatic changes as well.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortevex.common.R;

public class DifficultyRatingView extends FrameLayout {
    /**
     * May be null; every callback checks it before calling.
     */
    private OnRatingChangeListener mListener;

    public DifficultyRatingView(Context context) {
        super(context);
        init();
    }

    public DifficultyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setRating(int rating) {
        // Buttons are looked up on each call, ordered so that index rating − 1 holds the button
        // for that rating.
        RadioButton[] radioButtons = new RadioButton[]{findViewById(R.id.radio_1), findViewById(R.id.radio_2),
                findViewById(R.id.radio_3), findViewById(R.id.radio_4),
                findViewById(R.id.radio_5)};
        // Values outside 1–5, such as 0 or 6, are ignored and the current check stays as it is.
        if (rating >= 1 && rating <= 5) {
            // setRating(3) checks radioButtons[2], whose callback then calls onChange(3);
            // CompoundButton fires no callback if the button was already checked.
            radioButtons[rating - 1].setChecked(true);
        }
    }

    private void init() {
        // Attaching to this makes the inflated children reachable through this view's
        // findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.view_difficulty_rating, this, true);
        final RadioButton rb1 = findViewById(R.id.radio_1);
        RadioButton rb2 = findViewById(R.id.radio_2);
        final RadioButton rb3 = findViewById(R.id.radio_3);
        RadioButton rb4 = findViewById(R.id.radio_4);
        final RadioButton rb5 = findViewById(R.id.radio_5);

        // Only ratings 1, 3 and 5 have labels here; buttons 2 and 4 touch no label.
        final TextView label1 = findViewById(R.id.label_1);
        TextView label3 = findViewById(R.id.label_3);
        TextView label5 = findViewById(R.id.label_5);

        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label follows both checking and unchecking, while the listener hears only
                // checks.
                label1.setSelected(isChecked);
                if (isChecked && mListener != null) {
                    mListener.onChange(1);
                }
            }
        });
        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && mListener != null) {
                    mListener.onChange(2);
                }
            }
        });
        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                label3.setSelected(isChecked);
                if (isChecked && mListener != null) {
                    mListener.onChange(3);
                }
            }
        });
        rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && mListener != null) {
                    mListener.onChange(4);
                }
            }
        });
        rb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                label5.setSelected(isChecked);
                if (isChecked && mListener != null) {
                    mListener.onChange(5);
                }
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // A setRating call made before a listener is set notifies no one.
        mListener = listener;
    }

    public interface OnRatingChangeListener {
        void onChange(int rating);
    }
}
