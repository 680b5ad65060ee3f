package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import q2.m_2;

/**
 * One listener serves several animations: kind picks how target is cast and handled, so a
 * mismatched kind and target fails with ClassCastException.
 */
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
  public final int kind;
  public final Object target;

  // Always creates the snackbar listener; the int argument is ignored.
  public MultiAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int ignoredKind) {
    this.kind = 2;
    this.target = baseTransientBottomBar;
  }

  public MultiAnimatorListener(int kind, Object object) {
    this.kind = kind;
    this.target = object;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Kinds 1, 2 and 3 return inside the switch and other kinds go to default; only kind 0 drops
    // out of the switch and sets d of the behaviour to null.
    switch (this.kind) {
      default: {
        super.onAnimationEnd(animator);
        return;
      }
      case 2: {
        ((BaseTransientBottomBar)this.target).c();
        return;
      }
      case 1: {
        m_2 indeterminateAnimatorDelegate = (m_2)this.target;
        super.onAnimationEnd(animator);
        // While j is set, repetition is restored to endless (-1 is ValueAnimator.INFINITE), and j
        // is cleared so this runs once per setting.
        if (indeterminateAnimatorDelegate.j) {
          indeterminateAnimatorDelegate.d.setRepeatCount(-1);
          indeterminateAnimatorDelegate.k.a();
          indeterminateAnimatorDelegate.j = false;
        }
        return;
      }
      case 0: 
    }
    ((HideBottomViewOnScrollBehavior)this.target).d = null;
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    super.onAnimationRepeat(animator);
    switch (this.kind) {
      default: {
        return;
      }
      case 1: {
        m_2 indeterminateAnimatorDelegate = (m_2)this.target;
        // g wraps around f.c; with a length of 4, g goes 3 -> 0.
        indeterminateAnimatorDelegate.g = (indeterminateAnimatorDelegate.g + 1) % indeterminateAnimatorDelegate.f.c.length;
        indeterminateAnimatorDelegate.h = true;
        return;
      }
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    switch (this.kind) {
      default: {
        super.onAnimationStart(animator);
        return;
      }
      // The end icon becomes visible when the animation starts, not when it ends.
      case 3: {
        ((com.google.android.material.textfield.a_2)this.target).a.setEndIconVisible(true);
        return;
      }
      case 2: {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout)((BaseTransientBottomBar)this.target).d;
        contentLayout.f.setAlpha(1.0f);
        ViewPropertyAnimator viewPropertyAnimator = contentLayout.f.animate().alpha(0.0f).setDuration(180L).setStartDelay(0L);
        viewPropertyAnimator.start();
        // 0 is View.VISIBLE; the second view fades over the same 180 ms only when it is shown.
        if (contentLayout.g.getVisibility() == 0) {
          contentLayout.g.setAlpha(1.0f);
          contentLayout.g.animate().alpha(0.0f).setDuration(180L).setStartDelay(0L).start();
          return;
        }
        return;
      }
    }
  }
}
