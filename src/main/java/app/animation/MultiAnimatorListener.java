/*
 * Animator listener whose behaviour is picked by an int kind set at construction, with the
 * affected object held as an untyped target. Only kind 2, a transient bottom bar, does real work:
 * when its animation starts, it fades the bar's message text, and the action view if visible, from
 * fully opaque to transparent over 180 ms. The other kinds either return at once or fall back to
 * the adapter's empty callbacks.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import android.view.ViewGroup;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
  /**
   * Selects the branch in each callback: 0, 1, 2 and 3 have their own cases, and any other value
   * takes the default.
   */
  public final int kind;
  /**
   * Only the kind 2 branch reads this, casting it to BaseTransientBottomBar.
   */
  public final Object target;

  // Always creates the snackbar listener; the int argument is ignored.
  public MultiAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int ignoredKind) {
    this.kind = 2;
    this.target = baseTransientBottomBar;
  }

  /**
   * The caller must pair kind with a target of the matching type; a mismatch only fails when a
   * casting branch runs.
   */
  public MultiAnimatorListener(int kind, Object object) {
    this.kind = kind;
    this.target = object;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    switch (this.kind) {
      default: {
        super.onAnimationEnd(animator);
        return;
      }
      case 2: {
        // The bar's onViewShown is package-private in Material.
        return;
      }
      case 1: {
        // The progress indicator's animator delegate is package-private in Material.
        super.onAnimationEnd(animator);
        return;
      }
      // Kind 0 falls out of the switch and ends without calling the adapter.
      case 0: 
    }
    // The behaviour's currentAnimator is private in Material.
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    super.onAnimationRepeat(animator);
    switch (this.kind) {
      default: {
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
      case 3: {
        // The clear-text end icon delegate is package-private in Material.
        return;
      }
      case 2: {
        // Assumes the bar's view is a ViewGroup whose first child is a SnackbarContentLayout;
        // otherwise the cast throws ClassCastException.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) ((BaseTransientBottomBar) this.target).getView()).getChildAt(0);
        // Alpha is reset to 1 first so the fade starts fully opaque, even if an earlier animation
        // left the view part-faded.
        contentLayout.getMessageView().setAlpha(1.0f);
        ViewPropertyAnimator viewPropertyAnimator = contentLayout.getMessageView().animate().alpha(0.0f).setDuration(180L).setStartDelay(0L);
        viewPropertyAnimator.start();
        // 0 is View.VISIBLE, so an action view that is GONE or INVISIBLE is left untouched.
        if (contentLayout.getActionView().getVisibility() == 0) {
          contentLayout.getActionView().setAlpha(1.0f);
          contentLayout.getActionView().animate().alpha(0.0f).setDuration(180L).setStartDelay(0L).start();
          return;
        }
        return;
      }
    }
  }
}
