/* A compile-only stand-in of AppCompat's AppCompatDelegateImpl for this build: the library class and the
   status-guard fields that the copy in app/bridge/CallbackAdapter reads are package-private or private in
   appcompat, so that copy reads them here. Nothing in the app creates one. */
package appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class CompatDelegate {
    public Context context;
    public View actionModeView;
    public ViewGroup subDecor;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect tempRect1;
    public Rect tempRect2;
}
