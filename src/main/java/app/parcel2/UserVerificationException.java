package app.parcel2;

/** Thrown when a user verification requirement is not supported. */
public final class UserVerificationException extends Exception {
  /**
   * The requirement is concatenated as-is, so null appears as "null".
   */
  public UserVerificationException(String requirement) {
    super("User verification requirement " + requirement + " not supported");
  }
}
