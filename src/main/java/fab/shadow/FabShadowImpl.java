/*
 * Drives the shadow of a FloatingActionButton through elevation and translationZ. On API 21,
 * onDrawableStateChanged sets both values by hand from the current pressed, focused, hovered and
 * enabled state. On other versions, onElevationsChanged builds a StateListAnimator that has one
 * AnimatorSet per state set and installs it on the view. Both paths then pass padding to the
 * shadow delegate. getPadding computes that padding and shouldAddPadding decides whether it is
 * needed. The public fields are never assigned in this class, so callers must set them before the
 * API 21 path or getPadding reads them.
 */
package fab.shadow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.animation.TimeInterpolator;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Elevation handling for a {@link FloatingActionButton} based on state list animators.
 */
public final class FabShadowImpl {
	// Members of Material's FloatingActionButtonImpl, which is package-private: this copy keeps
	// its own.
	static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
	/**
	 * Keys for the StateListAnimator, which picks the first added set that matches the view's
	 * state, so the order in which onElevationsChanged adds them decides priority.
	 */
	static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
	static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
	static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
	static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
	static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
	/**
	 * An empty set matches every state, so it acts as the catch-all, for example for a disabled
	 * view, and has to be added last.
	 */
	static final int[] EMPTY_STATE_SET = new int[0];

	public final FloatingActionButton view;
	public final ShadowViewDelegate shadowViewDelegate;
	public boolean ensureMinTouchTargetSize;
	/**
	 * Resting elevation; together with the two translationZ fields below it is read only on the
	 * API 21 path, while getPadding reads pressedTranslationZ on all versions.
	 */
	public float elevation;
	public float hoveredFocusedTranslationZ;
	public float pressedTranslationZ;

	public final void onCompatShadowChanged() {
		updatePadding();
	}

	/** Hands the padding to the shadow delegate. */
	public final void updatePadding() {
		Rect rect = new Rect();
		getPadding(rect);
		shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
	}
	
	public final void onDrawableStateChanged(int[] stateSet) {
		// Only API 21 reacts here and the stateSet argument is ignored in favour of the view's own
		// flags; on other versions this method does nothing and the animator handles state
		// changes.
		if(Build.VERSION.SDK_INT == 21) {
			if(view.isEnabled()) {
				view.setElevation(elevation);
				
				// Pressed takes priority over focused or hovered, the same order the animator uses
				// on other versions.
				if(view.isPressed()) {
					view.setTranslationZ(pressedTranslationZ);
				}
				else if(view.isFocused() || view.isHovered()) {
					view.setTranslationZ(hoveredFocusedTranslationZ);
				}
				else {
					view.setTranslationZ(0);
				}
			}
			else {
				// When the view is disabled, both values drop to 0 and no shadow is drawn.
				view.setElevation(0f);
				view.setTranslationZ(0);
			}
		}
	}
	
	public final void jumpDrawableToCurrentState() {}
	
	/**
	 * The parameters feed only the animators; the API 21 path and getPadding use the fields
	 * instead, so the two must agree.
	 */
	public final void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
		if(Build.VERSION.SDK_INT == 21) {
			// API 21 applies the elevation in onDrawableStateChanged() when the drawable state is refreshed
			view.refreshDrawableState();
		}
		else {
			// A new animator is built on every call and replaces whatever animator the view had
			// when it is set at the end.
			StateListAnimator stateListAnimator = new StateListAnimator();
			
			AnimatorSet set = createElevationAnimator(elevation, pressedTranslationZ);
			stateListAnimator
			.addState(PRESSED_ENABLED_STATE_SET, set);
			
			set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
			stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, set);
			
			set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
			stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, set);
			
			set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
			stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, set);
			
			// Enabled but idle: elevation snaps to its value at once, then translationZ returns to
			// 0 over 100 ms.
			set = new AnimatorSet();
			List<Animator> animators = new ArrayList<>();
			animators.add(
			ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

			// On API 22 to 24 an extra 100 ms step first animates translationZ to the value read
			// now, when the animator is built, so the drop to 0 starts 100 ms later.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				animators.add(
					ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
						.setDuration(100));
			}

			animators.add(
				ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));

			set.playSequentially(
				animators.toArray(new Animator[0]));
			
			set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
			stateListAnimator.addState(ENABLED_STATE_SET, set);
			
			// Any state not matched above, such as disabled, sends both values to 0.
			set = createElevationAnimator(0, 0);
			stateListAnimator.addState(EMPTY_STATE_SET, set);
			
			view.setStateListAnimator(stateListAnimator);
		}
		
		// If neither padding condition holds, the delegate is not called at all.
		if(shouldAddPadding()) {
			updatePadding();
		}
	}
	
	public final float getElevation() {
		return view.getElevation();
	}
	
	/**
	 * Padding is the same on all four sides. Example: with ensureMinTouchTargetSize set and a size
	 * dimension of -40, each side gets 20; otherwise it is 0.
	 */
	public final void getPadding(Rect rect) {
		if(shadowViewDelegate.isCompatPaddingEnabled()) {
			// The shadow around the button: its largest elevation.
			int shadow = (int) Math.ceil(getElevation() + pressedTranslationZ);
			rect.set(shadow, shadow, shadow, shadow);
		}
		else {
			int minPadding = 0;
			// The custom size must be negative; a zero or positive size leaves the padding at 0
			// even when ensureMinTouchTargetSize is set.
			if(ensureMinTouchTargetSize && view.getCustomSize() < 0) {
				minPadding = (0 - view.getCustomSize()) / 2;
			}
			rect.set(minPadding, minPadding, minPadding, minPadding);
		}
	}
	
	public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
		AnimatorSet result = new AnimatorSet();
		
		// Elevation jumps at once (duration 0) while translationZ animates over 100 ms. Both start
		// together, and the interpolator set on the AnimatorSet applies to both children.
		result.play(
			ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
			
			.with(
			ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
		
		result.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
		
		return result;
	}
	
	/**
	 * True under the same two conditions that choose the padding branches in getPadding().
	 */
	public final boolean shouldAddPadding() {
		return shadowViewDelegate.isCompatPaddingEnabled() || (ensureMinTouchTargetSize && view.getCustomSize() < 0);
	}
	
	public FabShadowImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
		this.view = view;
		this.shadowViewDelegate = shadowViewDelegate;
	}
}
