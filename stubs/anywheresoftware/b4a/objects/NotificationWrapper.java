// Stand-in for the B4A runtime's NotificationWrapper (written for this project): builds a real
// notification on a channel of the given importance; a tap on it opens the given activity.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Keeps the settings and builds a new notification on every getObject call, registering first a
 * channel whose id joins the importance with the vibrate and sound flags (importance 2, vibrate
 * on, sound off gives channel_2v); each notification built is ongoing.
 */
public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private int importance, icon;
	private boolean vibrate = true, sound = true;
	private CharSequence title, body;
	private PendingIntent contentIntent;

	public void Initialize2(int importance) {
		this.importance = importance;
	}

	public void setIcon(String name) {
		icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		this.title = title;
		this.body = body;
		Intent in = new Intent(ba.context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contentIntent = PendingIntent.getActivity(ba.context, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public Notification getObject() {
		Context c = BA.applicationContext;
		String id = "channel_" + importance + (vibrate ? "v" : "") + (sound ? "s" : "");
		NotificationChannel channel = new NotificationChannel(id, c.getPackageName(), importance);
		channel.enableVibration(vibrate);
		if (!sound)
			channel.setSound(null, null);
		((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
		return new Notification.Builder(c, id).setSmallIcon(icon).setContentTitle(title).setContentText(body)
				.setContentIntent(contentIntent).setOngoing(true).build();
	}
}
