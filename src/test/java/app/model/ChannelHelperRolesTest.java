/*
 * Exercises ChannelHelper in the roles it takes apart from method channels. Each role is picked by
 * the constructor's argument types and a trailing int. The roles covered are task completion,
 * measurement storage and retry, messaging storage, persisted installations and their file lock,
 * mesh normals, image resizing, heatmap building, bottom-sheet insets, settings replies, and live
 * data with map markers. Every test builds its own helper, calls one role's entry point and checks
 * the state left on the objects it was given. Only the messaging store goes through the shared
 * static instance, which its test resets first.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.flutter.plugins.firebase.messaging.ContextHolder;

import faceresult.FaceResultBitmap;

import firebase.FirebaseApp;

import heatmap.Model;
import heatmap.ModelSpec;

import installations.InstallationEntry;
import installations.InstallationStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.ConfigEntry;

import tasks.TaskManager;

import ui.SheetInsetsConfig;

import util.InsetsPadding;

import view.InsetsSnapshot;

/** The roles of ChannelHelper other than the channels. */
@RunWith(RobolectricTestRunner.class)
public class ChannelHelperRolesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void completedTaskLeavesItsManagersPendingSet() {
        TaskManager manager = new TaskManager();
        TaskCompletionSource source = new TaskCompletionSource();
        manager.pendingSources.add(source);
        // Role 5 takes the source out of the manager's pending set once the task completes; a
        // finished task with a null result is enough.
        new ChannelHelper(manager, source, 5).onComplete(Tasks.forResult(null));
        assertTrue(manager.pendingSources.isEmpty());
    }

    @Test
    public void measurementStoresAnEntryAndRetriesTriggerUrisOnlyWhenFlaggedAndPending() {
        MeasurementRunner runner = new MeasurementRunner();
        // Role 0 runs the pending entry, storing the value 9 under key 4 in the runner's store.
        new ChannelHelper(new PendingEntry("consent", 9L, 4), runner, 0).runTask();
        assertEquals(9L, runner.getStore().loadEntries().get(4));

        MeasurementHost host = new MeasurementHost();
        host.registering = true;
        host.settings.retryFlag.set(true);
        host.registrar.needsRetry = true;
        // Role 10 clears the registering state and the retry flag on every run, but makes no
        // registration while TRIGGER_URI_RETRY is not enabled in the config.
        new ChannelHelper(null, host, 10).runTask();
        assertFalse(host.registering);
        assertFalse(host.settings.retryFlag.get());
        assertEquals(0, host.registrar.registrations);
        // With the flag enabled and the registrar still needing a retry, the next run registers
        // exactly once.
        host.config.enabled.add(Flags.TRIGGER_URI_RETRY);
        new ChannelHelper(null, host, 10).runTask();
        assertEquals(1, host.registrar.registrations);
    }

    @Test
    public void messagingStoreDropsAnIdAndLoadsAStoredMessage() throws Exception {
        ContextHolder.setApplicationContext(context);
        // Clearing the static instance makes getInstance build a new store over these preferences
        // instead of reusing one from another test.
        ChannelHelper.instance = null;
        SharedPreferences preferences = context.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0);
        // notification_ids is a comma-separated list with a trailing comma, and each message is
        // stored as JSON under its own id.
        preferences.edit().putString("notification_ids", "ba,a,c,").putString("a", "{}")
                .putString("m1", "{\"data\":{\"tags\":[1,{\"x\":2}]},\"to\":\"someone\"}").putString("bad", "{").commit();
        ChannelHelper store = ChannelHelper.getInstance();
        // Only the exact id a is dropped: ba stays although it ends in a, and order and the
        // trailing comma are kept, so "ba,a,c," becomes "ba,c,". The entry stored under a is
        // removed as well.
        store.removeNotificationId("a");
        assertEquals("ba,c,", preferences.getString("notification_ids", null));
        assertFalse(preferences.contains("a"));

        // The stored JSON comes back as nested maps and lists, and its to field is replaced by the
        // id the message was stored under.
        Map message = (Map) store.loadStoredMessage("m1").get("message");
        assertEquals("m1", message.get("to"));
        assertEquals(Arrays.asList(1, Map.of("x", 2)), ((Map) message.get("data")).get("tags"));
        // Malformed JSON and an id with nothing stored both give null.
        assertNull(store.loadStoredMessage("bad"));
        assertNull(store.loadStoredMessage("none"));
    }

    @Test
    public void installationIsSavedAndLoadedBackUnderItsLock() {
        FirebaseApp app = new FirebaseApp(context, "[DEFAULT]", "1:42:android:7");
        // Role 7 persists this app's installation entry; before anything is saved, loading gives
        // an entry with status ATTEMPT_MIGRATION.
        ChannelHelper installation = new ChannelHelper((Object) app, 7);
        assertEquals(InstallationStatus.ATTEMPT_MIGRATION, installation.loadInstallation().status);
        installation.saveInstallation(new InstallationEntry("fid-1", InstallationStatus.REGISTERED, "auth", "refresh", 100L, 3600L, null));
        assertTrue(installation.getInstallationFile().getName().startsWith("PersistedInstallation."));
        // A second helper for the same app reads the file back, so the saved entry outlives the
        // helper that wrote it.
        InstallationEntry loaded = new ChannelHelper((Object) app, 7).loadInstallation();
        assertEquals("fid-1", loaded.fid);
        assertEquals(InstallationStatus.REGISTERED, loaded.status);
        assertEquals("refresh", loaded.refreshToken);
        assertEquals(100L, loaded.tokenCreationEpochInSecs);
        assertEquals(3600L, loaded.expiresInSecs);

        // acquireFileLock creates generatefid.lock in the files directory, and after releaseLock
        // another acquire succeeds again.
        ChannelHelper lock = ChannelHelper.acquireFileLock(context);
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        lock.releaseLock();
        assertNotNull(ChannelHelper.acquireFileLock(context));
    }

    @Test
    public void meshNormalsFollowTheCornersOfBothTrianglesOfAQuad() {
        // The context-only constructor parses the mesh and keeps three floats of normal per
        // triangle corner in primary. Floats 0 to 2 belong to corner 1 of triangle 1 2 8, and
        // floats 9 to 11 to the first corner of the next triangle, which starts again at corner 1,
        // so the two slices must match.
        float[] normals = (float[]) new ChannelHelper(context).primary;
        // The first quad of face.obj is 1 2 8 7; its second triangle starts again at corner 1.
        assertArrayEquals(Arrays.copyOfRange(normals, 0, 3), Arrays.copyOfRange(normals, 9, 12), 0f);
    }

    @Test
    public void imageIsScaledIntoItsLimitsKeepingItsRatio() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Role 3 resizes images and is given an ExifHelper.
        ChannelHelper resizer = new ChannelHelper(context, new ExifHelper(), 3);
        // Both limits are 200 on a 400 by 300 image, so width binds and the scale is 0.5, giving
        // 200 by 150. The result is written to the cache directory under the name prefixed with
        // scaled_.
        String scaled = resizer.resizeImage(photo.getPath(), 200.0, 200.0, 80);
        assertEquals(new File(context.getCacheDir(), "scaled_photo.jpg").getPath(), scaled);
        Bitmap result = BitmapFactory.decodeFile(scaled);
        assertEquals(200, result.getWidth());
        assertEquals(150, result.getHeight());
        // With no limits and quality 100 the original path comes back unchanged.
        assertEquals(photo.getPath(), resizer.resizeImage(photo.getPath(), null, null, 100));
    }

    @Test
    public void heatmapsWithOptionsBecomeOverlaysAndOneWithoutDataFails() {
        Map<Object, Object> heatmaps = new HashMap<>();
        // Role 4 builds heatmap models into the given map, keyed by their heatmapId.
        ChannelHelper controller = new ChannelHelper(heatmaps, (maps.CameraProvider) () -> null, 4);
        List points = Arrays.asList(Arrays.asList(48.85, 2.35));
        // A spec with null options is skipped, and only the one with options is built.
        controller.buildModels(Arrays.asList(new ModelSpec(null), new ModelSpec(Map.of("heatmapId", "h1", "data", points))));
        Model heatmap = (Model) heatmaps.get("h1");
        assertEquals(points, heatmap.provider.data);
        // The same provider object backs the overlay's tile options.
        assertSame(heatmap.provider, heatmap.overlay.options.provider.tiles);

        // An id without data makes the build throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> controller.buildModels(Arrays.asList(new ModelSpec(Map.of("heatmapId", "h2")))));
    }

    @Test
    public void bottomSheetTakesTheInsetsOnTheEdgesItFollows() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.paddingBottomSystemWindowInsets = true;
        behavior.paddingLeftSystemWindowInsets = true;
        behavior.marginLeftSystemWindowInsets = true;
        View sheet = new View(context);
        sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 100));
        sheet.setPadding(1, 2, 3, 4);
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 20, 30, 40))
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 25)).build();
        // Role 8 adds insets onto the base padding held in InsetsPadding: left 5 plus the bar's 10
        // gives 15, and bottom 16 plus 40 gives 56. Top and right are not followed, so they keep
        // the view's own 2 and 3.
        new ChannelHelper(new SheetInsetsConfig(behavior, true), new InsetsPadding(5, 6, 16), 8).applyWindowInsets(sheet, new InsetsSnapshot(insets));

        // The behaviour records the bars' top and bottom insets and the bottom gesture inset
        // whether or not those edges take padding.
        assertEquals(20, behavior.insetTop);
        assertEquals(40, behavior.insetBottom);
        assertEquals(25, behavior.gestureInsetBottom);
        assertEquals(15, sheet.getPaddingLeft());
        assertEquals(2, sheet.getPaddingTop());
        assertEquals(3, sheet.getPaddingRight());
        assertEquals(56, sheet.getPaddingBottom());
        // Only the left edge has the margin flag, so the left margin takes the 10 inset and the
        // top margin stays 0.
        assertEquals(10, ((ViewGroup.MarginLayoutParams) sheet.getLayoutParams()).leftMargin);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) sheet.getLayoutParams()).topMargin);
        assertEquals(40, behavior.calculatedPeekHeight);
    }

    @Test
    public void settingsReplyDropsItsConfigurationFromTheQueue() {
        ConfigEntry first = new ConfigEntry(1);
        ConfigEntry second = new ConfigEntry(2);
        FaceResultBitmap configurations = new FaceResultBitmap(0);
        configurations.queue = new ConcurrentLinkedQueue<>(Arrays.asList(first, second));
        // Role 19 replies for the first configuration, which leaves the queue while the second
        // keeps its place.
        new ChannelHelper(first, configurations, 19).sendReply(null);
        assertEquals(Arrays.asList(second), Arrays.asList(((ConcurrentLinkedQueue) configurations.queue).toArray()));
    }

    @Test
    public void liveDataIsSeededOnceAndMarkersLeaveBothMaps() {
        // The LiveData arrives already holding a non-null value, and a later set replaces it as
        // given.
        ChannelHelper holder = new ChannelHelper(0, (Object) null);
        Object seed = holder.getLiveData().getValue();
        assertNotNull(seed);
        holder.getLiveData().setValue("later");
        assertEquals("later", holder.getLiveData().getValue());

        app.parcel.MapKey marker = new app.parcel.MapKey();
        // Role 24 holds two maps: item to controller in primary, and marker to item in secondary.
        ChannelHelper markers = new ChannelHelper(new HashMap<>(Map.of("item", "controller")), new HashMap<>(Map.of(marker, "item")), 24);
        // Removing the marker finds its item through secondary and drops that item from primary
        // too, leaving both maps empty.
        markers.removeEntry(marker);
        assertTrue(((Map) markers.primary).isEmpty());
        assertTrue(((Map) markers.secondary).isEmpty());
    }
}
