// Stand-in for B4A's AdMob library (written for this project; ad services are not rebuilt here): the
// banner is a plain placeholder view, the interstitial a placeholder dialog, and MobileAds is ready
// at once.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		TextView tv = new TextView(ba.context);
		tv.setBackgroundColor(0xFFDDDDDD);
		tv.setTextColor(0xFF333333);
		tv.setGravity(Gravity.CENTER);
		setObject(tv);
	}

	public void LoadAd() {
		getObject().setText("Reklam");
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** The placeholder ad is ready once the main thread has gone round. */
		public void LoadAd(BA ba) {
			BA.handler.post(new Runnable() {
				public void run() {
					ready = true;
				}
			});
		}

		public boolean getReady() {
			return ready;
		}

		/** Shows the placeholder; its closing raises <eventname>_adclosed. */
		public void Show(BA ba) {
			ready = false;
			AlertDialog ad = new AlertDialog.Builder(ba.activity).setTitle("Reklam").setMessage("Reklam").create();
			ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					InterstitialAdWrapper.this.ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_adclosed");
				}
			});
			ad.show();
		}
	}

	public static class MobileAdsWrapper {
		/** Returns the object for which mobileads_ready is raised next. */
		public Object Initialize(final BA ba) {
			final Object sender = new Object();
			ba.raiseEventFromUI(sender, "mobileads_ready");
			return sender;
		}
	}
}
