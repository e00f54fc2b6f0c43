// Stand-in for the AXWaveAnimation library's AXLineWeavingState (written for this project).
package com.aghajari.axwaveanimation;

import android.graphics.Shader;

public class AXLineWeavingState extends AXWeavingState {
	public void Initialize3(int id, Shader shader) {
		setObject(new State(id, shader));
	}
}
