/*
 * Pairs each reported attribute with the JSON key string that the key field exposes.
 */
package app.capture;

/** The face attributes a detection reports, by the key the face service names each. */
public enum AttributeType {
	SHARPNESS("Sharpness"),
	SATURATION("Saturation");

	public final String key;

	AttributeType(String key) {
		this.key = key;
	}
}
