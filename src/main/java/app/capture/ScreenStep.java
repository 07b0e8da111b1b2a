/*
 * Two screen steps with no codes, with onboarding declared before success.
 */
package app.capture;

public enum ScreenStep {
	ONBOARDING_STEP,
	SUCCESS_STEP
}
