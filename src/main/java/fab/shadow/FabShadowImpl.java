package fab.shadow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Elevation handling for a {@link FloatingActionButton} based on state list animators.
 */
public final class FabShadowImpl extends d_2 {
	
	@Override
	public final void f() {
		j();
		throw null;
	}
	
	/**
	 * Only API 21 sets elevation here, by state; pressed takes priority over focused or hovered,
	 * and a disabled button gets no elevation at all.
	 */
	@Override
	public final void g(int[] stateSet) {
		if(Build.VERSION.SDK_INT == 21) {
			if(r.isEnabled()) {
				r.setElevation(d);
				
				if(r.isPressed()) {
					r.setTranslationZ(f);
				}
				else if(r.isFocused() || r.isHovered()) {
					r.setTranslationZ(e);
				}
				else {
					r.setTranslationZ(0);
				}
			}
			else {
				r.setElevation(0f);
				r.setTranslationZ(0);
			}
		}
	}
	
	@Override
	public final void e() {}
	
	@Override
	public final void h(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
		if(Build.VERSION.SDK_INT == 21) {
			// API 21 applies the elevation in g() when the drawable state is refreshed
			r.refreshDrawableState();
		}
		else {
			// A StateListAnimator runs the first state spec that matches, so the order of these
			// addState calls sets their priority.
			StateListAnimator stateListAnimator = new StateListAnimator();
			
			// Only this first state uses pressedTranslationZ; the next three share
			// hoveredFocusedTranslationZ.
			AnimatorSet set = createElevationAnimator(elevation, pressedTranslationZ);
			stateListAnimator
			.addState(d_2.x, set);
			
			set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
			stateListAnimator.addState(d_2.y, set);
			
			set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
			stateListAnimator.addState(d_2.z, set);
			
			set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
			stateListAnimator.addState(d_2.A, set);
			
			set = new AnimatorSet();
			List<Animator> animators = new ArrayList<>();
			animators.add(
			ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0));

			// On API 22 to 24 an extra 100 ms step animates translationZ to its current value
			// first, so this state takes 200 ms there instead of 100 ms.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				animators.add(
					ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, r.getTranslationZ())
						.setDuration(100));
			}

			animators.add(
				ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, 0f).setDuration(100));

			// Played in order: elevation jumps, then translationZ moves.
			set.playSequentially(
				animators.toArray(new Animator[0]));
			
			set.setInterpolator(d_2.w);
			stateListAnimator.addState(d_2.B, set);
			
			// The last state drops both elevation and translationZ to 0.
			set = createElevationAnimator(0, 0);
			stateListAnimator.addState(d_2.C, set);
			
			r.setStateListAnimator(stateListAnimator);
		}
		
		if(shouldAddPadding()) {
			j();
			throw null;
		}
	}
	
	@Override
	public final float c() {
		return r.getElevation();
	}
	
	/**
	 * Padding is the same on all four sides. Example: with b set and a size dimension of -40, each
	 * side gets 20; otherwise it is 0.
	 */
	@Override
	public final void d(Rect rect) {
		if(((FloatingActionButton.b_2) s).this$0.n) {
			super.d(rect);
		}
		else {
			int minPadding = 0;
			if(b && r.getSizeDimension() < 0) {
				minPadding = (0 - r.getSizeDimension()) / 2;
			}
			rect.set(minPadding, minPadding, minPadding, minPadding);
		}
	}
	
	/**
	 * Elevation changes at once (duration 0), while translationZ animates over 100 ms.
	 */
	public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
		AnimatorSet result = new AnimatorSet();
		
		result.play(
			ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0))
			
			.with(
			ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, translationZ).setDuration(100));
		
		result.setInterpolator(d_2.w);
		
		return result;
	}
	
	/**
	 * True under the same two conditions that choose the padding branches in d().
	 */
	public final boolean shouldAddPadding() {
		return ((FloatingActionButton.b_2) s).this$0.n || (b && r.getSizeDimension() < 0);
	}
	
	public FabShadowImpl(FloatingActionButton view, FloatingActionButton.b_2 shadowViewDelegate) {
		super(view, shadowViewDelegate);
	}
}
