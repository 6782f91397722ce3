/*
 * Defers UserPresent callbacks until the user unlocks the device. dispatchOrQueue runs a callback
 * at once while the device is interactive, and otherwise adds it to a static list. onReceive runs
 * and then empties that list when an ACTION_USER_PRESENT broadcast arrives. The queue lives only
 * in process memory.
 */
package com.bravirex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

import java.util.ArrayList;
import java.util.List;

@TypeMark(container = 1770983406591680232L, clazz = 1770983406591680232L, user = true)
public class UserPresentBroadcastReceiver extends BroadcastReceiver
{
  /**
   * Shared by the static enqueue path and any receiver instance; duplicates are kept, and each
   * entry runs once on the next unlock.
   */
  @FieldMark(field = 17552612737408700L)
  private static List<UserPresent> pendingPresents = new ArrayList<>();

  @MethodMark(method = -139207326005273913L)
  public UserPresentBroadcastReceiver()
  {
  }

  // Runs the callback now if the device is interactive, otherwise once the user unlocks it.
  @MethodMark(method = 1276573167914108232L)
  public static void dispatchOrQueue(Context context, UserPresent present)
  {
    if(isInteractive(context))
      present.onPresent(context);
    else
      pendingPresents.add(present);
  }

  @MethodMark(method = -2543163155347239376L)
  private static boolean isInteractive(Context context)
  {
    // isInteractive exists from API 20 on; older releases fall back to isScreenOn.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
      return ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    else
      return ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
  }

  @Override
  @MethodMark(method = -477434099165274240L)
  public void onReceive(Context context, Intent intent)
  {
    // Other actions leave the queue untouched.
    if(intent.getAction().equals(Intent.ACTION_USER_PRESENT))
    {
      for(UserPresent present:pendingPresents)
      {
        present.onPresent(context);
      }
      // Cleared only after the loop so each queued callback runs exactly once, without altering
      // the list during iteration.
      pendingPresents.clear();
    }
  }
}
