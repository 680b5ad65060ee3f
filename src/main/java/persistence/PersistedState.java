/*
 * Keeps one value across restarts in a SharedPreferences file of its own, under the key "state",
 * in its coder's string form. The constructor starts from defaultValue and decodes the stored
 * string if there is one; otherwise restore() asks the declaration supplier and, when persist is
 * set, saves the result. Each instance also builds a StateAction that points back at it.
 */
package persistence;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public class PersistedState<T> {

	public final StateAction stateAction;
	public final Coder<T> coder;
	public final Function1<T, Unit> transform;
	public final SharedPreferences prefs;
	public T value;
	public final Function0<T> declaration;
	public final boolean persist;
	public final T defaultValue;

	public PersistedState(
			String name,
			StateDeclaration<T> stateDeclaration,
			Context context,
			Coder<T> coder,
			Function0<? extends T> declaration,
			T defaultValue,
			Function1<? super T, Unit> transform,
			DeclarationHandle handle,
			boolean persist) {
		Intrinsics.checkNotNullParameter(stateDeclaration, "declaration");
		Intrinsics.checkNotNullParameter(coder, "coder");

		this.coder = coder;
		this.declaration = (Function0<T>) declaration;
		this.defaultValue = defaultValue;
		this.transform = (Function1<T, Unit>) transform;
		this.persist = persist;

		this.stateAction = new StateAction(handle, stateDeclaration, this);
		// File name is the package name, ".AudioService." and name, so package a.b with name eq
		// uses a.b.AudioService.eq.
		this.prefs = context.getSharedPreferences(context.getPackageName() + ".AudioService." + name, Context.MODE_PRIVATE);

		this.value = defaultValue;

		String data;
		try {
			data = this.prefs.getString("state", null);
		} catch (Throwable e) {
			e.printStackTrace();
			data = null;
		}

		if (data != null) {
			try {
				// On a decode failure the trace is printed and value keeps defaultValue.
				this.value = coder.decode(data);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			restore();
		}
	}

	public final void restore() {
		T state;
		int persist = 0;

		try {
			state = this.declaration.invoke();
			persist = 1;
		} catch (Throwable e) {
			e.printStackTrace();
			state = null;
		}

		// A null result or an exception from the supplier leaves value unchanged and saves
		// nothing.
		if (state == null) {
			return;
		}

		this.value = state;
		if (persist != 0 && this.persist) {
			save();
		}
	}

	public final void save() {
		try {
			this.prefs.edit().putString("state", this.coder.encode(this.value)).apply();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public PersistedState() {
		throw null;
	}
}
