package app.capture;

public enum CropAspectRatio {
	/**
	 * Codes equal ordinal(), 0 to 4; keep them equal when adding ratios, or look up by code.
	 */
	OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4(0),       // Select a crop ratio of 3x4
	OUTPUT_IMAGE_CROP_ASPECT_RATIO_4X5(1),       // Select a crop ratio of 4x5
	OUTPUT_IMAGE_CROP_ASPECT_RATIO_2X3(2),       // Select a crop ratio of 2x3
	OUTPUT_IMAGE_CROP_ASPECT_RATIO_1X1(3),       // Select a crop ratio of 1x1
	OUTPUT_IMAGE_CROP_ASPECT_RATIO_7X9(4);       // Select a crop ratio of 7x9
	public final int code;
	CropAspectRatio(int code) {
		this.code = code;
	}
}
