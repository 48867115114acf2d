/*
 * Implements all four AnimatorListener callbacks as empty methods, so a subclass overrides just
 * the ones it needs, such as onAnimationEnd.
 */
package com.tortevex.common.ui.workout;

import android.animation.Animator;

/** An Animator listener that does nothing, for overriding only the callbacks needed. */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
