/*
 * Checks that a paged section turns each edge of its connection into a typed element, placed after
 * the items already loaded. It also checks that a game card's tracking data carries the game's
 * numbers, the section title, its rank and the connection's count. The test builds three
 * DetailsFragment values, each with a different block filled in: a game container, a banner pair,
 * or nothing. It wraps them in edges of an ItemListData inside a PageData, then hands that page
 * and one loaded item to ServerElementSectionWithItemsA. The assertions read the result of
 * getItems.
 */
package com.netflix.depp.impl.pinot.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graphql.data.ContainerFragment;
import app.graphql.data.CursorEdge;
import app.graphql.data.DetailsFragment;
import app.graphql.data.EntityConnectionRef;
import app.graphql.data.EntityHolder;
import app.graphql.data.GameDetails;
import app.graphql.data.GameRef;
import app.graphql.data.ItemListData;
import app.graphql.data.PageData;
import app.graphql.data.PaginationInfo;
import app.graphql.data.PairData2;
import app.graphql.data.SingleFieldFragmentData;
import app.graphql.types.DetailsPageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tracking.TrackingEvent;

@RunWith(RobolectricTestRunner.class)
public class ServerElementSectionDataTest {
    /**
     * Wraps an entity in an edge with a fixed cursor and holder id; no assertion reads either
     * string.
     */
    private static CursorEdge edge(DetailsFragment entity) {
        return new CursorEdge("c", new EntityHolder("", entity));
    }

    // A paged section's next page: each edge becomes the element of the block it holds (game card, banner, none),
    // ranked after the items already loaded, and a card tracks its game in its section.
    @Test
    public void aPageOfEdgesBecomesRankedElements() {
        // Only the container block is set; the 42 and "entity-42" in GameDetails come back below
        // as the tracking status and tid.
        DetailsFragment game = new DetailsFragment("", new ContainerFragment(new GameRef("",
                new GameDetails(42, DetailsPageType.UNRECOGNIZED, "entity-42", "A game", null), null), null, null),
                null, null, null);
        // Only the third block is set, so this fragment should become a banner element.
        DetailsFragment banner = new DetailsFragment("", null, new PairData2(null, null), null, null);
        // No block is set; three edges plus one loaded item still give three items, so this edge
        // adds no element.
        DetailsFragment empty = new DetailsFragment("", null, null, null, null);
        // The count 7 differs from the three edges given, so the assertion of 7 below shows the
        // section size comes from this field, not from the list length.
        ItemListData connection = new ItemListData(7, Arrays.asList(edge(game), edge(empty), edge(banner)),
                new PaginationInfo("next", true, false));
        // "Popular" in the second slot is what the card's tracking reports as its section.
        PageData section = new PageData("", "Popular", "", null, null, null, null, null, null,
                new SingleFieldFragmentData(new EntityConnectionRef("", connection)), null, null);
        // One element is already loaded, so the new elements start at index 1 of the result.
        List<ServerElementEntityData> loaded = Collections.singletonList(
                new ServerElementEntityData.TileEntityData(empty, new ServerElementSectionData.SectionKeyData(section, null, 0, "", null), 0));

        ServerElementSectionData.ServerElementSectionWithItemsA page =
                new ServerElementSectionData.ServerElementSectionWithItemsA(section, "r", 2, "e", null, "next", loaded);

        List<ServerElementEntityData> items = page.getItems();
        // 1 loaded + card + banner = 3; the empty edge is dropped.
        assertEquals(3, items.size());
        assertTrue(items.get(1) instanceof ServerElementEntityData.CardEntityData);
        assertTrue(items.get(2) instanceof ServerElementEntityData.BannerEntityData);
        // The banner is the third edge (index 2) and gets rank 3, while the card from edge 0 gets
        // rank 1, so the skipped empty edge still uses up a position.
        assertEquals(3, ((ServerElementEntityData.BannerEntityData) items.get(2)).getRank());

        // The card's tracking info is typed loosely and must be cast to read its fields.
        TrackingEvent tracking = (TrackingEvent) ((ServerElementEntityData.CardEntityData) items.get(1)).getTrackingInfo();
        assertEquals(42, tracking.getStatus());
        assertEquals("entity-42", tracking.getTid());
        assertEquals("Popular", tracking.getSection());
        assertEquals(1, tracking.getRankInSection());
        assertEquals(7, tracking.getNumItemsInSection());
    }
}
