// Stand-in for Play services' Api.AnyClient: the connected client an API call runs on.
package com.google.android.gms.common.api;

public interface b_2 {
}
