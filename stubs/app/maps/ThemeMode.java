// Stand-in for google_maps_flutter's PlatformRendererType (and the maps SDK's MapsInitializer.Renderer).
package app.maps;

public enum ThemeMode {
    LEGACY,
    LATEST
}
