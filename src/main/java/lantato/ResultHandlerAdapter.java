package lantato;

import callbacks.ResultHandler;

/** Holds the {@link ResultListener} it was created for. */
public final class ResultHandlerAdapter implements ResultHandler {

  /** The listener this handler belongs to. */
  public final ResultListener target;

  /**
   * Creates new {@link ResultHandlerAdapter} instance from {@code bridge}.
   *
   * @param bridge the listener this handler belongs to
   */
  public ResultHandlerAdapter(ResultListener bridge, int index) {

    // bridge is stored as given, without a null check.
    this.target = bridge;
  }
}
