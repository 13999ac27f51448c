/*
 * View binding for the achievement count card: it keeps the card root, the label text view and a
 * second card reference, all set once in the constructor.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;

/** Binding of layout achievement_count (included in menu_fragment as @id/achievement_count_group). */
public final class AchievementCountBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final NetflixTextView achievementsLabelView;

    @NonNull
    public final MaterialCardView achievementCountGroup;

    /**
     * rootView and achievementCountGroup have the same type, and nothing here checks whether the
     * caller passes one card for both.
     */
    public AchievementCountBinding(@NonNull MaterialCardView rootView, @NonNull NetflixTextView achievementsLabelView,
            @NonNull MaterialCardView achievementCountGroup) {
        this.rootView = rootView;
        this.achievementsLabelView = achievementsLabelView;
        this.achievementCountGroup = achievementCountGroup;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
