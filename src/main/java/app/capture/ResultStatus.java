/*
 * Two result outcomes with no codes: passed, or not known.
 */
package app.capture;

public enum ResultStatus {
	PASSED,
	UNKNOWN
}
