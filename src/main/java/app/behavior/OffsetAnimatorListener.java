/*
 * Forwards each animated value of a ValueAnimator to setInterpolation on the
 * MaterialShapeDrawable. The animator must produce Float values, or the cast throws.
 */
package app.behavior;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener{
    public final MaterialShapeDrawable offsetTarget;

    public OffsetAnimatorListener(MaterialShapeDrawable offsetTarget) {
        this.offsetTarget = offsetTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        offsetTarget.setInterpolation(value);
    }
}
