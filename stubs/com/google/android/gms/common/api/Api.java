// Stand-in for Play services' Api: the API an API call belongs to, and its AnyClient, the connected client the
// call runs on.
package com.google.android.gms.common.api;

/**
 * Unlike Play services' Api, this is not generic and holds no name or client builder.
 */
public final class Api {
    public interface AnyClient {
    }
}
