/*
 * Checks each role CompatWrapper takes, chosen by its constructor's argument type and a kind
 * number. The roles are a protobuf field writer, a big-endian unsigned reader, a font matcher and
 * loader, a CoordinatorLayout insets listener, a scheduler config factory, a response poster, a
 * measurement log router, a consent-code parser, menu routing, a swipe dismissal and a stroke
 * corner adjuster. Each test builds the wrapper around one role's collaborator and asserts only
 * that role's effects.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Insets;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;

import app.model.EventChannel;
import app.model.FragmentOperation;
import app.model.MeasurementHost;
import app.model.MeasurementState;

import com.google.android.gms.internal.measurement.zzs;
import com.google.android.material.behavior.SwipeDismissBehavior;

import faceresult.FaceResultBitmap;

import fontprovider.FontEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import priority.DeliveryPriority;

import provide.InstanceProvider;

import requests.QueuedRequest;
import requests.RequestResult;

import scheduling.ScheduleFlag;
import scheduling.SchedulingConfig;

import shape.CornerSize;
import shape.OffsetCornerSize;
import shape.RelativeCornerSize;
import shape.ShapeDrawable;

import support.ToolbarMenuListener;

import viewsupport.WindowInsets;

/** The roles of CompatWrapper. */
@RunWith(RobolectricTestRunner.class)
public class CompatWrapperTest {
    /**
     * The Robolectric application, used for views and for its files and cache directories.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void protobufWriterPutsEachValueInItsOwnWireType() {
        CodedOutputStream output = new CodedOutputStream();
        // Writes go into output, so all the bytes can be read back in one piece after the last
        // field.
        CompatWrapper writer = new CompatWrapper(output);
        // The schema writes one field, bool true at number 1, as the body of both the nested
        // message and the group.
        Schema schema = (message, fields) -> fields.writeBool(1, true);
        writer.writeFloat(1.5f, 1);
        writer.writeSFixed64(2, -2L);
        writer.writeInt64(3, 300L);
        writer.writeSInt32(4, -1);
        writer.writeInt32(5, -1);
        // Under the protobuf wire format the message is written length-delimited, while the group
        // is wrapped in start and end tags, so the same body is encoded two ways.
        writer.writeMessage(6, schema, new AbstractMessageLite());
        writer.writeGroup(7, schema, new AbstractMessageLite());
        // Each field's bytes follow in the order written. The array is compared whole, so any
        // change in order or encoding fails the test.
        byte[] expected = {
            0x0D, 0, 0, (byte) 0xC0, 0x3F,
            0x11, (byte) 0xFE, -1, -1, -1, -1, -1, -1, -1,
            0x18, (byte) 0xAC, 0x02,
            0x20, 0x01,
            0x28, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01,
            0x32, 0x02, 0x08, 0x01,
            0x3B, 0x08, 0x01, 0x3C,
        };
        assertArrayEquals(expected, output.toByteArray());
    }

    @Test
    public void emojiReaderReadsBigEndianUnsignedInts() {
        // The buffer is set to little-endian on purpose, so a passing test shows the reader
        // ignores the buffer's order and reads big-endian.
        ByteBuffer bytes = ByteBuffer.wrap(new byte[] {-1, -1, -1, -1, 9, 9, 0, 0, 0, 2}).order(ByteOrder.LITTLE_ENDIAN);
        CompatWrapper reader = new CompatWrapper(bytes);
        // Four 0xFF bytes read as 2^32 − 1 rather than −1, because the value is widened unsigned
        // into a long.
        assertEquals(4294967295L, reader.readUnsignedInt());
        // Skipping the two 9s lands on 0, 0, 0, 2, which reads as 2 only in big-endian order;
        // little-endian would give 33554432.
        reader.skipBytes(2);
        assertEquals(2L, reader.readUnsignedInt());
    }

    @Test
    public void bestFontIsTheNearestWeightThenTheRightSlant() throws Exception {
        FontEntry regular = new FontEntry(Uri.parse("content://fonts/1"), 400, false);
        FontEntry bold = new FontEntry(Uri.parse("content://fonts/2"), 700, false);
        FontEntry boldItalic = new FontEntry(Uri.parse("content://fonts/3"), 700, true);
        FontEntry[] fonts = {regular, bold, boldItalic};
        // A null DefaultConstructorMarker picks the constructor for the font role.
        CompatWrapper typefaces = new CompatWrapper((DefaultConstructorMarker) null);
        // Styles use Typeface's numbers: 3 is bold italic, 1 bold, 2 italic. Bold italic matches
        // the 700 italic entry exactly, and bold matches 700 upright.
        assertSame(boldItalic, typefaces.findBestMatch(3, fonts));
        assertSame(bold, typefaces.findBestMatch(1, fonts));
        // For italic, regular at 400 upright beats bold italic at 700 because the nearest weight
        // counts first and the slant second.
        assertSame(regular, typefaces.findBestMatch(2, fonts));
        // An empty array gives null rather than an exception.
        assertNull(typefaces.findBestMatch(0, new FontEntry[0]));

        File font = new File(context.getFilesDir(), "font.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) {
            out.write(new byte[] {0, 1, 0, 0});
        }
        // A typeface is made from the file's uri, and the check below shows nothing is left behind
        // in the cache directory.
        assertNotNull(typefaces.createFromFonts(context, new FontEntry[] {new FontEntry(Uri.fromFile(font), 400, false)}, 0));
        assertEquals(0, context.getCacheDir().list().length);
        // A uri to a file that does not exist gives null instead of an exception.
        assertNull(typefaces.createFromFonts(context, new FontEntry[] {new FontEntry(Uri.fromFile(new File("gone.ttf")), 400, false)}, 0));
    }

    @Test
    public void coordinatorKeepsItsInsetsAndDrawsOnlyForATopInsetOrBackground() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        // Kind 20 with a CoordinatorLayout picks the insets-listener role.
        CompatWrapper listener = new CompatWrapper(layout, 20);
        WindowInsets statusBar = new WindowInsets(new android.view.WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        // The listener returns the insets it received, unconsumed, and stores them on the layout.
        assertSame(statusBar, listener.onApplyWindowInsets(layout, statusBar));
        assertSame(statusBar, layout.mLastInsets);
        // A top inset of 24 turns on the status bar background, and the layout must then draw, so
        // willNotDraw is cleared.
        assertTrue(layout.mDrawStatusBarBackground);
        assertFalse(layout.willNotDraw());

        // Insets with no top inset, on a layout with no background of its own, turn drawing back
        // off.
        listener.onApplyWindowInsets(layout, new WindowInsets(new android.view.WindowInsets.Builder().build()));
        assertFalse(layout.mDrawStatusBarBackground);
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void schedulerConfigGivesEachPriorityItsDelaysAndNeedsAClock() {
        // Kind 21 with an InstanceProvider builds the scheduler config. The provider hands out a
        // clock that always reads 5 ms.
        SchedulingConfig config = (SchedulingConfig) new CompatWrapper((InstanceProvider) () -> (time.TimeSource) () -> 5L, 21).get();
        Map values = config.values;
        // The delays are 30000 ms for DEFAULT, 1000 ms for HIGHEST, and 86400000 ms (one day) for
        // VERY_LOW, which also waits for the device to be idle.
        assertEquals(30000L, ((FaceResultBitmap) values.get(DeliveryPriority.DEFAULT)).delta);
        assertEquals(1000L, ((FaceResultBitmap) values.get(DeliveryPriority.HIGHEST)).delta);
        FaceResultBitmap veryLow = (FaceResultBitmap) values.get(DeliveryPriority.VERY_LOW);
        assertEquals(86400000L, veryLow.delta);
        assertEquals(Collections.singleton(ScheduleFlag.DEVICE_IDLE), veryLow.flags);
        assertTrue(((FaceResultBitmap) values.get(DeliveryPriority.DEFAULT)).flags.isEmpty());

        // A provider that gives null for the clock makes get throw NullPointerException with the
        // builder's message.
        NullPointerException noClock = assertThrows(NullPointerException.class, () -> new CompatWrapper((InstanceProvider) () -> null, 21).get());
        assertEquals("missing required property: clock", noClock.getMessage());
    }

    @Test
    public void responseIsMarkedDeliveredThenDeliveredOnTheHandlersThread() {
        List<Object> events = new ArrayList<>();
        // The stub records each callback in order, so the test can tell what runs at once from
        // what runs on the handler.
        QueuedRequest request = new QueuedRequest() {
            @Override
            public void markDelivered() {
                events.add("delivered");
            }

            @Override
            public void addMarker(String marker) {
                events.add(marker);
            }

            @Override
            public void deliverResponse(Object response) {
                events.add(response);
            }
        };
        // A Handler on the main looper, so nothing posted runs until the looper is idled below.
        new CompatWrapper(new Handler(Looper.getMainLooper())).postResponse(request, new RequestResult("body"), () -> events.add("then"));
        // Marking delivered and adding the post-response marker happen at once, on the calling
        // thread.
        assertEquals(Arrays.asList("delivered", "post-response"), events);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the body is delivered, then a done marker is added, then the extra
        // runnable runs.
        assertEquals(Arrays.asList("delivered", "post-response", "body", "done", "then"), events);
    }

    @Test
    public void measurementLogPicksTheChannelByLevelAndFlagsAndPassesUpToThreeArguments() {
        MeasurementHost host = new MeasurementHost();
        List<String> logged = new ArrayList<>();
        for (String name : new String[] {"debug", "primaryError", "secondaryError", "error", "primaryWarning",
                "secondaryWarning", "warning", "verbose", "info"}) {
            // Each of the nine EventLog channels is replaced with one that records its own name,
            // the message and how many arguments reached it.
            EventChannel channel = new EventChannel(host.log, Log.INFO) {
                @Override
                public void log(String message, Object... args) {
                    logged.add(name + " " + message + " " + args.length);
                }
            };
            try {
                // Fields are set by name through reflection, so a renamed EventLog field fails the
                // test here.
                app.model.EventLog.class.getField(name).set(host.log, channel);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // Kind 23 with a MeasurementHost picks the log-routing role.
        CompatWrapper bridge = new CompatWrapper(host, 23);
        bridge.zza(zzs.ERROR, "a", Arrays.asList(1), true, true);
        bridge.zza(zzs.ERROR, "b", Arrays.asList(1, 2), false, false);
        bridge.zza(zzs.ERROR, "c", Arrays.asList(1, 2, 3), false, true);
        bridge.zza(zzs.WARN, "d", Collections.emptyList(), true, false);
        bridge.zza(zzs.WARN, "e", Arrays.asList(1), false, false);
        bridge.zza(zzs.DEBUG, "f", Arrays.asList(1, 2, 3, 4), false, false);
        bridge.zza(zzs.VERBOSE, "g", Arrays.asList(1), false, false);
        bridge.zza(zzs.INFO, "h", Arrays.asList(1), false, false);
        // Errors go to primary when the first flag is set, to the plain error channel when only
        // the second flag is set, and to secondary when neither is set. Warnings go to primary or
        // secondary by the first flag. More than three arguments, as with DEBUG's four, means none
        // are passed on.
        assertEquals(Arrays.asList("primaryError a 1", "secondaryError b 2", "error c 3", "primaryWarning d 0",
                "secondaryWarning e 1", "debug f 0", "verbose g 1", "info h 1"), logged);
    }

    @Test
    public void consentCodeAndMeasurementStateCheck() {
        // Only the one-character codes "1" and "0" map to granted and denied. A longer or empty
        // string stays uninitialized.
        assertEquals(FragmentOperation.GRANTED, ((CompatWrapper) CompatWrapper.forSingleChar("1")).target);
        assertEquals(FragmentOperation.DENIED, CompatWrapper.forSingleChar("0").target);
        assertEquals(FragmentOperation.UNINITIALIZED, CompatWrapper.forSingleChar("10").target);
        assertEquals(FragmentOperation.UNINITIALIZED, CompatWrapper.forSingleChar("").target);

        // Lets debug-level logging under the FA tag through Robolectric's log.
        ShadowLog.setLoggable("FA", Log.DEBUG);
        // An empty app id counts as no data, and a set id does not.
        assertTrue(new CompatWrapper(new MeasurementState("", new app.model.EventLog())).hasNoData());
        assertFalse(new CompatWrapper(new MeasurementState("1:42:android:7", new app.model.EventLog())).hasNoData());
        // A state with a null id and log throws IllegalStateException instead of answering.
        assertThrows(IllegalStateException.class, () -> new CompatWrapper(new MeasurementState(null, null)).hasNoData());
    }

    @Test
    public void menuItemGoesToTheToolbarsMenuFirstThenToTheWindow() {
        List<Object> windowItems = new ArrayList<>();
        // A proxy Window.Callback records the item argument of any call and reports the call as
        // handled.
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    windowItems.add(args[1]);
                    return true;
                });
        MenuItem item = new org.robolectric.fakes.RoboMenuItem(7);
        Toolbar toolbar = new Toolbar();
        // The toolbar's click listener forwards items to the window callback.
        toolbar.mOnMenuItemClickListener = new ToolbarMenuListener(window);
        ActionMenuView menuView = new ActionMenuView();
        // Kind 19 with an ActionMenuView picks the menu item callback role.
        CompatWrapper callback = new CompatWrapper(menuView, 19);
        // With no click listener on the menu view, the item is not handled.
        assertFalse(callback.onMenuItemSelected(null, item));

        // Kind 20 with a Toolbar passes the menu view's clicks on to the toolbar.
        menuView.mOnMenuItemClickListener = new CompatWrapper(toolbar, 20);
        assertTrue(callback.onMenuItemSelected(null, item));
        // No menu provider took the item, so it reached the window.
        assertEquals(Arrays.asList(item), windowItems);
        // A menu provider that claims item 7 now handles it first.
        toolbar.mMenuHostHelper.providers.add(clicked -> clicked.getItemId() == 7);
        assertTrue(callback.onMenuItemSelected(null, item));
        // The window got no second call, so the provider returning true stops the item before it
        // reaches the window.
        assertEquals(1, windowItems.size());
    }

    @Test
    public void swipeDismissSlidesTheViewOutTowardsItsDirection() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        View view = new View(context);
        view.layout(0, 0, 100, 10);
        // With the default direction, the view slides right by its own width of 100 and fades to
        // alpha 0.
        assertTrue(new CompatWrapper(behavior, 25).swipeDismiss(view));
        assertEquals(100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0);
        // Direction 1 sends it left instead, to −100.
        behavior.swipeDirection = 1;
        View other = new View(context);
        other.layout(0, 0, 100, 10);
        new CompatWrapper(behavior, 25).swipeDismiss(other);
        assertEquals(-100, other.getLeft());
    }

    @Test
    public void strokeCornersShrinkByTheInsetUnlessRelative() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.strokeWidth = 4f;
        // Kind 27 with a ShapeDrawable adjusts corner sizes for a stroke of width 4.
        CompatWrapper adjuster = new CompatWrapper(drawable, 27);
        RelativeCornerSize relative = new RelativeCornerSize(0.5f);
        // Relative corners are returned unchanged.
        assertSame(relative, adjuster.wrapStroke(relative));
        CornerSize absolute = bounds -> 10f;
        // An absolute corner of 10 shrinks by half the stroke width: 10 − 4 / 2 = 8.
        assertEquals(8f, ((OffsetCornerSize) adjuster.wrapStroke(absolute)).getCornerSize(new RectF()), 0);
    }
}
