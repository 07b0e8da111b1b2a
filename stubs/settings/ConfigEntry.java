// Stand-in for Flutter's SettingsChannel.SentConfiguration: a configuration sent to Dart, by generation.
package settings;

public final class ConfigEntry {
    public final int generation;

    public ConfigEntry(int generation) {
        this.generation = generation;
    }
}
