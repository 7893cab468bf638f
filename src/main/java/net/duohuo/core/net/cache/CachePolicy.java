package net.duohuo.core.net.cache;

/**
 * How a request uses the answers stored for its URL and parameters.
 */
public enum CachePolicy {
    /** the network only */
    POLICY_NOCACHE,
    /** the network; when it fails, the stored answer before the failure */
    POLICY_ON_NET_ERROR,
    /** the stored answer first, then the network's */
    POLICY_CACHE_AND_NET
}
