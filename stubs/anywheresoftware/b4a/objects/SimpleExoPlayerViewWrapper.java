// Stand-in for B4A's ExoPlayer view wrapper (written for this project): a plain dark panel, as there
// is no video and no on-screen controller here; the controller settings are kept.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<View> {
	private int controllerTimeout = 5000;
	private boolean useController = true;

	@Override
	protected View createView(Context context) {
		View v = new View(context);
		v.setBackgroundColor(0xFF202020);
		return v;
	}

	public void setControllerTimeout(int milliseconds) {
		controllerTimeout = milliseconds;
	}

	public void setUseController(boolean use) {
		useController = use;
	}
}
