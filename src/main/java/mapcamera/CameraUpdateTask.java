package mapcamera;

import android.os.AsyncTask;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

import overlay.OverlayController;
import overlay.OverlayHandler;
import overlay.OverlayRenderer;
import overlay.OverlayState;

import processing.SafeProcessor;

/** Recomputes the tile set for a zoom level and hands it to the overlay. */
public final class CameraUpdateTask extends AsyncTask<Float, Void, Set> {

  /** owning controller */
  public final CameraSyncController owner;

  public CameraUpdateTask(CameraSyncController owner) {
    this.owner = owner;
  }

  /** Updates the tile set after camera position changes. */
  @Override
  public final Set doInBackground(Float... values) {
    // The processor's write lock is held during computeTiles, and the finally block runs even when
    // computation throws.
    SafeProcessor processor = owner.processor;
    ((ReadWriteLock) processor.lock).writeLock().lock();
    try {
      // values must hold at least one Float, and only the first is used.
      float newZoom = values[0];

      return processor.computeTiles(newZoom);
    } finally {
      processor.unlock();
    }
  }

  /** Updates overlay tiles. */
  @Override
  public final void onPostExecute(Set tiles) {
    OverlayRenderer overlay = owner.overlay;
    // overlay must be an OverlayController, otherwise this cast throws ClassCastException.
    OverlayController aliment = (OverlayController) overlay;
    OverlayHandler o = aliment.handler;

    // pendingState is replaced under the handler's monitor, and the message is sent after the
    // monitor is released.
    synchronized (o) {
      o.pendingState = new OverlayState(o.controller, tiles);
    }
    o.sendEmptyMessage(0);
  }
}
