package app.behavior;

import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * Places a scrolling view below the AppBarLayout that findFirstDependency picks from its
 * dependencies.
 */
public abstract class AppBarScrollingBehavior extends ViewOffsetBehavior<View> {

  /** Pixels by which the child may overlap its header dependency. */
  public int overlap, childOffset;

  public AppBarScrollingBehavior() {
    // Distance between the child's top and the header's bottom after gravity, without the overlap
    // shift.
    childOffset = 0;
  }

  public AppBarScrollingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returns true only when it measured a match_parent or wrap_content child itself. Otherwise
   * CoordinatorLayout measures it.
   */
  @Override
  public final boolean onMeasureChild(
      CoordinatorLayout parent,
      View child,
      int parentWidthMeasureSpec,
      int widthUsed,
      int parentHeightMeasureSpec,
      int heightUsed) {
    ViewGroup.LayoutParams lp = child.getLayoutParams();
    if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT
        || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
      // If we're set to wrap_content or match_parent, we need CoordinatorLayout to do a measure
      // pass first
      List<View> dependencies = parent.getDependencies(child);
      AppBarLayout header = findFirstDependency(dependencies);
      if (header != null) {
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        if (availableHeight > 0) {
          if (ViewCompat.getFitsSystemWindows(header)) {
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
              availableHeight += parentInsets.getSystemWindowInsetTop() + parentInsets.getSystemWindowInsetBottom();
            }
          }
        } else {
          // If the measure spec doesn't specify a size, use the parent's height
          availableHeight = parent.getHeight();
        }

        // With the default overlap height equal to the header height, the child gets the full
        // height: 1000 + 150 - 150 = 1000.
        int height = availableHeight + this.getOverlapHeight(header) - header.getMeasuredHeight();
        int heightMode;
        // match_parent gets exactly the computed height, and wrap_content gets at most that
        // height.
        switch (lp.height) {
          case ViewGroup.LayoutParams.MATCH_PARENT:
            heightMode = View.MeasureSpec.EXACTLY;
            break;
          default:
            heightMode = View.MeasureSpec.AT_MOST;
            break;
        }
        parent.onMeasureChild(
            child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, heightMode), heightUsed);

        // The child has been measured here, so CoordinatorLayout must not measure it again
        return true;
      }
    }
    return false;
  }

  @Override
  public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    // Place the child below the header it depends on.
    AppBarLayout header = findFirstDependency(parent.getDependencies(child));
    int offsetChild = 0;
    if (header != null) {
      CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
      Rect available = childRect;
      // The area starts at the header's bottom and reaches the same distance past the parent's
      // bottom. For a header bottom of 150 and a parent height of 1000, that is 150 to 1150 before
      // padding and margins.
      available.set(
              parent.getPaddingLeft() + lp.leftMargin,
              header.getBottom() + lp.topMargin,
              parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
              parent.getHeight() + header.getBottom()
                      - parent.getPaddingBottom()
                      - lp.bottomMargin);

      final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
      if (parentInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
        // If the parent fits system windows but the child doesn't, offset the child
        // horizontally by the parent's insets
        available.left += parentInsets.getSystemWindowInsetLeft();
        available.right -= parentInsets.getSystemWindowInsetRight();
      }

      Rect out = outRect;
      final int absGravity = lp.gravity;
      // With no gravity set, the child is placed top-start in the area.
      GravityCompat.apply(
              absGravity != Gravity.NO_GRAVITY ? absGravity : DEFAULT_GRAVITY,
              child.getMeasuredWidth(),
              child.getMeasuredHeight(),
              available,
              out,
              layoutDirection);

      int childOverlap = 0;
      // The overlap is clamped to 0 through overlap. A ratio of 0.5 with overlap 40 gives 20, and
      // the default ratio of 1 gives the full overlap.
      if (this.overlap != 0) {
        float ratio = getOverlapRatioForOffset(header);
        int maxOverlap = this.overlap;
        childOverlap = MathUtils.clamp((int) (ratio * maxOverlap), 0, maxOverlap);
      }
      // Offset the child, pinning it to the bottom the header-dependency, maintaining
      // any vertical gravity, and overlapping sibling edges.
      child.layout(out.left, out.top - childOverlap, out.right, out.bottom - childOverlap);
      offsetChild = out.top - header.getBottom();
    }
    else  {
      // If we don't have a dependency, let super handle it
      parent.onLayoutChild(child, layoutDirection);
      // Without a header there is no offset to report.
      offsetChild = 0;
    }
    this.childOffset = offsetChild;
  }

  public abstract AppBarLayout findFirstDependency(List<View> views);

  private static final int DEFAULT_GRAVITY = Gravity.TOP | Gravity.START;

  public final Rect childRect = new Rect();

  public final Rect outRect = new Rect();

  /**
   * By default this cancels the header height in the measure above.
   */
  public int getOverlapHeight(View header) {
    return header.getMeasuredHeight();
  }

  public float getOverlapRatioForOffset(View header) {
    return 1f;
  }

}
