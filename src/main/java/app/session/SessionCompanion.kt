/*
 * An empty class whose second constructor ignores its marker argument and calls the no-argument
 * constructor.
 */
package app.session

import kotlin.jvm.internal.DefaultConstructorMarker

public class SessionCompanion() {
    public constructor(marker: DefaultConstructorMarker?) : this()
}
