/*
 * Tracks notification PendingIntents so that tapping a notification or one of its actions can be
 * turned back into a UserNotificationAction and dispatched. createPendingIntent tags each intent
 * with a random id and keeps that id in a static map. registerNotification later looks up the
 * notification's content, delete and button intents in that map and writes one JSON file per
 * matched id. When an activity starts with such an intent, handleIntentAction reads the id back,
 * loads the file through readAction and hands the rebuilt action to HookDispatcher. Intents not
 * created through createPendingIntent get no file.
 */
package abcd;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import com.raldavio.Raldavio;
import com.raldavio.api.UserNotification;
import com.raldavio.api.UserNotificationAction;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NotificationActions {
	/**
	 * Maps each generated id to its PendingIntent. It is filled by createPendingIntent and
	 * searched by findIntentId, and it lives only as long as the process, whereas the saved files
	 * stay on disk.
	 */
	private static final Map<Integer, PendingIntent> pendingIntents = new HashMap<Integer, PendingIntent>();

	public static PendingIntent createPendingIntent(Context context, int requestCode, Intent intent, int flags, Bundle options) {
		// Generate an identifier for this intent.
		int id = new Random().nextInt();
		// PendingIntent.FLAG_MUTABLE
		flags |= 0x2000000;
		// The id travels inside the intent so handleIntentAction can read it back when the
		// activity starts. It is added before the PendingIntent is built so that it is part of the
		// wrapped intent.
		intent.putExtra("RALDAVIO_INTENT_EXTRA", id);
		// Create the PendingIntent, with options from Jelly Bean on
		PendingIntent pi;
		if (options != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			pi = PendingIntent.getActivity(context, requestCode, intent, flags, options);
		} else {
			pi = PendingIntent.getActivity(context, requestCode, intent, flags);
		}

		pendingIntents.put(id, pi);
		Log2.log("Notifications", "Create PendingIntent " + id);

		return pi;
	}

	private static File notificationsDir() {
		return AppDirectories.getDirectory(Raldavio.getContext(), "notifications");
	}

	private static File actionFile(int id) {
		// The file name is the id in decimal, so a negative id such as -42 is stored as the file
		// "-42".
		return new File(notificationsDir(), id + "");
	}

	public static boolean handleIntentAction(Activity activity, Intent intent) {
		if (intent == null || intent.getExtras() == null) {
			return false;
		}

		// An intent without the extra yields -1; if no file of that name exists, readAction
		// returns null and the intent is reported as not handled.
		int id = intent.getExtras().getInt("RALDAVIO_INTENT_EXTRA", -1);
		UserNotificationAction action = readAction(activity, id);
		if (action != null) {
			Log2.log("Notifications", "Load action " + action.getName() + " for " + id);
			HookDispatcher.dispatchNotificationAction(action);
			return true;
		} else {
			return false;
		}
	}

	private static UserNotificationAction readAction(Activity activity, int actionId) {
		try {
			File file = actionFile(actionId);

			String name = null;
			String group = null;
			int id = 0;
			Map<String, String> extras = new HashMap<String, String>();

			// A missing file throws FileNotFoundException, which is an IOException, so unknown ids
			// fall through to the catch and return null.
			JsonReader js = new JsonReader(new FileReader(file));
			js.beginObject();
			while (js.hasNext()) {
				String key = js.nextName();

				if (key.equals("name")) {
					if (js.peek() == JsonToken.NULL) {
						js.nextNull();
					} else {
						name = js.nextString();
					}
				} else if (key.equals("id")) {
					id = (int)js.nextLong();
				} else if (key.equals("group")) {
					if (js.peek() == JsonToken.NULL) {
						js.nextNull();
					} else {
						group = js.nextString();
					}
				} else if (key.equals("extras")) {
					js.beginObject();
					while (js.hasNext()) {
						extras.put(js.nextName(), js.nextString());
					}
					js.endObject();
				} else {
					// Unknown keys are skipped, and fields absent from the file keep their
					// defaults: null name and group, id 0 and empty extras.
					js.skipValue();
				}
			}
			js.endObject();

			UserNotification notification = new UserNotification(Raldavio.getContext(), id, group, extras);

			return new UserNotificationAction(notification, activity, name);
		} catch (IOException e) {
			return null;
		}
	}

	public static void registerNotification(String tag, int id, Notification notification) {
		UserNotification n = toUserNotification(id, notification);

		// Add the content intent
		PendingIntent intent = notification.contentIntent;
		if (intent != null) {
			Integer actionId = findIntentId(intent);
			if (actionId != null) {
				saveAction(actionId, n, "__CONTENT");
			}
		}

		// Add the delete intent
		intent = notification.deleteIntent;
		if (intent != null) {
			Integer actionId = findIntentId(intent);
			if (actionId != null) {
				saveAction(actionId, n, "__DELETE");
			}
		}

		if (Build.VERSION.SDK_INT >= 19) {
			// Add the pending intents
			Notification.Action[] actions = notification.actions;
			if (actions != null) {
				for (Notification.Action action : actions) {
					// Only action buttons whose intents came from createPendingIntent are saved,
					// each under its title as the action name.
					Integer actionId = findIntentId(action.actionIntent);
					if (actionId != null) {
						CharSequence title = action.title;
						saveAction(actionId, n, title == null ? null : title.toString());
					}
				}
			}
		}

		HookDispatcher.dispatchNotification(n);
	}

	private static UserNotification toUserNotification(int id, Notification n) {
		Map<String, String> extras = new HashMap<String, String>();
		if (Build.VERSION.SDK_INT >= 19) {
			if (n.extras != null) {
				for (String key : n.extras.keySet()) {
					Object obj = n.extras.get(key);
					// Only text, integer and boolean extras are kept, converted to strings,
					// because the saved JSON and readAction hold extras as string pairs.
					if (obj instanceof CharSequence) {
						extras.put(key, obj.toString());
					} else if (obj instanceof Integer) {
						extras.put(key, obj.toString());
					} else if (obj instanceof Boolean) {
						extras.put(key, obj.toString());
					}
				}
			}
		}

		String group = Build.VERSION.SDK_INT >= 21 ? n.getGroup() : null;
		UserNotification notification = new UserNotification(Raldavio.getContext(), id, group, extras);

		return notification;
	}

	private static void saveAction(Integer actionId, UserNotification notification, String name) {
		try {
			Log2.log("Notifications", "Save action " + name + " as " + actionId);
			File actionFile = actionFile(actionId);
			actionFile.getParentFile().mkdirs();

			FileWriter fw = new FileWriter(actionFile);
			JsonWriter js = new JsonWriter(fw);
			js.beginObject();

			js.name("name").value(name);
			js.name("id").value(notification.getId());
			js.name("group").value(notification.getGroup());

			js.name("extras");
			js.beginObject();
			for (Map.Entry<String, String> entry : notification.getExtras().entrySet()) {
				js.name(entry.getKey()).value(entry.getValue());
			}
			js.endObject();

			js.endObject();
			js.close();
		} catch (IOException e) {
			// Ignore
		}
	}

	private static Integer findIntentId(PendingIntent intent) {
		for (Map.Entry<Integer, PendingIntent> entry : pendingIntents.entrySet()) {
			// Linear search using PendingIntent.equals; it returns the first matching id, or null
			// if the intent was not made by createPendingIntent.
			if (entry.getValue().equals(intent)) {
				return entry.getKey();
			}
		}
		return null;
	}
}
