/*
 * Stand-in for RxHttp's cache mode (RxHttp is not served by any registry): only the mode that the
 * app sets.
 */
package h.f.b;

public enum b {
    /** Answers come from the network; a stored answer is served only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
