// Stand-in for Play services' Api: the API an API call belongs to.
package com.google.android.gms.common.api;

public final class i_2 {
}
