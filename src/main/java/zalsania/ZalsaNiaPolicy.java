/*
 * Authorizes a message identity against two schemes, using identity strings decoded at class load.
 * commonIdentity is accepted under both schemes, primaryIdentity only under primaryScheme and
 * secondaryIdentity only under secondaryScheme. verify turns a refusal into an entity
 * authentication exception and rethrows any throwable unchanged.
 */
package zalsania;

import auth.Authorizer;

import com.netflix.msl.MslEntityAuthException;

import entity.EntityIdentity;

import java.util.Objects;

import errors.k_2;

public final class ZalsaNiaPolicy implements Authorizer {
    @Override
    public void onReset() {
    }

    @Override
    public void verify(String messageDiagnostics, EntityIdentity entityIdentity) {
        try {
            if (!isAuthorized(messageDiagnostics, entityIdentity)) {
                throw new MslEntityAuthException(
                        k_2.i0,
                        errorPrefix + messageDiagnostics + "" + entityIdentity.name
                );
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean isAuthorized(String messageIdentity, EntityIdentity entityIdentity) {
        // The string form is computed and discarded, so it has no effect on the result.
        Objects.toString(entityIdentity);
        // Identities are compared with equals, so a null messageIdentity matches none;
        // primaryIdentity under secondaryScheme, for example, fails.
        if ((commonIdentity.equals(messageIdentity) ||
                primaryIdentity.equals(messageIdentity)) &&
                entityIdentity == EntityIdentity.primaryScheme) {
            return true;
        }
        // Any scheme other than these two, including null, returns false here.
        return (((secondaryIdentity.equals(messageIdentity)) ||
                (commonIdentity.equals(messageIdentity))) &&
                entityIdentity == EntityIdentity.secondaryScheme);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String primaryIdentity;
    public static String commonIdentity;
    public static String errorPrefix;
    public static String secondaryIdentity;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }

        // Decoded once at class load; isAuthorized reads these fields without further checks, so
        // they must be set before its first use.
        secondaryIdentity = ZalsaNiaChecker.decode("");
        commonIdentity = ZalsaNiaChecker.decode("");
        errorPrefix = ZalsaNiaChecker.decode("");
        primaryIdentity = ZalsaNiaChecker.decode("");
    }
}
