/*
 * Builds UpdateDialog.Builder instances for one- or two-button alerts, taken either from a
 * descriptor or from explicit labels and Runnables. The descriptor and one-button entry points all
 * lead into the eleven-argument createDialog. That method fills in default button labels, wires
 * the buttons and the Escape key to post the given Runnables on a Handler, and logs the title and
 * message. Without a Handler the buttons get no listeners, so none of the Runnables run.
 * TwoButtonAlertDialogDescriptor adds the negative-button data that selects the two-button path.
 */
package com.netflix.mediaclient.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.error.AlertDialogDescriptor;
import com.netflix.nfgsdk.R;

public final class AlertDialogFactory {
    /**
     * The tag and format for the log line written on each full createDialog build. initStrings
     * sets them through RoundedColorDrawable.decodeString.
     */
    static String logTag;
    static String logMessage;

    static {
        // Runs at class load, so the log strings are set before the first dialog is built.
        initStrings(false);
    }

    public static void initStrings(boolean initializing) {
        if (initializing) {
            initStrings(false);
        }
        logMessage = RoundedColorDrawable.decodeString("");
        logTag = RoundedColorDrawable.decodeString("");
    }

    /**
     * Same as the four-argument form, with no dismiss Runnable.
     */
    public static UpdateDialog.Builder createDialog(Context context, Handler handler, AlertDialogDescriptor alertDesc) {
        return createDialog(context, handler, alertDesc, null);
    }

    /**
     * The subclass check selects the two-button path. Any other descriptor gets only a positive
     * button. Both paths pass along the descriptor's Escape handler.
     */
    public static UpdateDialog.Builder createDialog(Context context, Handler handler, AlertDialogDescriptor alertDesc, Runnable onDismissHandler) {
        if (alertDesc instanceof TwoButtonAlertDialogDescriptor) {
            TwoButtonAlertDialogDescriptor twoButtonAlertDesc = (TwoButtonAlertDialogDescriptor) alertDesc;
            return createDialog(context, twoButtonAlertDesc.title, twoButtonAlertDesc.message, handler, twoButtonAlertDesc.posButtonLabel, twoButtonAlertDesc.posButtonHandler, twoButtonAlertDesc.negButtonLabel, twoButtonAlertDesc.negButtonHandler, false, onDismissHandler, alertDesc.escKeyHandler);
        }
        return createOneButtonDialog(context, alertDesc.title, alertDesc.message, handler, alertDesc.posButtonLabel, alertDesc.posButtonHandler, onDismissHandler, alertDesc.escKeyHandler);
    }

    /**
     * Passes null negative data and basicDialog true, so no negative button is added.
     */
    public static UpdateDialog.Builder createOneButtonDialog(Context context, String title, String message, Handler handler, String posButtonLabel, Runnable posButtonHandler, Runnable onDismissHandler, Runnable escKeyHandler) {
        return createDialog(context, title, message, handler, posButtonLabel, posButtonHandler, null, null, true, onDismissHandler, escKeyHandler);
    }

    /**
     * Returns the builder without showing a dialog. Every Runnable is posted to handler instead of
     * running inside the callback, so it runs later on that handler's thread.
     */
    public static UpdateDialog.Builder createDialog(Context context, String title, final String message, final Handler handler, String posButtonLabel, final Runnable posButtonHandler, String negButtonLabel, final Runnable negButtonHandler, final boolean basicDialog, final Runnable onDismissHandler, final Runnable escKeyHandler) {
        UpdateDialog.Builder builder = new UpdateDialog.Builder(context);
        builder.setTitle(title != null ? title : "");
        builder.setMessage(message);
        // A null label falls back to the app's OK string or the platform cancel string. The cancel
        // default is looked up even when basicDialog leaves out the negative button.
        if (posButtonLabel == null) {
            posButtonLabel = context.getString(R.string.label_ok);
        }
        if (negButtonLabel == null) {
            negButtonLabel = context.getString(android.R.string.cancel);
        }
        // All of the wiring depends on a handler. Without one, the button Runnables, the dismiss
        // Runnable and the Escape handler are never used.
        if (handler != null) {
            // A key listener is set only when both a handler and an escKeyHandler are given.
            if (escKeyHandler != null) {
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override // android.content.DialogInterface.OnKeyListener
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // 111 is KeyEvent.KEYCODE_ESCAPE
                        if (keyCode != 111) {
                            return false;
                        }
                        // The key-down is taken as well; the handlers run once, on the key-up
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        // escKeyHandler is posted before onDismissHandler, so on the same handler
                        // it runs first.
                        handler.post(escKeyHandler);
                        if (onDismissHandler != null) {
                            handler.post(onDismissHandler);
                        }
                        return true;
                    }
                });
            }
            builder.setPositiveButton(posButtonLabel, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    // A null Runnable is skipped. The dismiss Runnable is posted after the
                    // button's own Runnable, and the negative button below follows the same order.
                    if (posButtonHandler != null) {
                        handler.post(posButtonHandler);
                    }
                    if (onDismissHandler != null) {
                        handler.post(onDismissHandler);
                    }
                }
            });
            // basicDialog true, as passed by createOneButtonDialog, leaves out the negative button
            // even when a label was given.
            if (!basicDialog) {
                builder.setNegativeButton(negButtonLabel, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialog, int which) {
                        if (negButtonHandler != null) {
                            handler.post(negButtonHandler);
                        }
                        if (onDismissHandler != null) {
                            handler.post(onDismissHandler);
                        }
                    }
                });
            }
        } else {
            // Neither button gets a click listener here, so pressing one posts nothing.
            builder.setPositiveButton(posButtonLabel, null);
            if (!basicDialog) {
                builder.setNegativeButton(negButtonLabel, null);
            }
        }
        // The title and message are logged on every build, even when the message is null.
        Object[] objArr = {title, message};
        Log.logFormatted(logTag, logMessage, objArr);
        return builder;
    }

    /**
     * Adds a negative button to the base descriptor. createDialog detects this type to build two
     * buttons.
     */
    public static class TwoButtonAlertDialogDescriptor extends AlertDialogDescriptor {
        String negButtonLabel;
        Runnable negButtonHandler;

        public TwoButtonAlertDialogDescriptor(String title, String message, String posButtonLabel, Runnable posButtonHandler, String negButtonLabel, Runnable negButtonHandler) {
            super(title, message, posButtonLabel, posButtonHandler);
            this.negButtonLabel = negButtonLabel;
            this.negButtonHandler = negButtonHandler;
        }

        /**
         * Chains to the six-argument constructor, then sets the inherited escKeyHandler field that
         * createDialog reads.
         */
        public TwoButtonAlertDialogDescriptor(String title, String message, String posButtonLabel, Runnable posButtonHandler, String negButtonLabel, Runnable negButtonHandler, Runnable escKeyHandler) {
            this(title, message, posButtonLabel, posButtonHandler, negButtonLabel, negButtonHandler);
            this.escKeyHandler = escKeyHandler;
        }
    }
}
