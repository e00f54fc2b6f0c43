// Stand-in for the B4A runtime's B4XViewWrapper (written for this project): only its XUI part is used.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

public class B4XViewWrapper {
	public static class XUI {
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE, DialogResponse_Cancel = -3;

		/** Shows an AlertDialog with an OK button; its closing raises msgbox_result for the returned dialog. */
		public Object MsgboxAsync(final BA ba, CharSequence message, CharSequence title) {
			final int[] result = {DialogResponse_Cancel};
			final AlertDialog dialog = new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity).setTitle(title).setMessage(message)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							result[0] = DialogResponse_Positive;
						}
					}).create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					ba.raiseEvent2(dialog, true, "msgbox_result", false, result[0]);
				}
			});
			dialog.show();
			return dialog;
		}
	}
}
