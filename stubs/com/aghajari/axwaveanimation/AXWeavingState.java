// Stand-in for the AXWaveAnimation library's AXWeavingState (written for this project): wraps one
// state of a wave view, its id, its shader and its target point.
package com.aghajari.axwaveanimation;

import android.graphics.Shader;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AXWeavingState extends AbsObjectWrapper<AXWeavingState.State> {
	public static class State {
		final int id;
		final Shader shader;
		float targetX = 0.5f, targetY = 0.5f;

		State(int id, Shader shader) {
			this.id = id;
			this.shader = shader;
		}
	}

	public int getState() {
		return getObject().id;
	}

	public void setTargetX(float x) {
		getObject().targetX = x;
	}

	public void setTargetY(float y) {
		getObject().targetY = y;
	}
}
