// Stand-in for Play services measurement's flags read by its persisted default-parameter bundle.
package app.model;

public enum FeatureFlags {
    COPY_BUNDLES,
    BUNDLE_ARRAY_VALUES
}
