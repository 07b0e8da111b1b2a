/*
 * Each constant carries a fixed integer code: UNDEFINED is -1, FR_FACE_NOT_DETECTED is 2, and the
 * rest run from 200 to 203.
 */
package app.capture;

public enum FacerErrorCode {
	FR_FACE_NOT_DETECTED(2),
	FACER_NO_LICENSE(200),
	FACER_IS_NOT_INITIALIZED(201),
	FACER_COMMAND_IS_NOT_SUPPORTED(202),
	FACER_COMMAND_PARAMS_READ_ERROR(203),
	UNDEFINED(-1);
	public final int code;
	FacerErrorCode(int code) {
		this.code = code;
	} }
