package app.discovery;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Worker base holding the platform context, the executor
 * and the owning provider discovery.
 */
public abstract class ClientWorkerBase {

    public final ThreadPoolExecutor executor;
    public final ProviderDiscovery owner;
    public final PlatformClientContext platformContext;

    /**
     * Class constructor. Initializes base attributes.
     * @param providerDiscovery Owner
     */
    public ClientWorkerBase(ProviderDiscovery providerDiscovery) {
        super();
        this.platformContext = providerDiscovery.getPlatform();
        this.executor = providerDiscovery.getExecutor();
        this.owner = providerDiscovery;
    }

    /**
     * Decodes an obfuscated string with an XOR key.
     * @param s String to decode
     * @return Decoded string
     */
    public static String decodeString2(String s) {
        if (decodeKey == null) {
            decodeKey = new char[32767];

            int j = 3;
            for (int i = 0; i < 32767; ++i) {
                j = (j ^ i) + j + 12;
                j %= 63;
                decodeKey[i] = (char) j;
            }
        }

        int m = 0;
        char[] chars = s.toCharArray();
        char[] result = new char[s.length()];

        while (m < s.length()) {
            char n = chars[m];
            result[m] += (char) (n ^ decodeKey[m]);
            m++;
        }

        return new String(result);
    }

    public static char[] decodeKey;
}
