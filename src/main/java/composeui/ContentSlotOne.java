/*
 * Composable content that emits nothing; it only lets the composer skip its group when allowed.
 */
package composeui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotOne implements Function2 {
    public static final ContentSlotOne INSTANCE = new ContentSlotOne();

    public ContentSlotOne() {
    }

    public final void content(Composer $composer, int $changed) {
        // The changed flags masked with 11 equal 2 and the composer allows skipping, so the group
        // is skipped.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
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
