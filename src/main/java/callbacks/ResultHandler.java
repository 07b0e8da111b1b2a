package callbacks;

/** The receiver of a liveness session's state changes (AppServices.notificationCallback). */
public interface ResultHandler {
}
