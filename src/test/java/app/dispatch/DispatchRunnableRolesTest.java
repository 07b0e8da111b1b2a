/*
 * Exercises DispatchRunnable, which is built from an integer kind and one or two arguments and
 * performs the matching role when run is called. Each test runs one role directly and checks its
 * effect on views, files, providers, threads or task completions. Robolectric's main looper only
 * runs posted work when the test idles it, which lets the profile install and image compression
 * tests check exactly when their work happens.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect;
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionInfo;
import androidx.profileinstaller.ProfileInstallerInitializer;

import apps.AppRegistry;

import com.google.android.gms.tasks.TaskCompletionSource;

import components.LazyProvider;
import components.LazySetHolder;

import core.ScopedRunnable;

import executors.TaskSource;

import imagecompress.ImageCompressCall;
import executors.ThreadConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profile.DelayedProfileInstall;

import providers.Provider;

import tasks.SectorInfo;

/** The library roles of DispatchRunnable, on their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableRolesTest {
    /**
     * Overriding getView gives a fragment with a chosen view, or none, without attaching it to a
     * fragment manager.
     */
    private static Fragment fragmentWithView(View view) {
        return new Fragment() {
            @Override
            public View getView() {
                return view;
            }
        };
    }

    @Test
    public void serialExecutorHandsOnTheNextTaskEvenAfterAFailure() {
        List<Runnable> handedOn = new ArrayList<>();
        // handedOn::add stands in for the underlying executor, so the test decides when each
        // handed-on task runs.
        ScopedRunnable serial = new ScopedRunnable(handedOn::add);
        List<String> ran = new ArrayList<>();
        serial.execute(() -> {
            ran.add("first");
            throw new IllegalStateException("boom");
        });
        serial.execute(() -> ran.add("second"));
        // The second task waits until the first has run, so only one has been handed on.
        assertEquals(1, handedOn.size());
        // The first task's exception reaches the caller, but the next task is handed on anyway,
        // which makes two.
        assertThrows(IllegalStateException.class, () -> handedOn.get(0).run());
        assertEquals(2, handedOn.size());
        handedOn.get(1).run();
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    public void transitionEndAppliesEachFinalStateToTheFragmentsWithAView() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(app);
        View shown = new View(app);
        shown.setVisibility(View.INVISIBLE);
        View removed = new View(app);
        container.addView(removed);
        // One fragment per final state: VISIBLE with a hidden, detached view, REMOVED with a view
        // inside the container, and GONE with no view at all.
        TransitionEffect transition = new TransitionEffect(List.of(
                new TransitionInfo(new Operation(Operation.State.VISIBLE, fragmentWithView(shown))),
                new TransitionInfo(new Operation(Operation.State.REMOVED, fragmentWithView(removed))),
                new TransitionInfo(new Operation(Operation.State.GONE, fragmentWithView(null)))));
        // Kind 4 applies each operation's final state to its fragment's view within the container.
        new DispatchRunnable(4, transition, container).run();
        assertSame(container, shown.getParent());
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNull(removed.getParent());
        // The shown view was added and the removed one detached, so one child is left. The GONE
        // fragment with a null view is skipped without error.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void profileInstallRunsFiveToSixSecondsLater() {
        Application app = RuntimeEnvironment.getApplication();
        File marker = new File(app.getFilesDir(), DelayedProfileInstall.MARKER);
        // Kind 7 posts the profile install to the main looper instead of running it now.
        new DispatchRunnable(7, new ProfileInstallerInitializer(), app).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(marker.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The marker is absent after 4,999 ms and present after 5,999 ms in total, so the delay
        // falls between 5,000 and 5,999 ms.
        assertTrue(marker.exists());
    }

    @Test
    public void optionalProviderIsSetOnlyOnce() {
        LazyProvider lazy = new LazyProvider();
        // An unset LazyProvider answers null.
        assertNull(lazy.get());
        List<Object> handed = new ArrayList<>();
        // pendingHandler receives the provider as soon as kind 12 sets it.
        lazy.pendingHandler = provider -> handed.add(provider.get());
        new DispatchRunnable(12, lazy, (Provider) () -> "first").run();
        assertEquals(Arrays.asList("first"), handed);
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> new DispatchRunnable(12, lazy, (Provider) () -> "second").run());
        assertEquals("provide() can be called only once.", error.getMessage());
        assertEquals("first", lazy.get());
    }

    @Test
    public void lazySetKeepsProvidersUntilReadThenAddsTheirValues() {
        LazySetHolder set = new LazySetHolder(new HashSet<>());
        Provider early = () -> "early";
        new DispatchRunnable(13, set, early).run();
        // While values is null, kind 13 only keeps the provider itself.
        assertEquals(Set.of(early), set.providers);
        set.values = new HashSet<>();
        new DispatchRunnable(13, set, (Provider) () -> "late").run();
        // Once values exists, a new provider's value is added directly. The earlier provider is
        // not read into values by this call.
        assertEquals(Set.of("late"), set.values);
    }

    @Test
    public void customThreadRunsItsTaskWithThePriorityAndPolicy() throws InterruptedException {
        // A policy with a recognisable toString, so the worker thread's copy can be compared.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        Object[] seen = new Object[2];
        Runnable task = () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        };
        // Kind 15 applies the ThreadConfig's priority and StrictMode policy to whichever thread
        // runs it, then runs the task. A separate thread keeps the test thread's own priority and
        // policy unchanged.
        Thread thread = new Thread(new DispatchRunnable(15, new ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, policy), task));
        thread.start();
        // join makes the worker's writes to seen visible here before they are read.
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(policy.toString(), seen[1]);
    }

    @Test
    public void scheduledCallableCompletesItsFutureWithTheValueOrTheException() throws Exception {
        TaskSource done = new TaskSource();
        // Kind 16 calls the Callable and completes the TaskSource inside SectorInfo with its
        // value.
        new DispatchRunnable(16, (Callable<Object>) () -> "value", new SectorInfo(done)).run();
        assertEquals("value", done.get());
        TaskSource failed = new TaskSource();
        IOException error = new IOException("offline");
        new DispatchRunnable(16, (Callable<Object>) () -> {
            throw error;
        }, new SectorInfo(failed)).run();
        // A thrown exception completes the future so that get wraps the same instance in an
        // ExecutionException.
        assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void tasksCallSetsTheResultOrTheException() {
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // Kind 18 runs the CallableTask and sets its result on the TaskCompletionSource.
        new DispatchRunnable(18, (app.support.CallableTask) () -> "value", done).run();
        assertEquals("value", done.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IOException error = new IOException("offline");
        new DispatchRunnable(18, (app.support.CallableTask) () -> {
            throw error;
        }, failed).run();
        // A thrown exception is set on the task as the same instance, unwrapped.
        assertSame(error, failed.getTask().getException());
    }

    @Test
    public void firebaseAppCallIgnoresARepeatAndFailsForAnUnknownApp() {
        // The registry must know the name before kind 29 can look it up.
        AppRegistry app = AppRegistry.initializeApp("roles-test");
        for (int i = 0; i < 2; i++) {
            TaskCompletionSource<Object> task = new TaskCompletionSource<>();
            // Kind 29 initializes the named app. Running it a second time still succeeds with a
            // null result.
            new DispatchRunnable(29, "roles-test", task).run();
            assertTrue(task.getTask().isSuccessful());
            assertNull(task.getTask().getResult());
        }
        assertTrue(app.initialized);
        TaskCompletionSource<Object> unknown = new TaskCompletionSource<>();
        new DispatchRunnable(29, "no-such-app", unknown).run();
        // An unknown app name fails the task with IllegalStateException instead of throwing from
        // run.
        assertTrue(unknown.getTask().getException() instanceof IllegalStateException);
    }

    @Test
    public void compressTurnsByTheExifAngleAndRepliesOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // The orientation tag is written after compression and saved back into the file, so the
        // bytes read next carry a 90° turn.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) {
                replies.add(value);
            }

            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        };
        // bytes, minWidth, minHeight, quality, rotate, EXIF auto-rotation, format (0 JPEG, 2 HEIC), keep EXIF, inSampleSize
        new DispatchRunnable(9, new ImageCompressCall(new MethodCall("compressWithList", Arrays.asList(jpeg, 100, 50, 80, 0, true, 0, false, 1)), result), app).run();
        // Same request with format 2 (HEIC per the comment above), whose reply is null.
        new DispatchRunnable(9, new ImageCompressCall(new MethodCall("compressWithList", Arrays.asList(jpeg, 100, 50, 80, 0, true, 2, false, 1)), result), app).run();
        // Both replies are posted to the main looper, so nothing arrives until it is idled.
        assertTrue(replies.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        byte[] compressed = (byte[]) replies.get(0);
        Bitmap decoded = BitmapFactory.decodeByteArray(compressed, 0, compressed.length);
        assertEquals(100, decoded.getWidth());
        // With the EXIF turn the 400×200 image becomes 200×400. Halving it gives 100×200, which
        // meets minWidth 100 exactly and keeps the height well above minHeight 50.
        assertEquals(200, decoded.getHeight());
        assertNull(replies.get(1));
    }
}
