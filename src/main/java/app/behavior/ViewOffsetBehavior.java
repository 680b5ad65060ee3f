/*
 * Base behavior that lays out its child, records the child's top and left in a RingBuffer helper,
 * and reapplies the stored offset (`mask`) after every layout, so an offset survives relayout. An
 * offset requested before the first layout is held in pendingOffset and applied on that layout.
 */
package app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.layout.RingBuffer;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

  public RingBuffer offsetHelper;

  public int pendingOffset = 0;

  public ViewOffsetBehavior() {}

  public ViewOffsetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    // Let the child be laid out first
    layoutChild(parent, child, layoutDirection);

    if (offsetHelper == null) {
      RingBuffer helper = new RingBuffer();
      // The helper is bound to this child once, and later layouts reuse it.
      helper.data = child;
      offsetHelper = helper;
    }
    RingBuffer helper = offsetHelper;
    View view = (View) helper.data;
    // The post-layout top and left are recorded on each pass before applyOffsets reapplies the
    // offset.
    helper.start = view.getTop();
    helper.end = view.getLeft();
    offsetHelper.applyOffsets();

    // Now offset, if we need to
    if (pendingOffset != 0) {
      RingBuffer pending = offsetHelper;
      if (pending.mask != pendingOffset) {
        pending.mask = pendingOffset;
        pending.applyOffsets();
      }
      // Cleared so the pending offset is applied only once; a pending value of 0 is never applied.
      pendingOffset = 0;
    }

    return true;
  }

  public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    // Let the parent lay it out by default
    parent.onLayoutChild(child, layoutDirection);
  }

  public final int getTopAndBottomOffset() {
    // Returns 0 before the first layout creates the helper.
    return offsetHelper != null ? offsetHelper.mask : 0;
  }

  public int getCurrentOffset() { return getTopAndBottomOffset(); }
}
