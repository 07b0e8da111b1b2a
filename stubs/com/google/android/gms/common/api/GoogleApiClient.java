// Stand-in for Play services' GoogleApiClient: the client an API call is made through.
package com.google.android.gms.common.api;

/**
 * Unlike Play services' GoogleApiClient, declares no methods such as connect or disconnect.
 */
public abstract class GoogleApiClient {
}
