// Stand-in for the AXWaveAnimation library's AXWaveView (written for this project): a view that draws
// waves, painted with the shader of its current state. States are added by id; a state that was not
// added has no shader and draws grey.
package com.aghajari.axwaveanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.SparseArray;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AXWaveView extends ViewWrapper<AXWaveView.Waves> {
	public static class Waves extends View {
		final SparseArray<AXWeavingState.State> states = new SparseArray<AXWeavingState.State>();
		int current = 1, maxAlpha = 255;
		boolean mainWave = true;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Waves(Context context) {
			super(context);
		}

		AXWeavingState.State state() {
			AXWeavingState.State s = states.get(current);
			return s != null ? s : new AXWeavingState.State(current, null);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int w = getWidth(), h = getHeight();
			paint.setShader(state().shader);
			paint.setColor(0xFF888888);
			paint.setAlpha(maxAlpha);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
			for (int wave = mainWave ? 0 : 1; wave < 3; wave++) {
				Path p = new Path();
				for (int x = 0; x <= w; x += 4) {
					// Nothing here advances over time, so each draw yields the same still curves
					// for a given size, where the library's waves move.
					double y = h / 2.0 + h / (3.0 + wave) * Math.sin(x * (2 + wave) * Math.PI / Math.max(w, 1) + wave);
					if (x == 0)
						p.moveTo(x, (float) y);
					else
						p.lineTo(x, (float) y);
				}
				canvas.drawPath(p, paint);
			}
		}
	}

	@Override
	protected Waves createView(Context context) {
		return new Waves(context);
	}

	public void Initialize(BA ba) {
		Initialize(ba, "");
	}

	public Shader CreateRadialShader(float radius, int centerColor, int edgeColor) {
		return new RadialGradient(radius, radius, radius, centerColor, edgeColor, Shader.TileMode.MIRROR);
	}

	public Object getCurrentState() {
		return getObject().state();
	}

	/**
	 * The new state shows at the next draw with no blend from the old state's shader, unlike the
	 * library's animated change of state.
	 */
	public void SetState(int id) {
		getObject().current = id;
		getObject().invalidate();
	}
}
