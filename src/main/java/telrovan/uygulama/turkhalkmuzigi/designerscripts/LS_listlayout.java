/*
 * Auto-scales the layout's views at rate 0.3 and sets no bounds by hand, leaving positions as the
 * scaling produced them.
 */
package telrovan.uygulama.turkhalkmuzigi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_listlayout {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lw,
            java.util.Map<?,?> userValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int width, int height, float scale) throws Exception{

		 // The rate has to be set before scaleAll, which applies it.
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
}
}
