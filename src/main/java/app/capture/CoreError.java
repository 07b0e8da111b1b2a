/*
 * Four core failure kinds with no numeric code, so only name and ordinal tell them apart.
 */
package app.capture;

public enum CoreError {
	IN_PROGRESS_ALREADY,
	CONTEXT_IS_NULL,
	MISSING_CORE,
	INTERNAL_CORE_ERROR
}
