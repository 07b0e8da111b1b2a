/*
 * Quality check categories with codes 1 to 9, where each code equals ordinal plus one and UNKNOWN
 * comes last.
 */
package app.capture;

public enum QualityCheckType {
	IMAGE_CHARACTERISTICS(1),
	HEAD_SIZE_AND_POSITION(2),
	FACE_QUALITY(3),
	EYES_CHARACTERISTICS(4),
	SHADOWS_AND_LIGHTNING(5),
	POSE_AND_EXPRESSION(6),
	HEAD_OCCLUSION(7),
	BACKGROUND(8),
	UNKNOWN(9);

	public final int code;

	QualityCheckType(int code) {
		this.code = code;
	}
}
