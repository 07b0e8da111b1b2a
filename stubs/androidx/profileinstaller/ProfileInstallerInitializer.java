// Stand-in for androidx.profileinstaller's startup initializer (the object that schedules the profile install).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
