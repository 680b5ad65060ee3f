package persistence;

import connection.Declaration;

public final class DeclarationHandle {
    /**
     * StateAction casts this declaration's target to RecordingSettings.
     */
    public final Declaration declaration;

    public DeclarationHandle(Declaration declaration) {
        this.declaration = declaration;
    }
}
