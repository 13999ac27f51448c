/*
 * Authorizes an entity against one identity fixed at construction, and also hosts the decoder used
 * for this package's strings. verify calls isAuthorized and turns a refusal into an entity
 * authentication exception carrying k_2.i0, the diagnostics and the scheme name. Bound and
 * identity schemes need an exact identity match, the two open schemes accept any identity, and
 * every other scheme is refused.
 */
package zalsania;

import auth.Authorizer;

import com.netflix.msl.MslEntityAuthException;

import entity.EntityIdentity;
import entity.EntityType;

import java.util.Objects;

import errors.k_2;

public final class ZalsaNiaChecker implements Authorizer {
    public final String identity;

    public ZalsaNiaChecker(String diagnostics) {
        // Null, empty and whitespace-only identities are rejected, so the stored identity is never
        // blank.
        if (ObjectUtils.isBlank(diagnostics)) {
            throw new IllegalArgumentException(invalidIdentityMessage);
        }
        this.identity = diagnostics;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void verify(String messageDiagnostics, EntityIdentity entityIdentity) {
        try {
            if (!isAuthorized(messageDiagnostics, entityIdentity)) {
                throw new MslEntityAuthException(
                        k_2.i0,
                        entityPrefix + messageDiagnostics + "" + entityIdentity.name
                );
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable unwrapped, so the auth exception or any runtime error
            // reaches the caller as is.
            throw sneakyThrow(thrown);
        }
    }

    public boolean isAuthorized(String messageIdentity, EntityIdentity entityIdentity) {
        Objects.toString(entityIdentity);
        // Schemes are compared by reference; with identity "x", boundScheme passes for "x" and
        // fails for "y".
        if ((entityIdentity == EntityIdentity.boundScheme) ||
                (entityIdentity == EntityType.identityScheme)) {
            return identity.equals(messageIdentity);
        }
        // The open schemes pass regardless of messageIdentity, even null. A null scheme fails the
        // check, and building the message then throws NullPointerException on entityIdentity.name.
        return ((entityIdentity == EntityType.openScheme) ||
                (entityIdentity == EntityType.otherOpenScheme));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static char[] keyTable;
    public static String entityPrefix;
    public static String invalidIdentityMessage;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        invalidIdentityMessage = decode("");
        entityPrefix = decode("");
    }

    public static String decode(String input) {
        int index;
        // The table is built on the first call and reused by ObjectUtils and ZalsaNiaPolicy; each
        // entry is below 63.
        if (keyTable == null) {
            keyTable = new char[32767];
            int inKey = 3;
            index = 0;
            while (index < 32767) {
                inKey = (inKey + (inKey ^ index) + 80) % 63;
                keyTable[index] = (char) inKey;
                index++;
            }
        }
        char[] output = new char[input.length()];
        char[] inBuffer = input.toCharArray();
        int counter = 0;
        while (counter < input.length()) {
            // The output length equals the input length; an input beyond 32767 chars would run
            // past the table.
            output[counter] = (char) (output[counter] + ((char) (inBuffer[counter] ^ keyTable[counter])));
            counter++;
        }
        return new String(output);
    }
}
