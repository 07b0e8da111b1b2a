/*
 * Packs many unrelated adapters into one class. Each constructor stores a single object in target
 * and a tag in variant. Most instance methods cast target to the type they need, so a method works
 * only on a wrapper built around that type and otherwise throws ClassCastException. The groups are
 * protobuf field writing over a CodedOutputStream, big-endian ByteBuffer reads, font matching and
 * typeface loading, ContentInfo access, coordinator insets, swipe dismissal, toolbar menu
 * dispatch, font-provider queries, scheduling config building, response posting and measurement
 * log routing. The font paths share selectBest, and getCount and isActive act as its weight and
 * italic readers.
 */
package app.compat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;

import app.model.EventChannel;
import app.model.EventLog;
import app.model.FragmentOperation;
import app.model.MeasurementHost;
import app.model.MeasurementState;
import app.model.OperationCodes;

import app.safeparcel.ParcelReader;

import delegate.ComponentDelegate;

import factory.ObjectFactory;

import fontprovider.FontEntry;
import fontprovider.ProviderClient;
import fontprovider.TaskRunnable;

import input.ContentInfoHolder;

import layout.ChildLayoutParams;

import logging.LogProvider;

import faceresult.FaceResultBitmap;
import support.ToolbarMenuListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import menu.MenuCallback;
import app.menu.MenuBuilder;

import priority.DeliveryPriority;

import provide.InstanceProvider;

import requests.HandlerExecutor;
import requests.QueuedRequest;
import requests.RequestResult;

import resfont.FontFamilyFiles;
import resfont.FontFileEntry;

import scheduling.ScheduleFlag;
import scheduling.SchedulingConfig;

import session.SessionController;

import shape.CornerSize;
import shape.OffsetCornerSize;
import shape.RelativeCornerSize;
import shape.ShapeDrawable;

import time.TimeSource;

import typeface.StyleMatcher;
import typeface.TypefaceLoader;

import viewsupport.ContentInfoSource;
import viewsupport.InsetsImpl;
import viewsupport.WindowInsets;
import viewsupport.WindowInsetsListener;

public class CompatWrapper implements MenuCallback, ActionMenuView.OnMenuItemClickListener, WindowInsetsListener, StyleMatcher, ProviderClient, ContentInfoSource, ObjectFactory, OnCompleteListener, com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks, zzv, ViewCommand {
    /**
     * Every constructor writes this tag, but only toString reads it: when the tag is 8 it prints
     * the wrapped ContentInfo.
     */
    public final int variant;
    /**
     * The wrapped object. Its runtime type depends on which constructor ran, and a method that
     * casts it to another type throws ClassCastException.
     */
    public final Object target;

    /**
     * marker is ignored. The wrapper holds a fresh AtomicInteger starting at zero.
     */
    public CompatWrapper(int marker) {
        this.variant = 11;
        this.target = new AtomicInteger(0);
    }

    /**
     * Generic form. Nothing checks that obj fits the methods called later, so callers must pass an
     * object of the type those methods cast to.
     */
    public CompatWrapper(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    public CompatWrapper(ByteBuffer byteBuffer) {
        this.variant = 16;
        this.target = byteBuffer;
        // This sets the order on the buffer itself. readUnsignedInt then decodes big-endian, and
        // any other reader of the same buffer sees big-endian too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public final long readUnsignedInt() {
        // Masking the sign-extended int keeps the low 32 bits, giving 0 to 4294967295. For
        // example, bytes FF FF FF FF read as -1 and come out as 4294967295. Position advances by
        // four.
        return ((ByteBuffer) this.target).getInt() & 4294967295L;
    }

    public final void skipBytes(int count) {
        // Moves position forward without reading. If the new position is negative or past the
        // limit, Buffer.position throws IllegalArgumentException. Calling through Buffer binds to
        // Buffer.position(int) rather than a ByteBuffer override.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    public CompatWrapper(ClassLoader classLoader) {
        this.variant = 17;
        this.target = classLoader;
    }

    /**
     * obj is ignored. The wrapper holds a fresh AtomicBoolean set to false.
     */
    public CompatWrapper(Object obj) {
        this.variant = 12;
        this.target = new AtomicBoolean(false);
    }


    public static CompatWrapper forSingleChar(String str) {
        FragmentOperation operation;
        // TextUtils.isEmpty also treats null as empty. So null, "" and any string of two or more
        // characters map to UNINITIALIZED, and only a single character such as "A" is looked up by
        // code.
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            operation = FragmentOperation.UNINITIALIZED;
        } else {
            operation = OperationCodes.fromCode(str.charAt(0));
        }
        return new CompatWrapper(operation, 24);
    }

    // Picks the candidate closest to the requested weight (bit 0) and italic flag (bit 1).
    public static Object selectBest(Object[] candidates, int style, StyleMatcher matcher) {
        // Bit 0 set asks for weight 700 and clear asks for 400. Bit 1 asks for italic, and the
        // other bits are ignored.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // Weight distance is doubled so it always outweighs the one-point italic mismatch. For
            // style 3 (weight 700, italic), a 700 upright entry scores 1 and a 600 italic entry
            // scores 200, so the upright one wins.
            int score = (Math.abs(matcher.getCount(candidate) - targetWeight) * 2) + (matcher.isActive(candidate) == italic ? 0 : 1);
            // The strict comparison keeps the earliest of equally scored candidates. An empty
            // array returns null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public CompatWrapper(MeasurementState state) {
        this.variant = 26;
        this.target = state;
    }

    public CompatWrapper(CodedOutputStream output) {
        this.variant = 13;
        // A null stream fails here rather than at the first write.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // This back-link lets writeGroup hand output.wrapper, which is this instance, to the
        // Schema, so nested fields go through this same wrapper.
        output.wrapper = this;
    }

    public CompatWrapper(Handler handler) {
        this.variant = 18;
        // postResponse casts target to Executor, so wrappers built here hand responses to the
        // HandlerExecutor around handler.
        this.target = new HandlerExecutor(handler);
    }

    public CompatWrapper(DefaultConstructorMarker marker) {
        this.variant = 6;
        // createTypeface needs a ConcurrentHashMap target to record native handles, and this
        // constructor supplies one.
        this.target = new ConcurrentHashMap();
    }

    public CompatWrapper(ComponentDelegate delegate) {
        this.variant = 22;
        // checkNotNull throws NullPointerException on a null delegate before it is stored.
        Preconditions.checkNotNull(delegate);
        this.target = delegate;
    }


    public final void writeFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeInt32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    public final void writeFloat(float value, int fieldNumber) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // getClass() only serves as a null check on the stream. The float's raw bits, NaN payloads
        // included, go out as a fixed32. Note the value-first parameter order, unlike the sibling
        // writers.
        output.getClass();
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, Schema schema, Object obj) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // obj must be an AbstractMessageLite, or this cast throws ClassCastException.
        androidx.datastore.preferences.protobuf.AbstractMessageLite message = (androidx.datastore.preferences.protobuf.AbstractMessageLite) obj;
        // The group is framed by a start tag (wire type 3) and an end tag (wire type 4) with the
        // same field number. The body is written between them, and no length is written; the end
        // tag marks where the group stops.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * sfixed32 shares the four-byte fixed32 layout, so the signed value's bits are written
     * unchanged.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    /**
     * sfixed64 shares the eight-byte fixed64 layout, so the bits are written unchanged.
     */
    public final void writeSFixed64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object obj) {
        ((CodedOutputStream) this.target).writeMessage(fieldNumber, (androidx.datastore.preferences.protobuf.AbstractMessageLite) obj, schema);
    }

    /**
     * Enums are encoded as int32 varints of their number.
     */
    public final void writeEnum(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    /**
     * int64 and uint64 produce the same varint of the two's-complement bits, so a negative value
     * such as -1 takes the full ten bytes.
     */
    public final void writeInt64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    /**
     * ZigZag maps signed values to unsigned so small magnitudes stay short: 0→0, -1→1, 1→2, -2→3.
     * The arithmetic shift spreads the sign bit across the word before the XOR.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * The same ZigZag mapping over 64 bits, with the shift of 63 supplying the sign mask.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeUInt32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        ((CodedOutputStream) this.target).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.ByteString value) {
        ((CodedOutputStream) this.target).writeBytes(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // As in writeFloat, getClass() is a null check, and the raw bits, NaN payloads included,
        // go out as a fixed64.
        output.getClass();
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final boolean hasNoData() {
        // True only when the identifier is null or empty and the log reports level 3 as loggable.
        // A present identifier returns false without touching the log.
        MeasurementState state = (MeasurementState) this.target;
        if (TextUtils.isEmpty(state.identifier)) {
            EventLog log = state.log;
            MeasurementState.checkReady(log);
            if (log.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ClipData getClip() {
        // These three getters read the wrapped platform ContentInfo, so they need a target built
        // by the ContentInfo constructor.
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }



    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets, including both being null, return at once, so a repeated dispatch triggers
        // no relayout.
        if (Objects.equals(coordinatorLayout.mLastInsets, windowInsets)) {
            return windowInsets;
        }
        coordinatorLayout.mLastInsets = windowInsets;
        // The status bar background is drawn only when there is a top inset. With no inset and no
        // background, setWillNotDraw(true) lets the layout skip onDraw.
        boolean hasTopInset = windowInsets.getTopInset() > 0;
        coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
        boolean willNotDraw = false;
        if (!hasTopInset && coordinatorLayout.getBackground() == null) {
            willNotDraw = true;
        }
        coordinatorLayout.setWillNotDraw(willNotDraw);
        InsetsImpl insets = windowInsets.impl;
        if (!insets.isConsumed()) {
            int childCount = coordinatorLayout.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = coordinatorLayout.getChildAt(index);
                if (childAt.getFitsSystemWindows()) {
                    if (((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && insets.isConsumed()) {
                        break;
                    }
                } else {
                    continue;
                }
            }
        }
        // Every call that gets past the equality check requests layout, so children are laid out
        // against the new insets.
        coordinatorLayout.requestLayout();
        return windowInsets;
    }

	@Override
	public final void onConnectionSuspended(int cause) {
		((com.google.android.gms.common.api.internal.g_2) this.target).c(cause);
	}

    @Override
    public final void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // The client is null when no provider served the uri at construction, so closing is then a
        // no-op.
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public final boolean swipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // A behaviour that refuses the view leaves it untouched and reports false.
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean rightToLeft = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        // Direction 0 in a right-to-left layout and direction 1 in a left-to-right one both slide
        // the view left; every other case slides it right. For example, a 300-pixel LTR view with
        // direction 1 is offset by -300.
        boolean towardsStart = (swipeDirection == 0 && rightToLeft) || (swipeDirection == 1 && !rightToLeft);
        int width = view.getWidth();
        if (towardsStart) {
            width = -width;
        }
        view.offsetLeftAndRight(width);
        // The view is shifted a full width and made fully transparent in one step.
        view.setAlpha(0.0f);
        swipeDismissBehavior.getClass();
        return true;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.target;
        ActionMenuView.OnMenuItemClickListener clickListener = actionMenuView.mOnMenuItemClickListener;
        boolean handled = false;
        if (clickListener != null) {
            // The ActionMenuView's listener is cast to CompatWrapper and its target to Toolbar. A
            // listener of any other type throws ClassCastException.
            Toolbar toolbar = (Toolbar) ((CompatWrapper) actionMenuView.mOnMenuItemClickListener).target;
            boolean consumed;
            // The toolbar's menu host helper sees the item first. Only if it declines does the
            // toolbar listener forward it to the action bar's window callback, with 0 as the first
            // argument. Without listeners the result is false.
            if (toolbar.mMenuHostHelper.onMenuItemSelected(menuItem)) {
                consumed = true;
            } else {
                Toolbar.OnMenuItemClickListener toolbarListener = toolbar.mOnMenuItemClickListener;
                consumed = toolbarListener != null ? ((ToolbarMenuListener) toolbarListener).actionBar.windowCallback.onMenuItemSelected(0, menuItem) : false;
            }
            if (consumed) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // A wrapper whose provider could not be acquired answers every query with null.
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", and selectionArgs supplies the value bound to
            // that placeholder. A RemoteException is logged and turned into null.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final Object get() {
        // The provider's value is cast to TimeSource and later becomes the required clock.
        TimeSource clock = (TimeSource) ((InstanceProvider) this.target).get();
        // Three priorities get a config: DEFAULT with delta 30000, HIGHEST with 1000, and VERY_LOW
        // with 86400000 plus the DEVICE_IDLE flag. All three share maxDelay 86400000.
        HashMap hashMap = new HashMap();
        DeliveryPriority defaultPriority = DeliveryPriority.DEFAULT;
        FaceResultBitmap configBuilder = new FaceResultBitmap(9);
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        configBuilder.flags = emptySet;
        configBuilder.delta = 30000L;
        configBuilder.maxDelay = 86400000L;
        hashMap.put(defaultPriority, configBuilder.build());
        DeliveryPriority highestPriority = DeliveryPriority.HIGHEST;
        FaceResultBitmap configBuilder2 = new FaceResultBitmap(9);
        Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        configBuilder2.flags = emptySet2;
        configBuilder2.delta = 1000L;
        configBuilder2.maxDelay = 86400000L;
        hashMap.put(highestPriority, configBuilder2.build());
        DeliveryPriority veryLowPriority = DeliveryPriority.VERY_LOW;
        FaceResultBitmap configBuilder3 = new FaceResultBitmap(9);
        Set emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        configBuilder3.flags = emptySet3;
        configBuilder3.delta = 86400000L;
        configBuilder3.maxDelay = 86400000L;
        // VERY_LOW's flags are replaced by an unmodifiable one-element set holding DEVICE_IDLE,
        // dropping the empty set assigned just above.
        HashSet hashSet = new HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE));
        Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        configBuilder3.flags = unmodifiableSet;
        hashMap.put(veryLowPriority, configBuilder3.build());
        // A null clock throws before the completeness check. Otherwise every DeliveryPriority
        // value needs a config, so a priority with no matching put here makes this throw
        // IllegalStateException.
        if (clock != null) {
            int length = DeliveryPriority.values().length;
            if (hashMap.keySet().size() < length) {
                throw new IllegalStateException("Not all priorities have been configured");
            }
            new HashMap();
            return new SchedulingConfig(clock, hashMap);
        }
        throw new NullPointerException("missing required property: clock");
    }

    @Override
    public final void onMenuChanged(MenuBuilder menuBuilder) {
        // Forwards menu changes to the ActionMenuView's own callback. Without one, the change is
        // dropped.
        MenuCallback menuCallback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (menuCallback != null) {
            menuCallback.onMenuChanged(menuBuilder);
        }
    }

    @Override
    public final int getCount(Object obj) {
        return ((FontEntry) obj).weight;
    }

    @Override
    public final boolean isActive(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) this.target).j();
    }

    public final CornerSize wrapStroke(CornerSize cornerSize) {
        // Relative sizes pass through unchanged. Absolute ones are wrapped with the negated inset,
        // so an inset of 2 gives an offset of -2.
        if (cornerSize instanceof RelativeCornerSize) {
            return cornerSize;
        }
        ShapeDrawable drawable = (ShapeDrawable) this.target;
        float offset = -drawable.getInset();
        return new OffsetCornerSize(offset, cornerSize);
    }

    /**
     * Writes to two stores. The first is TypefaceLoader.cache, keyed by resources, resource id,
     * file name, 0 and style. The second is this wrapper's map from a typeface's native handle to
     * its family, so target must be a ConcurrentHashMap.
     */
    public Typeface createTypeface(Context context, FontFamilyFiles family, Resources resources, int style) {
        SessionController sessionController = new SessionController(this, 10);
        // A family with no entries makes selectBest return null, and null comes back without any
        // loading.
        FontFileEntry fileEntry = (FontFileEntry) selectBest(family.entries, style, sessionController);
        if (fileEntry == null) {
            return null;
        }
        Typeface typeface = TypefaceLoader.impl.createFromResources(context, resources, fileEntry.resourceId, fileEntry.fileName, style);
        if (typeface != null) {
            TypefaceLoader.cache.put(TypefaceLoader.createCacheKey(resources, fileEntry.resourceId, fileEntry.fileName, 0, style), typeface);
        }
        long nativeInstance = 0;
        if (typeface != null) {
            // The native handle is read by reflection from Typeface's private native_instance
            // field. If the field is missing or inaccessible, the error is logged and the handle
            // stays 0.
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (IllegalAccessException | NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A handle of 0 means no typeface or no readable handle, so nothing is recorded. The
        // typeface, possibly null, is still returned.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.target).put(Long.valueOf(nativeInstance), family);
        }
        return typeface;
    }

    /**
     * Counts the latch down whatever the task's outcome. A waiter learns only that the task
     * finished and must check the task itself for success.
     */
    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    public Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        InputStream inputStream = null;
        // An empty font array returns null before any stream is opened.
        if (fonts.length < 1) {
            return null;
        }
        FontEntry bestMatch = findBestMatch(style, fonts);
        try {
            // openInputStream can throw IOException, for instance FileNotFoundException for a
            // missing uri; any IOException yields null. The finally passes the stream to
            // closeQuietly on every path that enters the try.
            inputStream = context.getContentResolver().openInputStream(bestMatch.uri);
            return createFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            ParcelReader.closeQuietly(inputStream);
        }
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Typeface.createFromFile needs a path, so the stream is first copied to a temporary file.
        // If no file can be had, the result is null.
        File tempFile = ParcelReader.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!ParcelReader.copyToFile(tempFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // The temporary file is deleted on every exit from the try: a failed copy, a
            // RuntimeException while loading, or a successful load.
            tempFile.delete();
        }
    }

    /**
     * Takes the same temporary-file route as createFromStream, but the bytes come from resourceId.
     * fileName and style are not used here.
     */
    public Typeface createFromResources(Context context, Resources resources, int resourceId, String fileName, int style) {
        File tempFile = ParcelReader.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!ParcelReader.copyResourceToFile(tempFile, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public FontEntry findBestMatch(int style, FontEntry[] fonts) {
        // Wraps this in a new instance with tag 5, whose getCount and isActive read FontEntry
        // fields. That supplies the StyleMatcher selectBest needs.
        return (FontEntry) selectBest(fonts, style, new CompatWrapper(this, 5));
    }

    public CompatWrapper(Context context, Uri uri) {
        this.variant = 7;
        // acquireUnstableContentProviderClient returns null when no provider serves the uri. close
        // and queryProvider both allow for that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public CompatWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.variant = 10;
        // On API level 25 and above the target is a ContentInfoHolder. Below that it is a
        // FaceResultBitmap built from the same three values.
        this.target = Build.VERSION.SDK_INT >= 25 ? new ContentInfoHolder(uri, clipDescription, linkUri) : new FaceResultBitmap(uri, clipDescription, linkUri, 3);
    }

    public CompatWrapper(ContentInfo contentInfo) {
        this.variant = 8;
        // getClass() rejects a null contentInfo with NullPointerException before it is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    @Override
    public final String toString() {
        // Only tag 8 prints the wrapped ContentInfo. Every other tag falls back to
        // Object.toString.
        switch (this.variant) {
            case 8:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public final void postResponse(QueuedRequest request, RequestResult response, Runnable callback) {
        // The request is marked delivered and tagged on the calling thread before the executor
        // runs the TaskRunnable carrying response and callback. So both marks are in place
        // whichever thread runs it.
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor) this.target).execute(new TaskRunnable(request, response, callback, 3, 0));
    }

    @Override
    public final void zza(zzs level, String message, List args, boolean primary, boolean alternate) {
        // The level's ordinal picks the channel: 0 is debug, 1 the error family, 3 verbose, 4 the
        // warning family, and 2 or anything above 4 is info.
        int ordinal = level.ordinal();
        Object host = this.target;
        EventChannel channel;
        switch (ordinal) {
            case 0:
                channel = ((MeasurementHost) host).getLog().debug;
                break;
            case 1: {
                EventLog log = ((MeasurementHost) host).getLog();
                // In the error and warning families, primary beats alternate. primary gives the
                // primary channel, otherwise a false alternate gives the secondary one, and only
                // alternate alone reaches the plain channel.
                if (primary) {
                    channel = log.primaryError;
                    break;
                }
                if (!alternate) {
                    channel = log.secondaryError;
                    break;
                }
                channel = log.error;
                break;
            }
            case 4: {
                EventLog log = ((MeasurementHost) host).getLog();
                if (primary) {
                    channel = log.primaryWarning;
                    break;
                }
                if (!alternate) {
                    channel = log.secondaryWarning;
                    break;
                }
                channel = log.warning;
                break;
            }
            default: {
                LogProvider provider = (MeasurementHost) host;
                switch (ordinal) {
                    case 3:
                        channel = provider.getLog().verbose;
                        break;
                    default:
                        channel = provider.getLog().info;
                        break;
                }
                break;
            }
        }
        // Only one to three args are passed on. An empty list, or four or more args, logs the
        // message alone and drops the args.
        int size = args.size();
        if (size == 1) {
            channel.log(message, args.get(0));
        } else if (size == 2) {
            channel.log(message, args.get(0), args.get(1));
        } else if (size == 3) {
            channel.log(message, args.get(0), args.get(1), args.get(2));
        } else {
            channel.log(message);
        }
    }

}
