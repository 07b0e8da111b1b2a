/*
 * Fifteen session states with no numeric codes, whose ordinals run in declaration order from START
 * to SUCCESS.
 */
package app.capture;

public enum SessionState {
	START,
	PREPARING,
	NEW_SESSION,
	NEXT_STAGE,
	SECTOR_CHANGED,
	PROGRESS,
	LOW_BRIGHTNESS,
	FIT_FACE,
	MOVE_AWAY,
	MOVE_CLOSER,
	TURN_HEAD,
	PROCESSING,
	FAILED,
	RETRY,
	SUCCESS
}
