package app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps a view's offset across layouts by reapplying the stored offset after each layout pass.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.c_2<V> {

  public X.c_2 offsetHelper;

  /**
   * An offset set before the first layout. It is applied and reset to 0 on the next layout, and 0
   * means none.
   */
  public int pendingOffset = 0;

  public ViewOffsetBehavior() {}

  public ViewOffsetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean h(CoordinatorLayout parent, V child, int layoutDirection) {
    // Let the child be laid out first
    layoutChild(parent, child, layoutDirection);

    if (offsetHelper == null) {
      X.c_2 helper = new X.c_2();
      helper.d = child;
      offsetHelper = helper;
    }
    X.c_2 helper = offsetHelper;
    View view = (View) helper.d;
    // Must run after layoutChild so the helper stores the new top and left.
    helper.a = view.getTop();
    helper.b = view.getLeft();
    offsetHelper.c();

    // Now offset, if we need to
    if (pendingOffset != 0) {
      X.c_2 pending = offsetHelper;
      if (pending.c != pendingOffset) {
        pending.c = pendingOffset;
        pending.c();
      }
      pendingOffset = 0;
    }

    return true;
  }

  public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    // Let the parent lay it out by default
    parent.q(child, layoutDirection);
  }

  public final int getTopAndBottomOffset() {
    // 0 until the first layout creates the helper.
    return offsetHelper != null ? offsetHelper.c : 0;
  }

  public int getCurrentOffset() { return getTopAndBottomOffset(); }
}
