package app.discovery;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import com.netflix.mediaclient.Log;

/**
 * Android platform worker for asynchronously
 * updating content providers.
 */
public abstract class ClientProviderWriter extends ClientWorkerBase {

    public final Object payload;
    public static String logTag;
    public static String logMessage;

    /**
     * Class constructor. Initializes attributes.
     * @param owner Owner
     * @param payload Value data
     */
    public ClientProviderWriter(ProviderDiscovery owner, Object payload) {
        super(owner);
        this.payload = payload;
    }

    /**
     * Decodes an obfuscated string with an XOR key.
     * @param s String to decode
     * @return Decoded string
     */
    public static String decodeString3(String s) {
        if (decodeKey2 == null) {
            decodeKey2 = new char[32767];

            int j = 3;
            for (int i = 0; i < 32767; ++i) {
                j = (j ^ i) + j + 18;
                j %= 63;
                decodeKey2[i] = (char) j;
            }
        }

        int m = 0;
        char[] chars = s.toCharArray();
        char[] result = new char[s.length()];

        while (m < s.length()) {
            char n = chars[m];
            result[m] += (char) (n ^ decodeKey2[m]);
            m++;
        }

        return new String(result);
    }

    public static char[] decodeKey2;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean write) {
        if (write) initStrings(false);

        logTag = decodeString3("");

        ClientProviderWriter.logMessage = ClientProviderWriter.decodeString3("");
    }

    /**
     * Converts the payload to the value written to the providers.
     * @param payload Value data content
     * @return Value string
     */
    public abstract String valueFor(Object payload);

    /**
     * Schedules publishing the payload to all discovered providers.
     */
    public final void listProviderUris() {
        Runnable runnable = this::publishUpdates;
        this.executor.execute(runnable);
    }

    /**
     * Writes a single key/value pair to a content provider.
     * @param uri Target content provider
     * @param key Column key
     * @param value Column value
     */
    public final void updateProvider(Uri uri, String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);

        int count = -1;
        try (ContentProviderClient client = platformContext.getContext().getContentResolver().acquireUnstableContentProviderClient(uri)) {
            count = client.update(uri, values, null, null);
        } catch (Exception ignored) {}

        if (Log.enabled) {
            Object[] args = new Object[6];
            args[0] = Thread.currentThread().getName();
            args[1] = keyName();
            args[2] = platformContext.getContext().getPackageName();
            args[3] = uri;
            args[4] = value;
            args[5] = count;
            Log.verbose(logTag, logMessage, args);
        }
    }

    /**
     * @return Column key written to the providers
     */
    public abstract String keyName();

    /**
     * Schedules one provider update per discovered provider URI.
     */
    public final void publishUpdates() {
        String key = keyName();
        String value = valueFor(payload);

        for (Uri uri : owner.listProviderUris()) {
            Runnable runnable = () -> updateProvider(uri, key, value);
            executor.execute(runnable);
        }
    }
}
