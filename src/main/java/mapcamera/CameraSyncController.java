/*
 * Keeps an overlay's tile set in step with the map camera's zoom. Camera moves are forwarded to
 * the overlay when it listens for them, and a change of zoom calls restart, which under a write
 * lock cancels the running CameraUpdateTask and starts a fresh one on the shared AsyncTask pool
 * with the current zoom. Key queries and notifications from the map are passed straight to the
 * image reader.
 */
package mapcamera;

import android.content.Context;
import android.os.AsyncTask;

import app.parcel.MapKey;

import cache.ImageCache;
import cache.ImageReader2;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import maps.CameraListener;
import maps.CameraMoveListener;
import maps.CameraProvider;
import maps.MarkerListener;

import overlay.OverlayController;
import overlay.OverlayRenderer;

import processing.BasicExecutor;
import processing.ExecutorWrapper;
import processing.SafeProcessor;

import tiles.TileCallback;
import tiles.TileSource;

public final class CameraSyncController
    implements CameraMoveListener, CameraListener, MarkerListener {

  public final ImageReader2 imageReader;
  public final CameraProvider mapProvider;
  public final ImageCache primaryCache;
  public CameraPosition lastPosition;
  public final ImageCache secondaryCache;
  /** Renders overlay tiles */
  public OverlayRenderer overlay;
  /** processor that computes the tile set */
  public final SafeProcessor processor;
  public CameraUpdateTask pendingTask;
  public TileCallback tileListener;
  public TileSource tileSource;
  public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();

  public CameraSyncController(Context context, CameraProvider mapProvider, ImageReader2 imageReader) {
    this.mapProvider = mapProvider;
    this.imageReader = imageReader;
    this.primaryCache = new ImageCache(imageReader);
    this.secondaryCache = new ImageCache(imageReader);
    overlay = new OverlayController(context, mapProvider, this);
    this.processor = new SafeProcessor(new ExecutorWrapper(new BasicExecutor()));
    // A task exists from the start, so the first restart always has one to cancel.
    pendingTask = new CameraUpdateTask(this);
    ((OverlayController) overlay).initialize();
  }

  /** {@inheritDoc} */
  @Override
  public final void onCameraMove() {
    OverlayRenderer overlay = this.overlay;
    if (overlay instanceof CameraMoveListener) {
      ((CameraMoveListener) overlay).onCameraMove();
    }
    // check whether zoom changed
    CameraProvider mapProvider = this.mapProvider;
    mapProvider.getCameraPosition();

    CameraPosition lastPosition = this.lastPosition;
    // With no recorded position, as on the first move, the zoom check is skipped and tiles are
    // always recomputed.
    if (lastPosition != null) {
      float zoom = mapProvider.getCameraPosition().zoom;
      // Only a change in zoom restarts; a move that keeps the zoom returns without recomputing.
      if (lastPosition.zoom == zoom) {
        return;
      }
    }
    // For example, a move from zoom 12 to 12.5 records the new position here and restarts, and a
    // later pan at 12.5 returns above.
    this.lastPosition = mapProvider.getCameraPosition();
    // execute an async task to recompute tiles for overlay
    this.restart();
  }

  public final void restart() {
    ReentrantReadWriteLock writeLock = stateLock;
    ReentrantReadWriteLock.WriteLock lock = writeLock.writeLock();
    // The write lock makes concurrent restart calls cancel, replace and launch tasks one at a
    // time.
    lock.lock();

    try {
      CameraUpdateTask pendingTask = this.pendingTask;
      pendingTask.cancel(true);
      // An AsyncTask can run only once, so each launch needs a new instance; cancel(true) may
      // interrupt the old task mid-run.
      this.pendingTask = new CameraUpdateTask(this);
      Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
      CameraProvider mapProvider = this.mapProvider;
      CameraPosition position = mapProvider.getCameraPosition();
      float zoom = position.zoom;
      CameraUpdateTask pendingTask2 = this.pendingTask;
      pendingTask2.executeOnExecutor(executor, Float.valueOf(zoom));
    } finally {
      writeLock.writeLock().unlock();
    }
  }

  /** {@inheritDoc} */
  @Override
  public final boolean handleKey(MapKey tileName) {
    ImageReader2 reader = this.imageReader;
    return reader.handleKey(tileName);
  }

  /** {@inheritDoc} */
  @Override
  public final void notifyKey(MapKey tileName) {
    ImageReader2 reader = imageReader;
    reader.notifyKey(tileName);
  }
}
