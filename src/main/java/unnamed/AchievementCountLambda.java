/*
 * Function adapter that casts its argument to AchievementCount and returns the result of
 * InitCallback.formatCount; an argument of any other type raises ClassCastException.
 */
package unnamed;

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount;

import kotlin.jvm.functions.Function1;

public final class AchievementCountLambda implements Function1 {
    @Override
    public Object invoke(Object count) {
        return InitCallback.formatCount((AchievementCount) count);
    }
}
