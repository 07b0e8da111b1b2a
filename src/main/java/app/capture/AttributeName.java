/*
 * Maps the service's check names to constants; of scans all values in declaration order and
 * returns the first case-insensitive match.
 */
package app.capture;

/** The quality checks a detection reports, by the name the face service gives each. */
public enum AttributeName {
	BRIGHTNESS("Brightness"),
	CONTRAST("Contrast"),
	FACE_WIDTH_RATIO("FaceWidthRatio"),
	FACE_HEIGHT_RATIO("FaceHeightRatio"),
	FACE_CENTER_X("FaceCenterX"),
	FACE_CENTER_Y("FaceCenterY");

	public final String name;

	AttributeName(String name) {
		this.name = name;
	}

	/** The check with this name (any case), or null. */
	public static AttributeName of(String name) {
		for (AttributeName candidate : values()) {
			// equalsIgnoreCase returns false for a null argument, so of(null) gives null instead
			// of throwing.
			if (candidate.name.equalsIgnoreCase(name)) return candidate;
		}
		return null;
	}
}
