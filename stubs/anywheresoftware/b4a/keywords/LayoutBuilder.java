// Stand-in for the B4A runtime's LayoutBuilder (written for this project). A layout is a JSON file
// in the assets, <name>.json: a list of views, each with its name, type, designer bounds in dips
// (l, t, w, h, for a 320 x 480 screen) and optional text, size, color, textColor, font, image,
// center, visible, event and child views. LoadLayout builds them, binds each to the module's field
// _<name> and runs the designer script LS_<name>.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	/** The layout name of every view that a layout built. */
	public static Map<View, String> names = new WeakHashMap<View, String>();

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Grows every view by the scale rate's share of how much larger the screen is than 320 x 480. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double s = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * s));
			v.vw.setTop((int) (v.vw.getTop() * s));
			v.vw.setWidth((int) (v.vw.getWidth() * s));
			v.vw.setHeight((int) (v.vw.getHeight() * s));
		}
	}

	public static void loadLayout(String name, ViewGroup parent, BA ba) throws Exception {
		InputStream in = Common.File.OpenInput(Common.File.getDirAssets(), name + ".json");
		JSONArray views = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		add(parent, views, ba, map);
		int width = parent.getLayoutParams() != null && parent.getLayoutParams().width > 0 ? parent.getLayoutParams().width : parent.getWidth();
		int height = parent.getLayoutParams() != null && parent.getLayoutParams().height > 0 ? parent.getLayoutParams().height : parent.getHeight();
		for (Method m : Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name).getMethods())
			if (m.getName().equals("LS_general"))
				m.invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), map, width, height, BALayout.getDeviceScale());
	}

	private static void add(ViewGroup parent, JSONArray views, BA ba, Map<String, ViewWrapperAndAnchor> map) throws Exception {
		float scale = BALayout.getDeviceScale();
		for (int i = 0; i < views.length(); i++) {
			JSONObject j = views.getJSONObject(i);
			String name = j.getString("name"), event = j.optString("event", name);
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + name.toLowerCase(BA.cul));
			} catch (NoSuchFieldException e) {
				// a view that the module does not declare is built but not bound
			}
			// every load makes new views, so a layout loaded again (a list row) gets views of its own
			Object o = field == null ? newWrapper(j.getString("type")) : field.getType().getDeclaredConstructor().newInstance();
			ViewWrapper<?> vw = o instanceof ViewWrapper ? (ViewWrapper<?>) o : new PanelWrapper();
			if (o instanceof ViewWrapper)
				vw.Initialize(ba, event);
			else {
				vw.Initialize(ba, "");
				o.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, ba.activity, event);
			}
			if (field != null)
				field.set(ba.activity, o);
			View v = (View) vw.getObject();
			parent.addView(v, new BALayout.LayoutParams((int) (j.optInt("l") * scale), (int) (j.optInt("t") * scale),
					(int) (j.optInt("w") * scale), (int) (j.optInt("h") * scale)));
			style(vw, j);
			names.put(v, name);
			map.put(name.toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
			if (!(o instanceof ViewWrapper))
				o.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
						.invoke(o, v, new LabelWrapper(), new anywheresoftware.b4a.objects.collections.Map());
			if (j.has("views"))
				add((ViewGroup) v, j.getJSONArray("views"), ba, map);
		}
	}

	private static ViewWrapper<?> newWrapper(String type) {
		switch (type) {
		case "Label": return new LabelWrapper();
		case "Button": return new ButtonWrapper();
		case "ImageView": return new ImageViewWrapper();
		case "ScrollView": return new ScrollViewWrapper();
		default: return new PanelWrapper();
		}
	}

	private static void style(ViewWrapper<?> vw, JSONObject j) throws Exception {
		View v = (View) vw.getObject();
		if (j.has("color"))
			v.setBackgroundColor(Color.parseColor(j.getString("color")));
		v.setVisibility(j.optBoolean("visible", true) ? View.VISIBLE : View.INVISIBLE);
		if (vw instanceof TextViewWrapper) {
			android.widget.TextView tv = (android.widget.TextView) v;
			tv.setText(j.optString("text"));
			tv.setTextSize(j.optInt("size", 14));
			if (j.has("textColor"))
				tv.setTextColor(Color.parseColor(j.getString("textColor")));
			if (j.has("font"))
				tv.setTypeface(Typeface.createFromAsset(BA.applicationContext.getAssets(), j.getString("font")));
			if (j.optBoolean("center", vw instanceof ButtonWrapper))
				tv.setGravity(Gravity.CENTER);
			else
				tv.setGravity(Gravity.CENTER_VERTICAL);
		}
		if (j.has("image"))
			((ImageViewWrapper) vw).setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), j.getString("image")).getObject());
	}
}
