/*
 * After auto-scaling, sets each named view in map to fractions of the given width and height. From
 * top to bottom: a header image; a row with label4, fav and panel3; label1; a gif viewer; the
 * overlapping panel1, pp and player view; and a bottom strip of panel2 with three buttons and
 * linewaveview. Each Left or Top is a percentage, and each Width or Height is a far edge minus
 * that start, cast to int after double arithmetic.
 */
package telrovan.uygulama.turkhalkmuzigi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_radyo3 {	

	/**
	 * Each percentage is computed as d / 100 * width (or height) and truncated, and the start and
	 * the size are truncated separately. With a width of 1080, ImageView1.Left is 21.6, giving 21,
	 * and its 96% width is 1036.8, giving 1036, so its right edge lands at 1057, one pixel short
	 * of 98%x (1058.4). If a name is missing from map, map.get returns null and the following .vw
	 * throws NullPointerException, which stops the layout part-way.
	 */
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lw,
            java.util.Map<?,?> userValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int width, int height, float scale) throws Exception{

		 // The scale rate must be set before scaleAll applies it; the explicit bounds that follow
		 // then replace the scaled ones for each view named below.
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 // Where the script refers to another view, as in pp.Left=panel1.Left or Button3 copying
		 // button2, the referenced expression is repeated as a constant rather than read back.
		 // Editing panel1's or button2's lines therefore leaves pp, SimpleExoPlayerView1, Button3,
		 // Button1 and Linewaveview unchanged. Button1.Left is 0%x minus 4%x: with a width of 1000
		 // it is -40 and its width is 250 + 40 = 290, so its right edge sits at 25%x. Button2 and
		 // Button3 run to 102%x, past the right edge, and pp reaches 3%y lower than panel1.
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
//ImageView1.Left=2%x
map.get("imageview1").vw.setLeft((int)((2d / 100 * width)));
//ImageView1.Width=98%x-ImageView1.Left
map.get("imageview1").vw.setWidth((int)((98d / 100 * width)-(2d / 100 * width)));
//ImageView1.Top=3%y
map.get("imageview1").vw.setTop((int)((3d / 100 * height)));
//ImageView1.Height=23%y-ImageView1.Top
map.get("imageview1").vw.setHeight((int)((23d / 100 * height)-(3d / 100 * height)));
//Label4.left=27%x
map.get("label4").vw.setLeft((int)((27d / 100 * width)));
//Label4.Width=81%x-Label4.Left
map.get("label4").vw.setWidth((int)((81d / 100 * width)-(27d / 100 * width)));
//Label4.Top=26%y
map.get("label4").vw.setTop((int)((26d / 100 * height)));
//Label4.Height=31%y-Label4.Top
map.get("label4").vw.setHeight((int)((31d / 100 * height)-(26d / 100 * height)));
//fav.Left=82%x
map.get("fav").vw.setLeft((int)((82d / 100 * width)));
//fav.Width=98%x-fav.left
map.get("fav").vw.setWidth((int)((98d / 100 * width)-(82d / 100 * width)));
//fav.Top=24.5%y
map.get("fav").vw.setTop((int)((24.5d / 100 * height)));
//fav.Height=32.5%y-fav.Top
map.get("fav").vw.setHeight((int)((32.5d / 100 * height)-(24.5d / 100 * height)));
//ImageView2.Left=0.5%x
map.get("imageview2").vw.setLeft((int)((0.5d / 100 * width)));
//ImageView2.Width=12.9%x-ImageView2.Left
map.get("imageview2").vw.setWidth((int)((12.9d / 100 * width)-(0.5d / 100 * width)));
//ImageView2.Top=0.4%y
map.get("imageview2").vw.setTop((int)((0.4d / 100 * height)));
//ImageView2.Height=6.6%y-ImageView2.Top
map.get("imageview2").vw.setHeight((int)((6.6d / 100 * height)-(0.4d / 100 * height)));
//Panel3.Left=11.3%x
map.get("panel3").vw.setLeft((int)((11.3d / 100 * width)));
//Panel3.Width=24.7%x-Panel3.Left
map.get("panel3").vw.setWidth((int)((24.7d / 100 * width)-(11.3d / 100 * width)));
//Panel3.Top=24.8%y
map.get("panel3").vw.setTop((int)((24.8d / 100 * height)));
//Panel3.Height=31.7%y-Panel3.Top
map.get("panel3").vw.setHeight((int)((31.7d / 100 * height)-(24.8d / 100 * height)));
//Label1.Left=4%x
map.get("label1").vw.setLeft((int)((4d / 100 * width)));
//Label1.Width=96%x-Label1.Left
map.get("label1").vw.setWidth((int)((96d / 100 * width)-(4d / 100 * width)));
//Label1.Top=33%y
map.get("label1").vw.setTop((int)((33d / 100 * height)));
//Label1.Height=39%y-Label1.Top
map.get("label1").vw.setHeight((int)((39d / 100 * height)-(33d / 100 * height)));
//GifViewer1.Left=12%x
map.get("gifviewer1").vw.setLeft((int)((12d / 100 * width)));
//GifViewer1.Width=88%x-GifViewer1.Left
map.get("gifviewer1").vw.setWidth((int)((88d / 100 * width)-(12d / 100 * width)));
//GifViewer1.Top=41%y
map.get("gifviewer1").vw.setTop((int)((41d / 100 * height)));
//GifViewer1.Height=59%y-GifViewer1.Top
map.get("gifviewer1").vw.setHeight((int)((59d / 100 * height)-(41d / 100 * height)));
//panel1.Left=0%x
map.get("panel1").vw.setLeft((int)((0d / 100 * width)));
//panel1.Width=100%x-panel1.Left
map.get("panel1").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
//panel1.Top=39.5%y
map.get("panel1").vw.setTop((int)((39.5d / 100 * height)));
//panel1.Height=73%y-panel1.Top
map.get("panel1").vw.setHeight((int)((73d / 100 * height)-(39.5d / 100 * height)));
//pp.Left=panel1.Left
map.get("pp").vw.setLeft((int)((0d / 100 * width)));
//pp.Width=panel1.Width
map.get("pp").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
//pp.Top=panel1.Top
map.get("pp").vw.setTop((int)((39.5d / 100 * height)));
//pp.Height=76%y-panel1.Top
map.get("pp").vw.setHeight((int)((76d / 100 * height)-(39.5d / 100 * height)));
//SimpleExoPlayerView1.Left=panel1.Left
map.get("simpleexoplayerview1").vw.setLeft((int)((0d / 100 * width)));
//SimpleExoPlayerView1.Width=panel1.Width
map.get("simpleexoplayerview1").vw.setWidth((int)((100d / 100 * width)-(0d / 100 * width)));
//SimpleExoPlayerView1.Top=50%y
map.get("simpleexoplayerview1").vw.setTop((int)((50d / 100 * height)));
//SimpleExoPlayerView1.Height=73%y-SimpleExoPlayerView1.Top
map.get("simpleexoplayerview1").vw.setHeight((int)((73d / 100 * height)-(50d / 100 * height)));
//panel2.Left=5%x
map.get("panel2").vw.setLeft((int)((5d / 100 * width)));
//panel2.Width=95%x-panel2.Left
map.get("panel2").vw.setWidth((int)((95d / 100 * width)-(5d / 100 * width)));
//panel2.Top=77%y
map.get("panel2").vw.setTop((int)((77d / 100 * height)));
//panel2.Height=90%y-panel2.Top
map.get("panel2").vw.setHeight((int)((90d / 100 * height)-(77d / 100 * height)));
//Button2.Left=75%x
map.get("button2").vw.setLeft((int)((75d / 100 * width)));
//Button2.Width=102%x-button2.Left
map.get("button2").vw.setWidth((int)((102d / 100 * width)-(75d / 100 * width)));
//Button2.Top=79.7%y
map.get("button2").vw.setTop((int)((79.7d / 100 * height)));
//Button2.Height=86.3%y-button2.Top
map.get("button2").vw.setHeight((int)((86.3d / 100 * height)-(79.7d / 100 * height)));
//Button3.Left=button2.Left
map.get("button3").vw.setLeft((int)((75d / 100 * width)));
//Button3.Width=button2.Width
map.get("button3").vw.setWidth((int)((102d / 100 * width)-(75d / 100 * width)));
//Button3.Top=button2.Top
map.get("button3").vw.setTop((int)((79.7d / 100 * height)));
//Button3.Height=button2.Height
map.get("button3").vw.setHeight((int)((86.3d / 100 * height)-(79.7d / 100 * height)));
//Button1.Left=0%x-Label1.Left
map.get("button1").vw.setLeft((int)((0d / 100 * width)-(4d / 100 * width)));
//Button1.Width=25%x-button1.Left
map.get("button1").vw.setWidth((int)((25d / 100 * width)-((0d / 100 * width)-(4d / 100 * width))));
//Button1.Top=button2.Top
map.get("button1").vw.setTop((int)((79.7d / 100 * height)));
//Button1.Height=button2.Height
map.get("button1").vw.setHeight((int)((86.3d / 100 * height)-(79.7d / 100 * height)));
//Linewaveview.Left=panel2.Left
map.get("linewaveview").vw.setLeft((int)((5d / 100 * width)));
//Linewaveview.Width=panel2.Width
map.get("linewaveview").vw.setWidth((int)((95d / 100 * width)-(5d / 100 * width)));
//Linewaveview.Top=80%y
map.get("linewaveview").vw.setTop((int)((80d / 100 * height)));
//Linewaveview.Height=90%y-Linewaveview.Top
map.get("linewaveview").vw.setHeight((int)((90d / 100 * height)-(80d / 100 * height)));
}

}
