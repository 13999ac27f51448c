/*
 * Composable content that emits nothing, skipping its group when the changed flags masked with 11
 * equal 2 and the composer allows it.
 */
package composeui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2 {

    /**
     * Public and mutable, and read only by the guard in content.
     */
    public static int guardValue=8076;
    public static final SkippableContent INSTANCE = new SkippableContent();
    public SkippableContent() {
    }

    public final void content(Composer $composer, int $changed) {
        if (($changed & 11) == 2) {
            // When skipping is not allowed, nothing is emitted while guardValue is still 8076.
            if (!($composer.getSkipping())) {
                // Guard that stays closed while the value keeps its initial value.
                if ((guardValue ^ 8076) != 0) {
                    while (true) {
                        final int current = guardValue;
                        final int probe = current + 13;
                        final int next;
                        if (probe != 74) {
                            if (probe != 208) {
                                continue;
                            }
                            next = current ^ 0x1901;
                        } else {
                            next = current >> 67 ^ 0x91d;
                        }
                        guardValue = next;
                    }
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer or a second that is not a Number throws
        // ClassCastException.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
