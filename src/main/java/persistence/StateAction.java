/*
 * Sends a PersistedState's current value out as a message: it encodes the value with the altKey
 * coder and hands it to the effectsListener of the handle's RecordingSettings target, addressed by
 * the declaration's tag and altKey's tag.
 */
package persistence;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import recording.RecordingSettings;

public final class StateAction extends Action {
	public final StateDeclaration stateDeclaration;
	public final PersistedState persistedState;

	public StateAction(DeclarationHandle handle,
					   StateDeclaration stateDeclaration,
					   PersistedState persistedState) {
		super(handle);
		this.stateDeclaration = stateDeclaration;
		this.persistedState = persistedState;
	}

	@Override
	public final void run() throws JSONException {
		TaggedBase.TaggedDeclaration altKey = stateDeclaration.altKey;
		Object value = persistedState.value;
		Intrinsics.checkNotNullParameter(altKey, "declaration");
		DeclarationHandle handle = this.handle;
		handle.getClass();
		// Encoding failures reach run's caller as JSONException.
		String payload = altKey.coder.encode(value);
		// altKey was created by stateDeclaration, so its owner tag is the declaration's tag
		int ownerTag = stateDeclaration.tag;
		// Throws ClassCastException unless the target is a RecordingSettings.
		RecordingSettings client = (RecordingSettings) handle.declaration.target;
		Intrinsics.checkNotNullParameter(client, "this$0");
		// With declaration tag 7, onMessage receives (7, 101, payload), 101 being altKey's tag
		// 0x65.
		client.effectsListener.onMessage(ownerTag, altKey.tag, payload);
	}
}
