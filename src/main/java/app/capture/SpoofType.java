/*
 * Spoof kinds with codes 1 to 6, where each code equals ordinal plus one.
 */
package app.capture;

public enum SpoofType {
	PRINTED(1),
	RFID(2),
	LIVE(3),
	DOCUMENT_WITH_LIVE(4),
	EXTERNAL(5),
	GHOST_PORTRAIT(6);
	public final int code;
	SpoofType(int code) {
		this.code = code;
	}
}
