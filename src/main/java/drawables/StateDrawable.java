/*
 * Shows one child drawable at a time, picked by matching the current state set against a per-child
 * state spec. StateDrawableState keeps those specs in stateSets, indexed like the container's
 * children, and indexOfMatch returns the first match; onStateChange passes that index to
 * selectDrawable. The drawable reads its specs through activeState, which setConstantState
 * assigns, so a state must be installed before any state change or mutate call.
 */
package drawables;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import android.graphics.drawable.DrawableContainer;

/**
 * A Drawable that can be used to swap between different Drawables
 * using the current state set.
 */
@SuppressLint("RestrictedAPI")
public class StateDrawable extends DrawableContainer {
    public boolean mutated;

    /**
     * Null after the no-argument constructor until setConstantState receives a StateDrawableState.
     */
    public StateDrawableState activeState;

    public DrawableContainerState createConstantState() {
        return createState();
    }

    @Override
    public void setConstantState(DrawableContainerState constantState) {
        super.setConstantState(constantState);

        // Any other state leaves activeState as it was.
        if (constantState instanceof StateDrawableState) {
            activeState = (StateDrawableState) constantState;
        }
    }

    public StateDrawableState createState() {
        return new StateDrawableState(activeState, this, null);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    /**
     * A BaseState that can be used with the StateDrawable.
     */
    public static class StateDrawableState extends DrawableContainerState {
        public int[][] stateSets;

        public StateDrawableState(StateDrawableState orig, StateDrawable owner, Resources res) {
            super(orig, owner, res);

            // Shares the original's array rather than copying it; mutate() separates the two.
            if (orig != null) {
                stateSets = orig.stateSets;
            } else {
                stateSets = new int[getChildren().length][];
            }
        }

        public void mutate() {
            int[][] sets = stateSets;
            int[][] copy = new int[sets.length][];

            // Clones each non-null spec so later edits no longer reach states built from the same
            // original; null slots stay null.
            for (int i = sets.length - 1; i >= 0; --i) {
                copy[i] = stateSets[i] != null ? stateSets[i].clone() : null;
            }

            stateSets = copy;
        }

        public final int indexOfMatch(int[] stateSet) {
            final int[][] sets = stateSets;
            final int N = getChildCount();
            for (int i = 0; i < N; i++) {
                if (StateSet.stateSetMatches(sets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Drawable newDrawable() {
            return new StateDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new StateDrawable(this, res);
        }
    }

    /**
     * Create a new StateDrawable with no children.
     */
    public StateDrawable() {
    }

    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        onStateChange(getState());
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);

        // First match wins: with specs {pressed} and {} and state {pressed, focused}, index 0 is
        // chosen; with state {focused}, the empty spec at index 1 matches.
        int idx = activeState.indexOfMatch(stateSet);
        if (idx < 0) {
            // Retries against the empty wildcard set; if that also fails, -1 goes on to
            // selectDrawable.
            idx = activeState.indexOfMatch(StateSet.WILD_CARD);
        }
        if (selectDrawable(idx)) {
            changed = true;
        }

        return changed;
    }

    @Override
    public Drawable mutate() {
        if (!mutated) {
            super.mutate();
            activeState.mutate();
            mutated = true;
        }
        return this;
    }

    public StateDrawable(
            StateDrawableState state,
            Resources res) {
        DrawableContainerState as = new StateDrawableState(state, this, res);
        setConstantState(as);

        // Relies on activeState set just above; selects the child for the current state at once.
        onStateChange(getState());
    }
}
