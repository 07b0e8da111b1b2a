// Stand-in for Play services' LocationSettingsResponse: the Response around a location.SettingsResultPayload.
package app.settings;

public final class SettingsResponse {
    public final Object payload;

    public SettingsResponse(Object payload) {
        this.payload = payload;
    }
}
