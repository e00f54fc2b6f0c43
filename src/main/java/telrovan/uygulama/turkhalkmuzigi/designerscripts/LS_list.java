/*
 * Sets the bounds of two views by percentages of the given width and height, after auto-scaling.
 * imageview1 spans 2% to 98% across and 3% to 23% down; list_panel spans 4% to 96% across and 25%
 * to 90% down, so the list sits below the image. Each size is the far edge minus the start,
 * computed in doubles and then cast to int.
 */
package telrovan.uygulama.turkhalkmuzigi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_list {	

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lw,
            java.util.Map<?,?> userValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int width, int height, float scale) throws Exception{

		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 // The explicit bounds below run after this call, so for these two views they replace
		 // whatever the scaling produced.
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);

//ImageView1.Left=2%x
map.get("imageview1").vw.setLeft((int)((2d / 100 * width)));
//ImageView1.Width=98%x-ImageView1.Left
map.get("imageview1").vw.setWidth((int)((98d / 100 * width)-(2d / 100 * width)));
//ImageView1.Top=3%y
map.get("imageview1").vw.setTop((int)((3d / 100 * height)));
//ImageView1.Height=23%y-ImageView1.Top
map.get("imageview1").vw.setHeight((int)((23d / 100 * height)-(3d / 100 * height)));
//list_panel.Left=4%x
map.get("list_panel").vw.setLeft((int)((4d / 100 * width)));
//list_panel.Width=96%x-list_panel.Left
map.get("list_panel").vw.setWidth((int)((96d / 100 * width)-(4d / 100 * width)));
//list_panel.Top=25%y
map.get("list_panel").vw.setTop((int)((25d / 100 * height)));
//list_panel.Height=90%y-list_panel.Top
map.get("list_panel").vw.setHeight((int)((90d / 100 * height)-(25d / 100 * height)));
}

}
