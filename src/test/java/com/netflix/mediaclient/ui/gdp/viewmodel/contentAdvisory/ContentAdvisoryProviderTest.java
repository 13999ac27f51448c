package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.netflix.nfgsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentAdvisoryProviderTest {
    private static RatingDetails rating(AdvisoryBoard board, String level) {
        return new RatingDetails() {
            public AdvisoryBoard getAdvisoryBoard() { return board; }
            public String getRatingLevel() { return level; }
            public String getRatingValue() { return null; }
            public String getRatingId() { return null; }
            public String getRatingDescription() { return null; }
            public String getRatingShortDescription() { return null; }
        };
    }

    @Test
    public void theRatingIconComesFromTheBoardsProvider() {
        Context context = RuntimeEnvironment.getApplication();
        ContentAdvisoryProvider advisory = ContentAdvisoryProvider.INSTANCE;

        // A level that none of the board's levels names has no icon; nor has a rating without a board.
        assertNull(advisory.getRatingIconResource(context, rating(AdvisoryBoard.ES, "PG"), false));
        assertNull(advisory.getRatingIconResource(context, rating(null, ""), false));
        // A board whose icons the app doesn't ship gives none.
        assertNull(advisory.getRatingIconResource(context, rating(AdvisoryBoard.PEGI, ""), false));
        // The board's levels are hidden strings and read "" here: a level that reads the same matches the first one.
        assertEquals(Integer.valueOf(R.drawable.ca_es_ratings_0),
                advisory.getRatingIconResource(context, rating(AdvisoryBoard.ES, ""), false));
    }
}
