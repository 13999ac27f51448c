/*
 * Copies a string to the system clipboard as plain text. The work is posted to the UI thread, so
 * the call returns at once and any failure is only logged.
 */
package com.cymeria.core.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.framework.SgiApplication;
import com.cymeria.engine.util.Logger;

public class ClipboardHelper
{
    public static void SetClipboardText(final String text)
    {
        // Runs later on the UI thread with the captured final text; the caller gets no result or
        // error back.
        SgiActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.d("SetClipboardText() [" + text + "]");

                    ClipboardManager clipboard = (ClipboardManager)SgiApplication.getInstance().getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Phobies logs", text);
                    clipboard.setPrimaryClip(clip);
                }
                catch (Exception e) {
                    Logger.logException("Failed to set clipboard text", e);
                }
            }
        });
    }
}
