/*
 * Runs FileDialogHelper's image picker against a content provider in the same process that serves
 * files from the cache folder. Each pick asks the helper for a dialog and checks that the started
 * intent is an open-document request for images. It then hands a result back to the activity, and
 * the native call record read through EngineCalls shows what the engine received. A readable file
 * reports its byte count and a name, while a cancel or an unreadable file reports -1 and null.
 */
package com.cymeria.core.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileDialogHelperTest
{
	/** The documents the picker offers: PNG files in the cache folder. */
	public static class Documents extends ContentProvider
	{
		@Override
		public boolean onCreate() { return true; }

		/**
		 * Every uri is reported as image/png, whatever file it names.
		 */
		@Override
		public String getType(Uri uri) { return "image/png"; }

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
		{
			// Takes the uri's last path segment as a file name inside the cache folder and opens
			// that file read-only. A missing file makes open throw FileNotFoundException, which is
			// the case the gone.png test exercises.
			return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }

		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }

		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	private static final String DOCUMENTS = "content://com.cymeria.test.documents/";

	private SgiActivity m_activity;

	@Before
	public void launch()
	{
		// On a device each launch is a new process, so the helper registers its listener afresh.
		ReflectionHelpers.setStaticField(FileDialogHelper.class, "s_hasListener", false);
		// Registers Documents under the authority used in DOCUMENTS, so content uris built from
		// that prefix resolve to this provider.
		Robolectric.setupContentProvider(Documents.class, "com.cymeria.test.documents");
		m_activity = Launched.launchedAndQuiet();
	}

	private void pick(int resultCode, Intent data)
	{
		FileDialogHelper.showFileDialog("Choose a picture");
		// getNextStartedActivityForResult removes the intent it returns, so each pick sees only
		// its own request.
		Intent picker = shadowOf(m_activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		shadowOf(m_activity).receiveResult(picker, resultCode, data);
	}

	@Test
	public void pickedImageReachesTheEngineAndSoDoesACancel() throws Exception
	{
		// Writes seven bytes, so the engine callback below must report bytes=7.
		Files.write(new File(m_activity.getCacheDir(), "face.png").toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 });

		pick(Activity.RESULT_OK, new Intent().setData(Uri.parse(DOCUMENTS + "face.png")));
		// The name the engine receives is the uri with .png appended, face.png becoming
		// face.png.png.
		assertTrue(EngineCalls.has(EngineCalls.take(), "Native_FileDialogDoneCallback(bytes=7, " + DOCUMENTS + "face.png.png)"));

		pick(Activity.RESULT_CANCELED, null);
		assertTrue(EngineCalls.has(EngineCalls.take(), "Native_FileDialogDoneCallback(bytes=-1, null)"));
	}

	@Test
	public void aPickThatCannotBeReadReachesTheEngineEmpty()
	{
		// gone.png was never written, so openFile fails and the engine gets the same -1 and null
		// as a cancel.
		pick(Activity.RESULT_OK, new Intent().setData(Uri.parse(DOCUMENTS + "gone.png")));

		assertTrue(EngineCalls.has(EngineCalls.take(), "Native_FileDialogDoneCallback(bytes=-1, null)"));
	}
}
