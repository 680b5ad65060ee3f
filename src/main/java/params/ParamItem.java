package params;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import persistence.StateDeclaration;

/**
 * One setting of a form: the declaration its value belongs to, and the control that shows it. A
 * value the user picks goes to send; a value the service reports comes in through set and does
 * not go back out.
 */
public abstract class ParamItem implements ParamSlot.Setter {
    public final StateDeclaration declaration;

    protected ParamItem(StateDeclaration declaration) {
        this.declaration = declaration;
    }

    public abstract View createView(Context context, Function1<Object, Unit> send);
}
