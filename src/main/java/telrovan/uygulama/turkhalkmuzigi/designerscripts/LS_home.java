/*
 * Lays out the home screen. A header image sits on top and a container fills 25% to 98% of the
 * height. Three equally tall rows sit inside it, and each row has an icon and a label. Every bound
 * is a fraction of the width and height passed in.
 */
package telrovan.uygulama.turkhalkmuzigi.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_home{


public static void LS_general(BA ba, View parent, LayoutValues LV, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft((int)((0.02*width)));
views.get("imageview1").vw.setWidth((int)((0.98*width)-((0.02*width))));
views.get("imageview1").vw.setTop((int)((0.03*height)));
views.get("imageview1").vw.setHeight((int)((0.23*height)-((0.03*height))));
// The container leaves a 4% margin on each side. It starts just below the header image, which ends
// at 23% of the height.
views.get("panel_logo").vw.setLeft((int)((0.04*width)));
views.get("panel_logo").vw.setWidth((int)((0.96*width)-((0.04*width))));
views.get("panel_logo").vw.setTop((int)((0.25*height)));
views.get("panel_logo").vw.setHeight((int)((0.98*height)-((0.25*height))));
// Each row is 15% of the height tall, and a 2% gap separates one row from the next: i1 spans
// 0.35–0.50, i2 spans 0.52–0.67 and i3 spans 0.69–0.84. For height 1000, i1 gets top 350 and
// height 150.
views.get("i1").vw.setLeft((int)((0.06*width)));
views.get("i1").vw.setWidth((int)((0.94*width)-((0.06*width))));
views.get("i1").vw.setTop((int)((0.35*height)));
views.get("i1").vw.setHeight((int)((0.5*height)-((0.35*height))));
// Each icon and label uses the same small offsets from 0.02 to 0.13 of the height, near the top
// edge of the full layout. They line up with their rows only if each is placed inside its row's
// view. For width 1000, ic1 gets left 20 and width 280.
views.get("ic1").vw.setLeft((int)((0.02*width)));
views.get("ic1").vw.setWidth((int)((0.3*width)-((0.02*width))));
views.get("ic1").vw.setTop((int)((0.02*height)));
views.get("ic1").vw.setHeight((int)((0.13*height)-((0.02*height))));
views.get("lb1").vw.setLeft((int)((0.3*width)));
// Every label starts at 30% of the width, but the right edges differ: 0.8 for lb1, 0.74 for lb2
// and 0.7 for lb3. So for width 1000 their widths are 500, 440 and 400.
views.get("lb1").vw.setWidth((int)((0.8*width)-((0.3*width))));
views.get("lb1").vw.setTop((int)((0.02*height)));
views.get("lb1").vw.setHeight((int)((0.13*height)-((0.02*height))));
views.get("i2").vw.setLeft((int)((0.06*width)));
views.get("i2").vw.setWidth((int)((0.94*width)-((0.06*width))));
views.get("i2").vw.setTop((int)((0.52*height)));
views.get("i2").vw.setHeight((int)((0.67*height)-((0.52*height))));
views.get("ic2").vw.setLeft((int)((0.02*width)));
views.get("ic2").vw.setWidth((int)((0.3*width)-((0.02*width))));
views.get("ic2").vw.setTop((int)((0.02*height)));
views.get("ic2").vw.setHeight((int)((0.13*height)-((0.02*height))));
views.get("lb2").vw.setLeft((int)((0.3*width)));
views.get("lb2").vw.setWidth((int)((0.74*width)-((0.3*width))));
views.get("lb2").vw.setTop((int)((0.02*height)));
views.get("lb2").vw.setHeight((int)((0.13*height)-((0.02*height))));
views.get("i3").vw.setLeft((int)((0.06*width)));
views.get("i3").vw.setWidth((int)((0.94*width)-((0.06*width))));
views.get("i3").vw.setTop((int)((0.69*height)));
views.get("i3").vw.setHeight((int)((0.84*height)-((0.69*height))));
views.get("ic3").vw.setLeft((int)((0.02*width)));
views.get("ic3").vw.setWidth((int)((0.3*width)-((0.02*width))));
views.get("ic3").vw.setTop((int)((0.02*height)));
views.get("ic3").vw.setHeight((int)((0.13*height)-((0.02*height))));
views.get("lb3").vw.setLeft((int)((0.3*width)));
views.get("lb3").vw.setWidth((int)((0.7*width)-((0.3*width))));
views.get("lb3").vw.setTop((int)((0.02*height)));
views.get("lb3").vw.setHeight((int)((0.13*height)-((0.02*height))));

}
}
