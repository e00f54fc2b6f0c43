/*
 * Lays out the bookmarks screen: a header image, a list area below it, and a placeholder view
 * called "empty" that is centred on the screen and shifted slightly down.
 */
package telrovan.uygulama.turkhalkmuzigi.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bookmarks{


public static void LS_general(BA ba, View parent, LayoutValues LV, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
// Both the width and the height of "empty" come from the screen width, so its shape stays the same
// whatever the height. These two setters must run before left and top, which read them back.
views.get("empty").vw.setWidth((int)((0.78*width)));
views.get("empty").vw.setHeight((int)((0.7*width)));
// The view is centred horizontally. For width 1000 its width is 780, so left = 500 - 780/2 = 110.
// Note that getWidth()/2 is integer division.
views.get("empty").vw.setLeft((int)((0.5*width - views.get("empty").vw.getWidth() / 2)));
// The view is centred vertically and then moved down by 30 scaled units. For height 1600, width
// 1000 and Scale 2: 800 + 60 - 700/2 = 510.
views.get("empty").vw.setTop((int)((0.5*height +Scale * 30.0- views.get("empty").vw.getHeight() / 2)));
views.get("imageview1").vw.setLeft((int)((0.02*width)));
views.get("imageview1").vw.setWidth((int)((0.98*width)-((0.02*width))));
views.get("imageview1").vw.setTop((int)((0.03*height)));
views.get("imageview1").vw.setHeight((int)((0.23*height)-((0.03*height))));
views.get("list_panel").vw.setLeft((int)((0.04*width)));
views.get("list_panel").vw.setWidth((int)((0.96*width)-((0.04*width))));
views.get("list_panel").vw.setTop((int)((0.25*height)));
views.get("list_panel").vw.setHeight((int)((0.9*height)-((0.25*height))));

}
}
