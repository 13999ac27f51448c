/*
 * Checks small value types of the public API: the kind of access event built from two access
 * infos, error results with and without a message, refusal of blank player ids, and base64 blob
 * containers.
 */
package com.netflix.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessEvent.EventType;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.games.player.profiles.PlayerId;
import com.netflix.games.storage.blobs.Base64BlobContainer;

import org.junit.Test;

public class PublicApiTest {
    @Test
    public void accessEventTypeFollowsWhoHadAndHasAccess() {
        PlayerAccessInfo a = new PlayerAccessInfo("a");
        PlayerAccessInfo b = new PlayerAccessInfo("b");
        // The kind depends on which argument is null: only the first set means gained, only the
        // second set means lost, and both set means switched. Both null is not tried.
        assertEquals(EventType.ACCESS_GAINED, new PlayerAccessEvent(a, null).eventType());
        assertEquals(EventType.ACCESS_LOST, new PlayerAccessEvent(null, a).eventType());
        assertEquals(EventType.PLAYER_SWITCHED, new PlayerAccessEvent(b, a).eventType());
    }

    @Test
    public void errorResultsCarryTheirCodeAndMessage() {
        // An error result carries no data.
        NetflixResult<String> given = NetflixResult.withError(-7, "offline");
        assertNull(given.getData());
        // Error is compared by value, so a new Error with the same code and message must be equal.
        assertEquals(new Error(-7, "offline"), given.getError());
        // Without a message, the code's own text from ErrorCodes (an unknown code reads as itself)
        assertEquals("-42", NetflixResult.<String>withError(-42).getError().getMessage());
    }

    @Test
    public void blankPlayerIdsAreRefusedAndStoredBlobsDecoded() {
        // A string of only whitespace counts as blank and fails to parse.
        assertTrue(PlayerId.Companion.parse(" ") instanceof Result.Failure);
        assertTrue(PlayerId.Companion.parse("p1") instanceof Result.Success);
        // The blob comes from base64-decoding the second argument; the first plays no part in this
        // check.
        assertArrayEquals(new byte[] {1, 2}, new Base64BlobContainer("t", "AQI=").getBlob());
        // With no content the blob reads as null rather than throwing.
        assertNull(new Base64BlobContainer(null, null).getBlob());
    }
}
