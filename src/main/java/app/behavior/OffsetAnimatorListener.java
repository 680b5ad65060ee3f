package app.behavior;

import android.animation.ValueAnimator;

import v2.g_2;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener{
    public final g_2 offsetTarget;

    public OffsetAnimatorListener(g_2 offsetTarget) {
        this.offsetTarget = offsetTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Assumes the animator produces Float values; any other type throws ClassCastException.
        float value = (Float) animation.getAnimatedValue();
        offsetTarget.l(value);
    }
}
