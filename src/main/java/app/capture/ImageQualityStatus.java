/*
 * Three-valued check result: codes 0 and 1 stand for false and true, and 2 means undetermined.
 */
package app.capture;

public enum ImageQualityStatus {
	IMAGE_QUALITY_RESULT_STATUS_FALSE(0),
	IMAGE_QUALITY_RESULT_STATUS_TRUE(1),
	IMAGE_QUALITY_RESULT_STATUS_UNDETERMINED(2);
	public final int code;
	ImageQualityStatus(int code) {
		this.code = code;
	}
}
