package params;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import core.Option;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import persistence.StateDeclaration;

/**
 * One of a list of options, as radio buttons. The default is checked until the service reports a
 * value; a value that is not among the options checks nothing.
 */
public final class ChoiceItem extends ParamItem {
    public final List<Option> options;
    public Object value;
    public RadioGroup group;
    /** Set while a reported value is checked: the group tells of the old button too, which does not go out. */
    private boolean checking;

    public ChoiceItem(StateDeclaration declaration, Object defaultValue, List options) {
        super(declaration);
        this.options = options;
        this.value = defaultValue;
    }

    @Override
    public View createView(Context context, Function1<Object, Unit> send) {
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(options.get(i).label);
            group.addView(button);
        }
        this.group = group;
        check();
        group.setOnCheckedChangeListener((g, checkedId) -> {
            int index = g.indexOfChild(g.findViewById(checkedId));
            if (index >= 0 && !checking && !options.get(index).value.equals(value)) {
                value = options.get(index).value;
                send.invoke(value);
            }
        });
        return group;
    }

    @Override
    public void set(Object value) {
        this.value = value;
        checking = true;
        check();
        checking = false;
    }

    private void check() {
        if (group == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).value.equals(value)) {
                group.check(group.getChildAt(i).getId());
                return;
            }
        }
        group.clearCheck();
    }
}
