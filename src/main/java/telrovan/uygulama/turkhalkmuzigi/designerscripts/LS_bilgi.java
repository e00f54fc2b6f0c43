/*
 * Places the information screen's views by setting each one's left, top, width and height as
 * fractions of the layout's width and height. The fractions are in pairs: a start edge and an end
 * edge, with the size taken as their difference.
 */
package telrovan.uygulama.turkhalkmuzigi.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bilgi{


public static void LS_general(BA ba, View parent, LayoutValues LV, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception {
 // The scaling runs first, so the bounds set below replace whatever bounds it produced.
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
// A missing key makes views.get return null and the .vw access throw a NullPointerException, which
// leaves the method. The same holds for every lookup in these layout files.
views.get("label1").vw.setLeft((int)((0.02*width)));
// The width is the right edge minus the left edge. For width 1000 that is 940 - 20 = 920 px, so
// label1 ends at 940.
views.get("label1").vw.setWidth((int)((0.94*width)-((0.02*width))));
views.get("label1").vw.setTop((int)((0.01*height)));
views.get("label1").vw.setHeight((int)((0.35*height)-((0.01*height))));
views.get("panel1").vw.setLeft((int)((0.02*width)));
views.get("panel1").vw.setWidth((int)((0.98*width)-((0.02*width))));
views.get("panel1").vw.setTop((int)((0.24*height)));
views.get("panel1").vw.setHeight((int)((0.6*height)-((0.24*height))));
views.get("imageview1").vw.setLeft((int)((0.02*width)));
views.get("imageview1").vw.setWidth((int)((0.98*width)-((0.02*width))));
views.get("imageview1").vw.setTop((int)((0.03*height)));
views.get("imageview1").vw.setHeight((int)((0.23*height)-((0.03*height))));
// The five buttons share one column from 15% to 85% of the width. Read by top edge they stack from
// the bottom upwards: button6 at 0.53, button4 at 0.62, button5 at 0.72, button1 at 0.82 and
// button3 at 0.92. The (int) casts truncate, so for height 1280, 0.92*height gives 1177.6, which
// becomes 1177.
views.get("button3").vw.setLeft((int)((0.15*width)));
views.get("button3").vw.setWidth((int)((0.85*width)-((0.15*width))));
views.get("button3").vw.setTop((int)((0.92*height)));
views.get("button3").vw.setHeight((int)((0.99*height)-((0.92*height))));
views.get("button1").vw.setLeft((int)((0.15*width)));
views.get("button1").vw.setWidth((int)((0.85*width)-((0.15*width))));
views.get("button1").vw.setTop((int)((0.82*height)));
views.get("button1").vw.setHeight((int)((0.9*height)-((0.82*height))));
views.get("button5").vw.setLeft((int)((0.15*width)));
views.get("button5").vw.setWidth((int)((0.85*width)-((0.15*width))));
views.get("button5").vw.setTop((int)((0.72*height)));
views.get("button5").vw.setHeight((int)((0.8*height)-((0.72*height))));
views.get("button4").vw.setLeft((int)((0.15*width)));
views.get("button4").vw.setWidth((int)((0.85*width)-((0.15*width))));
views.get("button4").vw.setTop((int)((0.62*height)));
views.get("button4").vw.setHeight((int)((0.7*height)-((0.62*height))));
views.get("button6").vw.setLeft((int)((0.15*width)));
views.get("button6").vw.setWidth((int)((0.85*width)-((0.15*width))));
views.get("button6").vw.setTop((int)((0.53*height)));
views.get("button6").vw.setHeight((int)((0.62*height)-((0.53*height))));

}
}
