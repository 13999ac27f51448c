/*
 * Adapts a MessageDigest chosen by algorithm name to UuidHasher: update feeds bytes in, and digest
 * returns the hash and resets it.
 */
package app.uuid

import com.benasher44.uuid.UuidHasher
import java.security.MessageDigest

class DigestUuidHasher(
    algorithmName: String,
    override val version: Int,
) : UuidHasher {
    val messageDigest: MessageDigest = MessageDigest.getInstance(algorithmName)
    override fun digest(): ByteArray = messageDigest.digest()
    override fun update(input: ByteArray) {
        messageDigest.update(input)
    }
}
