// Stand-in for the ParsParticlesDrawable library (written for this project): a view that draws its
// dots, at fixed random places, and a line between every two dots closer than the line distance.
// It draws one still frame; the frame delay is kept.
package com.ParsParticlesDrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Random;

public class ParsParticlesDrawable extends ViewWrapper<ParsParticlesDrawable.Dots> {
	public static class Dots extends View {
		int numDots = 10, dotColor = 0xFFFFFFFF, lineColor = 0xFFFFFFFF, frameDelay = 30;
		float lineDistance = 100, lineThickness = 1, minRadius = 2, maxRadius = 4;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Dots(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Seeding with the dot count puts the dots at the same places on each redraw for a
			// given count and size, while a new count moves them all; the library animates its
			// particles instead.
			Random r = new Random(numDots);
			float[] x = new float[numDots], y = new float[numDots], radius = new float[numDots];
			for (int i = 0; i < numDots; i++) {
				x[i] = r.nextFloat() * getWidth();
				y[i] = r.nextFloat() * getHeight();
				radius[i] = minRadius + r.nextFloat() * (maxRadius - minRadius);
			}
			paint.setColor(lineColor);
			paint.setStrokeWidth(lineThickness);
			for (int i = 0; i < numDots; i++)
				for (int j = i + 1; j < numDots; j++)
					if (Math.hypot(x[i] - x[j], y[i] - y[j]) < lineDistance)
						canvas.drawLine(x[i], y[i], x[j], y[j], paint);
			paint.setColor(dotColor);
			for (int i = 0; i < numDots; i++)
				canvas.drawCircle(x[i], y[i], radius[i], paint);
		}
	}

	@Override
	protected Dots createView(Context context) {
		return new Dots(context);
	}

	private Dots dots() {
		getObject().invalidate();
		return getObject();
	}

	public void setLineColor(int color) {
		dots().lineColor = color;
	}

	public void setLineDistance(float distance) {
		dots().lineDistance = distance;
	}

	public void setLineThickness(float thickness) {
		dots().lineThickness = thickness;
	}

	public void setNumDots(int count) {
		dots().numDots = count;
	}

	public void setDotColor(int color) {
		dots().dotColor = color;
	}

	public void setFrameDelay(int milliseconds) {
		dots().frameDelay = milliseconds;
	}

	public void setDotRadiusRange(float min, float max) {
		dots().minRadius = min;
		dots().maxRadius = max;
	}
}
