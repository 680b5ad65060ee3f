/*
 * Handles dragging and flinging of a header view in a CoordinatorLayout. onInterceptTouchEvent
 * decides whether to take the gesture. onTouchEvent moves the header on each move and, on release,
 * starts an OverScroller fling that FlingRunnable steps once per animation frame. Every move goes
 * through setHeaderTopBottomOffset, which writes the offset into offsetHelper from
 * ViewOffsetBehavior, or into pendingOffset when the view has not been laid out. Subclasses enable
 * dragging through canDragView, which returns false here, and set the ranges through
 * getMaxDragOffset and getScrollRangeForDragFling.
 */
package app.behavior;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import app.layout.RingBuffer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderBehavior<T extends View> extends ViewOffsetBehavior<T> {

  /**
   * -1 means no pointer is tracked, the same value as MotionEvent.INVALID_POINTER_ID.
   */
  public int activePointerId = -1;
  public int lastTouchY;
  /**
   * Stays -1 until the first intercept call reads the scaled touch slop.
   */
  public int touchSlop = -1;
  public VelocityTracker velocityTracker;
  public boolean isBeingDragged;
  public OverScroller scroller;

  public HeaderBehavior() {}

  public HeaderBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onInterceptTouchEvent(CoordinatorLayout parent, T child, MotionEvent ev) {
    if (touchSlop < 0) {
      touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }

    // Shortcut since we've already intercepted
    if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
      if (activePointerId == -1) {
        return false;
      }
      int pointerIndex = ev.findPointerIndex(activePointerId);
      if (pointerIndex == -1) {
        return false;
      }
      final int y = (int) ev.getY(pointerIndex);
      final int yDiff = Math.abs(y - lastTouchY);
      // A move is taken over only once it travels more than the slop from the last recorded y.
      if (yDiff > touchSlop) {
        lastTouchY = y;
        return true;
      }
    }

    // Reset the active pointer ID if needed
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      activePointerId = MotionEvent.INVALID_POINTER_ID;

      final int x = (int) ev.getX();
      final int y = (int) ev.getY();
      // A drag starts only when canDragView allows it and the down event lies inside the child;
      // with the default canDragView this never happens.
      isBeingDragged = canDragView(child) && parent.isPointInChildBounds(child, x, y);

      if (isBeingDragged) {
        lastTouchY = y;
        activePointerId = ev.getPointerId(0);
        if (velocityTracker == null) {
          velocityTracker = VelocityTracker.obtain();
        }

        // Stop a fling that is still running
        if (scroller != null && !scroller.isFinished()) {
          scroller.abortAnimation();
          // Intercepting the down that stops a running fling keeps that touch from reaching the
          // child.
          return true;
        }
      }
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    return false;
  }

  @Override
  public final boolean onTouchEvent(CoordinatorLayout parent, T child, MotionEvent ev) {
    boolean hasScrolling = false;

      switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_UP:
        if (velocityTracker != null) {
          velocityTracker.addMovement(ev);
          // A unit of 1000 gives the velocity in pixels per second.
          velocityTracker.computeCurrentVelocity(1000);
          float yvel = velocityTracker.getYVelocity(activePointerId);
          int maxDragOffset = getScrollRangeForDragFling(child);

          // Fling it!
          int flingTop = -maxDragOffset;
          // Cancels any earlier fling runnable so two cannot step the scroller at once.
          if (flingRunnable != null) {
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
          }
          if (scroller == null) {
            scroller = new OverScroller(child.getContext());
          }
          // The fling is bounded to [-getScrollRangeForDragFling, 0], e.g. [-200, 0] for a 200 px
          // view.
          scroller.fling(
              0,
              getTopAndBottomOffset(),
              0,
              Math.round(yvel),
              0,
              0,
              flingTop,
              0);

          // When the scroller finishes at once, such as with zero velocity, the fling is reported
          // finished immediately.
          if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, child);
            ViewCompat.postOnAnimation(child, flingRunnable);
          }
          else {
            onFlingFinished(parent, child);
          }
          hasScrolling = true;
        }
        // fall through
      case MotionEvent.ACTION_CANCEL:
        isBeingDragged = false;
        activePointerId = -1;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // Switches tracking to pointer index 1 when index 0 lifted, otherwise to index 0.
        final int pointerIndex = (ev.getActionIndex() == 0) ? 1 : 0;
        activePointerId = ev.getPointerId(pointerIndex);
        // Adding 0.5f before truncation rounds the y position.
        lastTouchY = (int) (ev.getY(pointerIndex) + 0.5f);
        break;
      case MotionEvent.ACTION_MOVE:
        final int activePointerIndex = ev.findPointerIndex(activePointerId);
        if (activePointerIndex == -1) {
          return false;
        }

        final int y = (int) ev.getY(activePointerIndex);
        // dy is positive when the finger moves up, e.g. last 500 and now 480 give dy 20, so the
        // offset decreases by 20.
        int dy = lastTouchY - y;
        lastTouchY = y;

        // Drag range is [getMaxDragOffset, 0], which is [-height, 0] by default.
        int minOffset = getMaxDragOffset(child);
        int maxOffset = 0;
        setHeaderTopBottomOffset(parent, child, getCurrentOffset() - dy, minOffset, maxOffset);
        break;
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    // Consumes the event while dragging or once a fling has started.
    return isBeingDragged || hasScrolling;
  }

  public void onFlingFinished(CoordinatorLayout parent, T layout) {
    // no-op
  }

  public int setHeaderTopBottomOffset(
      CoordinatorLayout parent, T header, int newOffset, int minOffset, int maxOffset) {
    final int curOffset = getTopAndBottomOffset();

    // Only moves when a range exists and the current offset lies within it. The fling passes
    // MIN_VALUE and MAX_VALUE, so any current offset passes the check.
    if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
      // If we have some scrolling range, and we're currently within the min and max
      // offsets, calculate a new offset
      newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);

      // Returns the distance moved, e.g. current -50 and new -80 return 30.
      if (curOffset != newOffset) {
        RingBuffer helper = offsetHelper;
        if (helper != null) {
          // applyOffsets runs only when the stored offset actually changes.
          if (helper.mask != newOffset) {
            helper.mask = newOffset;
            helper.applyOffsets();
          }
        } else {
          // Not laid out yet, apply on the next layout
          pendingOffset = newOffset;
        }
        // Return how far the header moved
        return curOffset - newOffset;
      }
    }

    // 0 means the header did not move.
    return 0;
  }

  public boolean canDragView(T view) {
    return false;
  }

  public int getMaxDragOffset(T view) {
    return -view.getHeight();
  }

  public int getScrollRangeForDragFling(T view) {
    return view.getHeight();
  }

  public FlingRunnable flingRunnable;

  public final class FlingRunnable implements Runnable {
    public final CoordinatorLayout parent;
    public final T view;

    public FlingRunnable(CoordinatorLayout parent, T layout) {
      this.parent = parent;
      this.view = layout;
    }

    @Override
    public final void run() {
      if (view != null && scroller != null) {
        if (scroller.computeScrollOffset()) {
          // The bounds passed here are unbounded, so only the limits given to scroller.fling
          // constrain the offset.
          setHeaderTopBottomOffset(parent, view, scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
          // Post ourselves so that we run on the next animation
          ViewCompat.postOnAnimation(view, this);
        }
        else {
          onFlingFinished(parent, view);
        }
      }
    }
  }
}
