package params;

import java.util.ArrayList;
import java.util.List;

import persistence.TaggedBase;

/**
 * The settings items of one owner (the service channel whose settings they are): each binding
 * applies the values the service reports for its declaration.
 */
public final class ParamSlot {
    public final int tag;
    public final List<Binding> bindings = new ArrayList<>();

    public ParamSlot(int tag) {
        this.tag = tag;
    }

    public interface Setter {
        void set(Object value);
    }

    public static final class Binding {
        public final TaggedBase.TaggedDeclaration declaration;
        public final Setter setter;

        public Binding(TaggedBase.TaggedDeclaration declaration, Setter setter) {
            this.declaration = declaration;
            this.setter = setter;
        }
    }
}
