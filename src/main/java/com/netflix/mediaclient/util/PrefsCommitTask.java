/*
 * Commits an empty edit to the preferences file named by prefsName, as a Runnable so that
 * PrefsStore.commitAsync can run it on its own thread.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

class PrefsCommitTask implements Runnable
{
  static String prefsName;
  final Context context;
  
  public PrefsCommitTask(Context localContext)
  {
    context = localContext;
  }
  
  @Override
  public void run()
  {
    // commit() is synchronous and holds the running thread until it returns.
    context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().commit();
  }
  
  static { initStrings(false);
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean) {
      initStrings(false);
    }
    prefsName = StringDecoder.decode("");
  }
}
