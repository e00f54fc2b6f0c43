// Stand-in for the B4A runtime's LayoutValues (written for this project): the screen's size in
// pixels and its scale (pixels per dip).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;
}
