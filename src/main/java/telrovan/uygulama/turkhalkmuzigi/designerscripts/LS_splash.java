/*
 * Centres the splash view: its width is 60% and its height 85% of the given width, so its shape
 * does not change with height, and its left and top come from those sizes.
 */
package telrovan.uygulama.turkhalkmuzigi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_splash {	

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lw,
            java.util.Map<?,?> userValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int width, int height, float scale) throws Exception{

		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 // Size must be set before position, because left and top read back the width and height
		 // just assigned. For example, 1000 by 1600 gives 600 by 850, left 500 - 300 = 200, and
		 // top 800 - 425 = 375.
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
		
//Splash.Width=60%x
map.get("splash").vw.setWidth((int)((60d / 100 * width)));
//Splash.Height=85%x
map.get("splash").vw.setHeight((int)((85d / 100 * width)));
//Splash.left=50%x-(Splash.Width/2)
map.get("splash").vw.setLeft((int)((50d / 100 * width)-(map.get("splash").vw.getWidth()/2)));
//Splash.Top=50%y-(Splash.Height/2)
map.get("splash").vw.setTop((int)((50d / 100 * height)-(map.get("splash").vw.getHeight()/2)));
}

}
