// Stand-in for the AXWaveAnimation library's AXLineWaveView (written for this project): line waves
// whose states are added by id; a tap raises <eventname>_click with the view as sender.
package com.aghajari.axwaveanimation;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AXLineWaveView extends AXWaveView {
	@Override
	public void Initialize(final BA ba, final String eventName) {
		super.Initialize(ba, eventName);
		getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, eventName.toLowerCase(BA.cul) + "_click", v);
			}
		});
	}

	public void AddState(int id, Object state) {
		getObject().states.put(id, (AXWeavingState.State) state);
	}

	public void setMaxAlpha(int alpha) {
		getObject().maxAlpha = alpha;
		getObject().invalidate();
	}

	public void setMainWaveEnabled(boolean enabled) {
		getObject().mainWave = enabled;
		getObject().invalidate();
	}
}
