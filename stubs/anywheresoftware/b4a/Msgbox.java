// Stand-in for the B4A runtime's Msgbox (written for this project). Only asynchronous dialogs
// (XUI.MsgboxAsync) exist here, so there is never a modal message box to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean addToWaitingList) {
	}
}
