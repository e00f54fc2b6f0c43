// Stand-in for the B4A runtime's ServiceHelper (written for this project): foreground notifications of
// a service, and StarterHelper, which holds back every activity and service start until the starter
// service has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing to prepare: the stand-in keeps no per-process service state. */
	public static void init() {
	}

	/** The stand-in has no automatic foreground mode: a service is in the foreground only through StartForeground. */
	public void StopAutomaticForeground() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();
		private static ArrayList<BA> waitingServices = new ArrayList<BA>();

		/** Starts the starter service unless it has been created; true once it has. */
		private static boolean starter(Context context) {
			if (!starterCreated)
				context.startService(new Intent().setClassName(context, context.getPackageName() + ".starter"));
			return starterCreated;
		}

		public static boolean startFromActivity(Activity activity, BA processBA, final Runnable waitForLayout, boolean isStarter) {
			if (starter(activity))
				return true;
			addWaitForLayout(new Runnable() {
				public void run() {
					removeWaitForLayout();
					waitForLayout.run();
				}
			});
			return false;
		}

		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			return starter(processBA.context);
		}

		/** Handles the start now, or once the starter has been created; the calls waiting for the service follow it. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated) {
				waitingServices.add(processBA);
				return false;
			}
			handleStart.run();
			processBA.postWaitingCalls();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout.add(r);
		}

		/** Each waiting start removes itself as it runs; they run in the order they were added. */
		public static void removeWaitForLayout() {
			waitForLayout.remove(0);
		}

		/** Called by the starter at the end of its creation: the waiting starts go on. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : new ArrayList<Runnable>(waitForLayout))
				BA.handler.post(r);
			for (BA ba : waitingServices)
				ba.postWaitingCalls();
			waitingServices.clear();
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(inner != null ? inner : intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
