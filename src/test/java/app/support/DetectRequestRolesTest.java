/*
 * Exercises the non-channel constructors of DetectRequest, each of which takes on a role chosen by
 * its arguments and keeps its state in the secondary and tertiary fields. The roles are an
 * action-mode callback adapter, a dependency sorter, an emoji glyph store, a bundle kept in
 * preferences, a reCAPTCHA retry continuation, a crop-size adjuster, a bitmap encoder and a
 * coroutine actor. Support-library arguments are dynamic proxies from instanceOf, so each test
 * sees only what DetectRequest itself does with them.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.actionmode.ActionMode2;
import app.actionmode.ActionModeWrapper;
import app.capture.CropAspectRatio;
import app.collection.KeyedArrayMap;
import app.common.TokenContinuation;
import app.coroutines.CoroutineScope;
import app.emoji.EmojiMetadata;
import app.menu.MenuBuilder;
import app.menu.MenuItemWrapper;
import app.menu.MenuWrapper;
import app.menucompat.ExtendedMenuItem;
import app.model.AppContext;
import app.model.EventLog;
import app.model.FeatureFlags;
import app.text.CodepointTree;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import firebase.FirebaseApp;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The roles of DetectRequest other than the channels. */
@RunWith(RobolectricTestRunner.class)
public class DetectRequestRolesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** An instance of a support-library interface whose methods do nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T instanceOf(Class<T> type) {
        // The proxy takes its equals and hashCode from object identity, answers false from methods
        // that return boolean, and answers null from all others.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    @Test
    public void actionModeCallbackSeesOneWrapperPerModeAndMenu() {
        List<Object> seen = new ArrayList<>();
        DetectRequest callback = new DetectRequest(context, new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                seen.add(mode);
                seen.add(menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                seen.add(mode);
                seen.add(menu);
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                seen.add(item);
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                seen.add(mode);
            }
        });
        // seen collects, in order, what the wrapped callback receives: the mode and menu on create
        // (0, 1), the same pair on prepare (2, 3), the clicked item (4) and the mode on destroy
        // (5).
        ActionMode2 mode = instanceOf(ActionMode2.class);
        MenuBuilder menu = instanceOf(MenuBuilder.class);
        // The adapter gives the platform callback wrappers and passes its boolean answers straight
        // back: true from create, false from prepare.
        assertTrue(callback.onCreateActionMode(mode, menu));
        assertFalse(callback.onPrepareActionMode(mode, menu));
        assertSame(mode, ((ActionModeWrapper) seen.get(0)).actionMode);
        assertSame(menu, ((MenuWrapper) seen.get(1)).menu);
        // Prepare with the same mode and menu receives the very wrappers made on create, so one
        // wrapper is reused for each underlying object.
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));

        ExtendedMenuItem item = instanceOf(ExtendedMenuItem.class);
        assertTrue(callback.onActionItemClicked(mode, item));
        assertSame(item, ((MenuItemWrapper) seen.get(4)).item);
        // Destroying with a fresh proxy yields a new mode wrapper that is distinct from the one
        // made for the first mode.
        callback.onDestroyActionMode(instanceOf(ActionMode2.class));
        assertNotSame(seen.get(0), seen.get(5));
    }

    @Test
    public void dependenciesComeBeforeTheirDependentsAndCyclesAreRefused() {
        // The int constructor gives a graph whose secondary field is the edge map from a node to
        // the list of nodes it depends on.
        DetectRequest graph = new DetectRequest(3);
        KeyedArrayMap edges = (KeyedArrayMap) graph.secondary;
        edges.put("app", new ArrayList<>(Arrays.asList("ui", "net")));
        edges.put("ui", new ArrayList<>(Arrays.asList("net")));
        ArrayList<Object> sorted = new ArrayList<>();
        // visitDependency appends a node only after its dependencies. app visits ui, ui visits
        // net, which has no entry and is added first, then ui is added, then app; net, reached
        // again from app, is not added twice.
        graph.visitDependency("app", sorted, new HashSet<>());
        assertEquals(Arrays.asList("net", "ui", "app"), sorted);

        // net now depends on app, closing the loop app, ui, net, app, so the walk must throw with
        // the message below.
        edges.put("net", new ArrayList<>(Arrays.asList("app")));
        RuntimeException cycle = assertThrows(RuntimeException.class, () -> graph.visitDependency("app", new ArrayList<>(), new HashSet<>()));
        assertEquals("This graph contains cyclic dependencies", cycle.getMessage());
    }

    @Test
    public void emojiMetadataFillsTheGlyphCharsAndTheCodepointTree() {
        // The first array holds one glyph codepoint per entry and the second holds each entry's
        // codepoint sequence; entry 1 is a sequence of three codepoints.
        EmojiMetadata metadata = new EmojiMetadata(new int[] {0x1F600, 0xE000},
                new int[][] {{0x1F600}, {0x1F469, 0x200D, 0x1F4BB}});
        DetectRequest repo = new DetectRequest(Typeface.DEFAULT, metadata);
        // Each glyph codepoint is written into secondary as UTF-16: 0x1F600 becomes the surrogate
        // pair D83D DE00, 0xE000 becomes a single char, and one zero char follows at the end.
        assertArrayEquals(new char[] {'\uD83D', '\uDE00', '\uE000', 0}, (char[]) repo.secondary);
        CodepointTree tree = (CodepointTree) repo.tertiary;
        // tertiary is a tree over the sequences in which the last node of each sequence carries
        // its entry index: 0x1F600 alone leads to 0, and the path 0x1F469, 0x200D, 0x1F4BB leads
        // to 1.
        assertEquals(0, tree.children.get(0x1F600).data.index);
        assertEquals(1, tree.children.get(0x1F469).children.get(0x200D).children.get(0x1F4BB).data.index);
        // A node that is only a prefix of a longer sequence carries no data.
        assertNull(tree.children.get(0x1F469).data);

        // An entry whose sequence is empty is rejected.
        EmojiMetadata empty = new EmojiMetadata(new int[] {0xE001}, new int[][] {{}});
        assertThrows(IllegalArgumentException.class, () -> new DetectRequest(Typeface.DEFAULT, empty));
    }

    @Test
    public void defaultParameterBundleIsStoredByTypeAndArraysOnlyWithTheirFlag() {
        // The measurement preferences back the bundle, and the constructor's second argument is
        // the key it is stored under.
        AppContext app = new AppContext(context.getSharedPreferences("measurement", Context.MODE_PRIVATE), new EventLog());
        Bundle parameters = new Bundle();
        parameters.putString("screen", "home");
        parameters.putLong("count", 7L);
        parameters.putDouble("value", 1.5);
        parameters.putInt("small", 3);
        parameters.putIntArray("levels", new int[] {1, 2});
        new DetectRequest(app, "default_event_parameters").saveBundleToPreferences(parameters);

        // A fresh instance does the read, so the values must have passed through the preferences.
        Bundle loaded = new DetectRequest(app, "default_event_parameters").loadBundleFromPreferences();
        assertEquals("home", loaded.getString("screen"));
        assertEquals(7L, loaded.getLong("count"));
        assertEquals(1.5, loaded.getDouble("value"), 0);
        // Of the saved kinds, strings, longs and doubles come back; the int is dropped in both
        // runs, and the int array survives only once BUNDLE_ARRAY_VALUES is enabled.
        assertFalse(loaded.containsKey("small"));
        assertFalse(loaded.containsKey("levels"));

        app.config.enabled.add(FeatureFlags.BUNDLE_ARRAY_VALUES);
        new DetectRequest(app, "default_event_parameters").saveBundleToPreferences(parameters);
        loaded = new DetectRequest(app, "default_event_parameters").loadBundleFromPreferences();
        assertArrayEquals(new int[] {1, 2}, loaded.getIntArray("levels"));
        assertFalse(loaded.containsKey("small"));

        // Saving an empty bundle removes the key instead of storing an empty value.
        new DetectRequest(app, "default_event_parameters").saveBundleToPreferences(new Bundle());
        assertFalse(app.preferences.contains("default_event_parameters"));
        // A stored value that cannot be parsed loads as an empty bundle, not as an exception.
        app.preferences.edit().putString("default_event_parameters", "not json").commit();
        assertTrue(new DetectRequest(app, "default_event_parameters").loadBundleFromPreferences().isEmpty());
    }

    @Test
    public void aMissingRecaptchaTokenSetsUpTheClientAndRetriesOnceWithItsTokenTask() {
        FirebaseAuth auth = new FirebaseAuth(new FirebaseApp(context, "[DEFAULT]", "1:42:android:7"));
        List<Task> tokenTasks = new ArrayList<>();
        // The continuation records every task it is given and always fails with
        // INVALID_RECAPTCHA_TOKEN, so any retry that runs it ends in that failure.
        TokenContinuation signIn = task -> {
            tokenTasks.add(task);
            return Tasks.forException(new Exception("INVALID_RECAPTCHA_TOKEN"));
        };
        DetectRequest call = new DetectRequest(new RecaptchaAction("signInWithPassword"), auth, "tenant-1", signIn);

        // A successful task and a failure other than a missing token pass through unchanged, and
        // auth.f() stays null after both.
        assertEquals("user", ((Task) call.then(Tasks.forResult("user"))).getResult());
        Exception wrongPassword = new Exception("INVALID_PASSWORD");
        assertSame(wrongPassword, ((Task) call.then(Tasks.forException(wrongPassword))).getException());
        assertNull(auth.f());

        // After MISSING_RECAPTCHA_TOKEN, auth.f() is non-null and the continuation has received
        // two tasks; the result carries the continuation's own failure, not the original one.
        Task result = (Task) call.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN")));
        assertNotNull(auth.f());
        assertEquals(2, tokenTasks.size());
        assertEquals("INVALID_RECAPTCHA_TOKEN", result.getException().getMessage());
    }

    @Test
    public void cropSizeKeepsAMatchingSizeElseFitsTheRatioToTheLongerSide() {
        Size matching = new Size(600, 800);
        // A size that is already 3:4 comes back as the same instance.
        assertSame(matching, DetectRequest.adjustToAspectRatio(CropAspectRatio.OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4, matching));
        // For 1000 by 600 the result keeps height 1000 and derives the width from the ratio: 1000
        // * 3 / 4 = 750.
        assertEquals(new Size(750, 1000), DetectRequest.adjustToAspectRatio(CropAspectRatio.OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4, new Size(1000, 600)));
        assertEquals(new Size(80, 80), DetectRequest.adjustToAspectRatio(CropAspectRatio.OUTPUT_IMAGE_CROP_ASPECT_RATIO_1X1, new Size(50, 40)));
        // 100 by 100 keeps height 100, and the derived width 100 * 7 / 9 = 77.7 is truncated to
        // 77.
        assertEquals(new Size(77, 100), DetectRequest.adjustToAspectRatio(CropAspectRatio.OUTPUT_IMAGE_CROP_ASPECT_RATIO_7X9, new Size(100, 100)));
        assertNull(DetectRequest.adjustToAspectRatio(CropAspectRatio.OUTPUT_IMAGE_CROP_ASPECT_RATIO_2X3, null));
        // The constructor keeps the adjusted size in tertiary.
        assertEquals(new Size(750, 1000), new DetectRequest(CropAspectRatio.OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4, new Size(1000, 600)).tertiary);
    }

    @Test
    public void bitmapIsEncodedAsOneLineOfBase64Jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String encoded = new DetectRequest(bitmap, "no face").encodeBitmapToBase64();
        // The encoding contains no line breaks, so the whole JPEG is one Base64 line.
        assertFalse(encoded.contains("\n"));
        byte[] jpeg = Base64.decode(encoded, Base64.DEFAULT);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the decoded bytes are a JPEG stream.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // A null bitmap gives null instead of an exception.
        assertNull(new DetectRequest((Bitmap) null, "no face").encodeBitmapToBase64());
    }

    @Test
    public void actorClosesItsQueueAndReportsWhenItsScopeEnds() {
        // A job with no parent; the context supplier below returns the scope element that wraps
        // it.
        CompletableJob job = JobKt.Job(null);
        CoroutineScope element = new CoroutineScope(job);
        List<Throwable> completed = new ArrayList<>();
        // The actor takes a supplier of its coroutine context, a completion callback and a null
        // third argument, and keeps its queue, a Channel, in tertiary.
        DetectRequest actor = new DetectRequest(() -> element, completed::add, null);
        // Cancelling the job calls the completion callback exactly once and closes the queue for
        // sending.
        job.cancel(null);
        assertEquals(1, completed.size());
        assertTrue(((Channel) actor.tertiary).isClosedForSend());

        // An empty context holds no job to cancel, and the queue stays open.
        DetectRequest unscoped = new DetectRequest(() -> EmptyCoroutineContext.INSTANCE, completed::add, null);
        assertFalse(((Channel) unscoped.tertiary).isClosedForSend());
    }
}
