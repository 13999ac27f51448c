/*
 * Mutation policy that treats two values as equivalent when they are equal by ==, which includes
 * two nulls.
 */
package snapshot

import androidx.compose.runtime.SnapshotMutationPolicy

object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
    override fun toString() = "StructuralEqualityPolicy"
}
