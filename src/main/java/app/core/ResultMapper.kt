package app.core

import app.error.ActionError
import app.error.ApiResult
import app.error.ErrorReason
import app.graphql2.NgpAccessResult
import app.graphql2.PlayerAuthMutation
import com.netflix.mediaclient.service.user.GraphQLRepositoryOwner

/**
 * The access check's request (the mutation, sent through the provider's repository) and its answer as an [ApiResult]:
 * the renewed token, its expiry and the gamer token, the limit the account went over, or the action the server asks.
 */
class ResultMapper(val provider: GraphQLRepositoryOwner, val mutation: PlayerAuthMutation) {
    fun map(result: NgpAccessResult): ApiResult {
        val access = result.onNgpAccess
        val exceeded = access?.limits?.limitsExceededError
        val denied = result.onNgpAccessDeniedError
        return ApiResult(
            null,
            access?.renewedAccessToken?.token,
            access?.ngpTokenExpirationEpoch,
            access?.limits?.limits?.token,
            exceeded?.let { ErrorReason(it.reason?.rawValue, it.localizedString?.value) },
            denied?.let { ActionError(it.action.rawValue, it.localizedString?.value) },
        )
    }
}
