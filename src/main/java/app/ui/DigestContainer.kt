/*
 * Wraps one MessageDigest as a Glide FactoryPools.Poolable, so the pool can reuse it; each
 * instance carries its own StateVerifier, which the pool reads through getVerifier().
 */
package app.ui

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import java.security.MessageDigest

/**
 * A poolable message digest (Glide's SafeKeyGenerator.PoolableDigestContainer is package-private).
 */
class DigestContainer(@JvmField val messageDigest: MessageDigest) : FactoryPools.Poolable {
    private val stateVerifier = StateVerifier.newInstance()

    override fun getVerifier(): StateVerifier = stateVerifier
}
