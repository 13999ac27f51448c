/*
 * Lets native code pick an image document through the system picker and receive its bytes.
 * showFileDialog registers a shared activity listener once, then launches the picker on the UI
 * thread. When the activity result arrives, the listener reads the chosen content URI fully into
 * memory and hands the bytes and a derived file name to Native_FileDialogDoneCallback. It passes
 * two nulls instead when the user cancels or reading fails.
 */
package com.cymeria.core.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDialogHelper
{
    /**
     * This request code ties activity results back to this helper.
     */
    private final static int FILE_DIALOG_RESULT = 1000;

    private static boolean s_hasListener = false;

    private static final SgiActivity.SgiActivityListener activityListener = new SgiActivity.SgiActivityListener()
    {
        @Override
        public void onNewIntent(Intent newIntent)
        {
        }

        @Override
        public void onPause()
        {
        }

        @Override
        public void onResume()
        {
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data)
        {
            // Results for other request codes are left alone, as the false return reports.
            if (requestCode != FILE_DIALOG_RESULT)
            {
                return false;
            }

            if (resultCode == Activity.RESULT_OK && data != null)
            {
                try
                {
                    Logger.i("[FileDialog] >>>> onActivityResult");

                    Uri uri = data.getData();

                    String mimeType = SgiActivity.GetActivity().getContentResolver().getType(uri);
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

                    String fileName = uri.toString() + "." + extension;

                    Logger.i("[FileDialog] >>>> Filename:" + fileName);

                    byte[] array = getByteArray(uri);
                    Native_FileDialogDoneCallback(array, fileName);
                }
                catch (IOException e1)
                {

                    Logger.i("[FileDialog] >>>> Exception:" + e1.getMessage());

                    // A read failure still produces exactly one native callback, with both
                    // arguments null, matching the cancel path.
                    Native_FileDialogDoneCallback(null, null);
                }
            }
            else
            {
                Logger.i("[FileDialog] >>>> empty callback");
                Native_FileDialogDoneCallback(null, null);
            }

            // Consume the intent result
            return true;
        }
    };

    public static native void Native_FileDialogDoneCallback(byte[] bytes, String fileName);

    private static byte[] getByteArray(Uri uri) throws IOException
    {
        Logger.i("[FileDialog] >>>> getByteArray");
        InputStream inputStream = SgiActivity.GetActivity().getContentResolver().openInputStream(uri);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        try
        {
            // Copies in 4096-byte chunks until read returns -1; the finally block closes the
            // stream even if a read throws.
            while ((len = inputStream.read(buffer)) != -1)
            {
                byteBuffer.write(buffer, 0, len);
            }
        }
        finally
        {
            inputStream.close();
        }

        return byteBuffer.toByteArray();
    }

    public static void showFileDialog(String message)
    {
        Logger.i("[FileDialog] >>>> Showing File Dialog");

        // s_hasListener keeps the listener from being added again when the dialog is shown
        // repeatedly.
        if (!s_hasListener)
        {
            SgiActivity.GetActivity().AddListener(activityListener);
            s_hasListener = true;
        }

        SgiActivity.GetActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Limits the picker to openable documents with an image MIME type.
                intent.setType("image/*");

                SgiActivity.GetActivity().startActivityForResult(intent, FILE_DIALOG_RESULT);
            }
        });
    }
}
