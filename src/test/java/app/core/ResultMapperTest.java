/*
 * ResultMapper turns an NgpAccessResult into an ApiResult. When the renewal part is set, its
 * access token, expiry, gamer token and limit message are copied out and no action error is set.
 * When only the action part is set, the action and its message become the action error and no
 * token is given.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.error.ApiResult;
import app.graphql.types.Action;
import app.graphql2.ActionItem;
import app.graphql2.AuthToken;
import app.graphql2.AuthToken2;
import app.graphql2.NgpAccessResult;
import app.graphql2.NgpLimitsData;
import app.graphql2.NgpTokenRenewal;
import app.graphql2.PlayerAuthMutation;
import app.graphql2.ReasonedMessage;
import app.graphql2.StringValue2;
import app.graphql2.TokenValue;

import org.junit.Test;

public class ResultMapperTest {
    private final ResultMapper mapper = new ResultMapper(() -> null, new PlayerAuthMutation("p", "t", "en"));

    @Test
    public void renewedAccessKeepsTheTokensAndTheLimitGoneOver() {
        // The expiry 1.5e9 is a double and comes back unchanged. The limit's reason text, not its
        // name "L", becomes the error reason's message.
        NgpTokenRenewal renewal = new NgpTokenRenewal(1.5e9, new AuthToken("access"),
                new NgpLimitsData("L", new AuthToken2("gamer"), new ReasonedMessage(null, new StringValue2("too many"))));
        ApiResult result = mapper.map(new NgpAccessResult("NgpAccess", renewal, null));
        assertEquals("access", result.token);
        assertEquals(1.5e9, result.expiry, 0);
        assertEquals("gamer", result.gamerAccessToken);
        assertEquals("too many", result.errorReason.getLocalizedMessage());
        assertNull(result.actionError);
    }

    @Test
    public void deniedAccessCarriesTheServersAction() {
        ApiResult result = mapper.map(new NgpAccessResult("Denied", null,
                new ActionItem(Action.UNKNOWN__, new TokenValue("signed out"))));
        // With no renewal in the answer, the result carries no token at all.
        assertNull(result.token);
        assertEquals(Action.UNKNOWN__.getRawValue(), result.actionError.getAction());
        assertEquals("signed out", result.actionError.getLocalizedMessage());
    }
}
