/*
 * No-argument function that captures a State and a Context. On each invoke it returns
 * InitCallback.readState for them, so the read happens at call time and not at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateContextLambda implements Function0 {
    public final State state;
    public final Context context;

    public StateContextLambda(State state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return InitCallback.readState(state, context);
    }
}
