/*
 * Multi-purpose holder whose int kind decides what its four untyped Object slots hold and which
 * methods apply. Kind 1 adapts a platform ActionMode.Callback and caches wrappers for action modes
 * and menus. Kinds 24 and 25 are named platform channels, each binding a name, a ChannelInfo
 * messenger, a codec and an optional DispatchQueue. Kinds 20 to 22 own such a channel and register
 * a handler on it. Kind 9 keeps a Bundle persisted in SharedPreferences as a JSON array; kinds 11
 * and 12 act as Task continuations for a recaptcha fallback chain, and other kinds hold crop
 * sizes, emoji codepoints, bitmaps or a dependency graph. Each method casts slots to the types its
 * kind stored, so calling it on an instance built for another kind fails with a cast or null
 * error.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.actionmode.ActionMode2;
import app.actionmode.ActionModeCallback;
import app.actionmode.ActionModeWrapper;
import app.atomic.Counter;
import app.callback.MainHandlerCallback;
import app.channel.ChannelInfo;
import app.channel.Codecs;
import app.channel.Reply;
import app.channel.ReplyAdapter;
import app.channel.SemanticsCodec;
import app.collection.CompactMap;
import app.collection.CompactSparseArray;
import app.collection.KeyedArrayMap;
import app.common.Keys;
import app.common.TokenContinuation;
import app.compat.CompatWrapper;
import app.compat.PooledVariable;
import app.coroutines.CoroutineScope;
import app.coroutines.ViewRenderer;
import app.capture.CropAspectRatio;
import app.emoji.EmojiMetadata;
import app.handlers.HandlerAdapter;
import app.loader.Registry;
import app.menu.MenuBuilder;
import app.menu.MenuItemWrapper;
import app.menu.MenuWrapper;
import app.menucompat.ExtendedMenuItem;
import app.model.AppContext;
import app.model.ChannelHelper;
import app.model.DispatchQueue;
import app.model.FeatureFlags;
import app.plugin.HandlerWrapper;
import app.plugin.RequestCallback;
import app.state.Completion;
import app.state.Engine;
import app.state.ResultCallback;
import app.state.ScopedRunnable;
import app.text.CodepointTree;
import app.text.EmojiEntry;
import app.util.AppLogger;

import channel.MessageCodec;

import engine.Builder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import messaging.DataObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import transport.TransportSettings;

/**
 * Implements ActionModeCallback for kind 1 instances and Continuation for kinds 11 and 12; then()
 * switches on kind to pick the behaviour.
 */
public final class DetectRequest implements ActionModeCallback, Continuation {

    /**
     * Set once by a constructor and used only by then() to branch; every other method simply
     * assumes the slot layout of its own kind.
     */
    public int kind;

    // The meaning of the four slots depends on kind.
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Created lazily by getInstance() as a kind 0 instance, which takes the default constructor
     * branch and so holds only an empty ArrayDeque in quaternary.
     */
    public static DetectRequest instance;
    public static DetectRequest cachedInstance;

    /**
     * Preallocates containers for the kinds listed in the switch; any other value, including 0,
     * leaves the first three slots null and puts an empty ArrayDeque in quaternary. Kind 10 uses a
     * plain Object as primary and a main-looper Handler whose callback refers back to this
     * instance, and kind 16 only clears quaternary.
     */
    public DetectRequest(int i) {
        switch (kind = i) {
            case 2:
                primary = new CompatWrapper(256, 0);
                secondary = new CompatWrapper(256, 0);
                tertiary = new CompatWrapper(256, 0);
                quaternary = new PooledVariable[32];
                break;
            case 3:
                primary = new CompatWrapper(10, 1);
                secondary = new KeyedArrayMap();
                tertiary = new ArrayList();
                quaternary = new HashSet();
                break;
            case 7:
                primary = new CompactMap();
                secondary = new SparseArray();
                tertiary = new CompactSparseArray();
                quaternary = new CompactMap();
                break;
            case 8:
                primary = "";
                secondary = null;
                tertiary = new ArrayList();
                quaternary = null;
                break;
            case 10:
                primary = new Object();
                secondary = new Handler(Looper.getMainLooper(), new MainHandlerCallback(this, 2));
                break;
            case 16:
                quaternary = null;
                break;
            default:
                primary = null;
                secondary = null;
                tertiary = null;
                quaternary = new ArrayDeque();
                break;
        }
    }

    /**
     * Kind 1 layout: primary is the wrapped platform callback and secondary the Context for new
     * wrappers. Tertiary is the list of ActionModeWrapper searched by getActionModeWrapper, and
     * quaternary maps each MenuBuilder to its Menu wrapper for getMenuWrapper.
     */
    public DetectRequest(Context context, ActionMode.Callback callback) {
        kind = 1;
        secondary = context;
        primary = callback;
        tertiary = new ArrayList();
        quaternary = new KeyedArrayMap();
    }

    /**
     * Uses Codecs.INSTANCE as the codec, which leads through the Codecs constructor to a kind 25
     * channel with no DispatchQueue.
     */
    public DetectRequest(ChannelInfo channelInfo, String str) {
        this(channelInfo, str, Codecs.INSTANCE);
    }

    public DetectRequest(Object object) {
        kind = 17;
    }

    /**
     * Stores the four arguments as given; then() uses it to build the kind 12 continuation with
     * tenant, client, action and continuation in that order.
     */
    public DetectRequest(Object first, Object second, Object third, Object fourth, int i) {
        kind = i;
        primary = first;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
    }

    public DetectRequest(CropAspectRatio cropAspectRatio) {
        kind = 19;
        primary = cropAspectRatio;
    }

    /**
     * Tertiary receives the adjusted size from adjustToAspectRatio, which is null when size is
     * null.
     */
    public DetectRequest(CropAspectRatio cropAspectRatio, Size size) {
        kind = 19;
        primary = cropAspectRatio;
        tertiary = adjustToAspectRatio(cropAspectRatio, size);
    }

    public DetectRequest(CropAspectRatio cropAspectRatio, Size size, Integer num) {
        kind = 19;
        primary = cropAspectRatio;
        tertiary = adjustToAspectRatio(cropAspectRatio, size);
        quaternary = num;
    }

    /**
     * Secondary holds the flag boxed as a Boolean; the other slots follow the three-argument form.
     */
    public DetectRequest(CropAspectRatio cropAspectRatio, Size size, Integer num, boolean z) {
        kind = 19;
        primary = cropAspectRatio;
        tertiary = adjustToAspectRatio(cropAspectRatio, size);
        quaternary = num;
        secondary = z;
    }

    public DetectRequest(ChannelInfo channelInfo, String str, Codecs codecs) {
        this(channelInfo, str, codecs, null, 25);
    }

    public DetectRequest(ChannelInfo channelInfo, String str, MessageCodec messageCodec) {
        this(channelInfo, str, messageCodec, null, 24);
    }

    /**
     * Channel layout: primary is the channel name used for every send and handler registration,
     * secondary the messenger, tertiary the codec and quaternary the queue. A null queue makes the
     * handler setters register directly on the messenger instead of on a queue.
     */
    public DetectRequest(ChannelInfo channelInfo, String str, Object obj, DispatchQueue dispatchQueue, int i) {
        kind = i;
        secondary = channelInfo;
        primary = str;
        tertiary = obj;
        quaternary = dispatchQueue;
    }

    /**
     * Both kind 18 constructors keep the bitmap in secondary for encodeBitmapToBase64, but they
     * place the error message differently: here in quaternary with primary null, in the
     * two-argument form in primary.
     */
    public DetectRequest(Bitmap bitmap, DetectRequest detectRequest, String errorMessage) {
        kind = 18;
        secondary = bitmap;
        tertiary = detectRequest;
        quaternary = errorMessage;
        primary = null;
    }

    public DetectRequest(Bitmap bitmap, String errorMessage) {
        kind = 18;
        secondary = bitmap;
        primary = errorMessage;
        quaternary = null;
        tertiary = null;
    }

    /**
     * Kind 20: the Builder is made first because it is needed both as the message handler of the
     * new "flutter/accessibility" channel (SemanticsCodec, kind 25) and in quaternary. Secondary
     * keeps the FlutterJNI used by the two dispatchSemanticsAction methods.
     */
    public DetectRequest(ChannelInfo binaryMessenger, FlutterJNI jni) {
        kind = 20;
        Builder builder = new Builder(this);
        quaternary = builder;
        DetectRequest serializer = new DetectRequest(binaryMessenger, "flutter/accessibility", SemanticsCodec.INSTANCE);
        primary = serializer;
        serializer.setMessageHandler(builder);
        secondary = jni;
    }

    /**
     * Kind 11 layout read by then(): primary tenant, secondary action, tertiary FirebaseAuth,
     * quaternary the continuation chained after the config task.
     */
    public DetectRequest(RecaptchaAction recaptchaAction, FirebaseAuth firebaseAuth, String tenant, TokenContinuation continuation) {
        kind = 11;
        secondary = recaptchaAction;
        tertiary = firebaseAuth;
        primary = tenant;
        quaternary = continuation;
    }

    public DetectRequest(String str) {
        kind = 14;
        primary = str;
        quaternary = new TransportSettings();
    }

    public DetectRequest(String key, String[] values, String label, RequestCallback callback) {
        kind = 23;
        primary = key;
        secondary = values;
        quaternary = label;
        tertiary = callback;
    }

    /**
     * Kind 6: secondary gets two chars per metadata entry so that every entry's codepoint fits at
     * offset i * 2 whether it needs one char or a surrogate pair. A supplementary codepoint fills
     * both chars; a BMP one fills only the first and leaves the second as the default zero char.
     * Tertiary indexes the entries by their codepoint sequences.
     */
    public DetectRequest(Typeface typeface, EmojiMetadata metadata) {
        kind = 6;
        quaternary = typeface;
        primary = metadata;

        tertiary = new CodepointTree(1024);

        secondary = new char[((EmojiMetadata) primary).count() * 2];
        int count = ((EmojiMetadata) primary).count();
        for (int i = 0; i < count; i++) {
            EmojiEntry entry = new EmojiEntry(this, i);
            Character.toChars(entry.getCodepoint(), (char[]) secondary, i * 2);
            // put receives length - 1 as its end index, so an entry with no codepoints would pass
            // -1; the check reports that case first.
            AppLogger.check("invalid metadata codepoint length", entry.getCodepointsLength() > 0);
            ((CodepointTree) tertiary).put(entry, 0, entry.getCodepointsLength() - 1);
        }
    }

    /**
     * Kind 4: tertiary is an unlimited-capacity channel (Integer.MAX_VALUE with SUSPEND) and
     * quaternary a counter starting at 0. When the renderer's context holds a job under Keys.JOB,
     * a Completion bound to the engine and this instance is attached to it; without a job nothing
     * is attached.
     */
    public DetectRequest(ViewRenderer viewRenderer, Engine engine, ResultCallback callback) {
        kind = 4;
        primary = viewRenderer;
        secondary = callback;
        tertiary = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
        quaternary = new Counter(0);

        CoroutineScope job = (CoroutineScope) ((ViewRenderer) primary).getContext().get(Keys.JOB);
        if (job != null) {
            job.invokeOnCompletion(new Completion(engine, this, ScopedRunnable.DEFAULT, 0));
        }
    }

    /**
     * Kind 9: str is the SharedPreferences key for the persisted bundle, and checkNotEmpty throws
     * when it is empty. Secondary is the empty Bundle that loadBundleFromPreferences falls back
     * to, and tertiary stays null until the first load or save.
     */
    public DetectRequest(AppContext appContext, String str) {
        kind = 9;
        quaternary = appContext;
        Preconditions.checkNotEmpty(str);
        primary = str;
        secondary = appContext.getConfig().isEnabled(null, FeatureFlags.COPY_BUNDLES) ? new Bundle() : new Bundle();
    }

    /**
     * Kind 22: opens the "flutter/processtext" channel (kind 25) and routes its method calls to a
     * HandlerAdapter of variant 7 that refers back to this instance; secondary keeps the
     * PackageManager.
     */
    public DetectRequest(ChannelInfo binaryMessenger, PackageManager packageManager) {
        kind = 22;
        HandlerAdapter handlerAdapter = new HandlerAdapter(this, 7);
        quaternary = handlerAdapter;
        secondary = packageManager;
        DetectRequest channel = new DetectRequest(binaryMessenger, "flutter/processtext", Codecs.INSTANCE);
        primary = channel;
        channel.setMethodCallHandler(handlerAdapter);
    }

    /**
     * Kind 21: opens the "flutter/deferredcomponent" channel with a HandlerAdapter of variant 1 as
     * method handler; tertiary starts as an empty HashMap.
     */
    public DetectRequest(ChannelInfo binaryMessenger) {
        kind = 21;
        HandlerAdapter handlerAdapter = new HandlerAdapter(this, 1);
        quaternary = handlerAdapter;
        DetectRequest channel = new DetectRequest(binaryMessenger, "flutter/deferredcomponent", Codecs.INSTANCE);
        primary = channel;
        channel.setMethodCallHandler(handlerAdapter);
        Registry.getInstance().getClass();
        secondary = null;
        tertiary = new HashMap();
    }

    // Returns the size unchanged if it already has the requested ratio; otherwise a size with
    // that ratio whose height is the larger side of the input (at least 80).
    public static Size adjustToAspectRatio(CropAspectRatio cropAspectRatio, Size size) {
        boolean matches = false;
        if (size != null) {
            switch (cropAspectRatio) {
                case OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4:
                    // Exact float comparison: 300x400 gives exactly 0.75 and matches, while a size
                    // whose ratio only rounds near 0.75 does not and is rebuilt below. The square
                    // case compares integers instead.
                    matches = (float) size.getWidth() / size.getHeight() == 0.75F;
                    break;
                case OUTPUT_IMAGE_CROP_ASPECT_RATIO_4X5:
                    matches = (float) size.getWidth() / size.getHeight() == 0.8F;
                    break;
                case OUTPUT_IMAGE_CROP_ASPECT_RATIO_2X3:
                    matches = (float) size.getWidth() / size.getHeight() == 0.6666667F;
                    break;
                case OUTPUT_IMAGE_CROP_ASPECT_RATIO_1X1:
                    matches = size.getWidth() == size.getHeight();
                    break;
                case OUTPUT_IMAGE_CROP_ASPECT_RATIO_7X9:
                    matches = (float) size.getWidth() / size.getHeight() == 0.7777778F;
                    break;
                default:
                    break;
            }
        }
        if (matches) {
            return size;
        }
        // A null size cannot match any ratio, so it reaches here and yields null.
        if (size == null) {
            return null;
        }
        // Example: 1920x1080 with 3X4 gives max 1920 and width 1920 * 3 / 4 = 1440, so 1440x1920;
        // 50x40 with 1X1 gives 80x80. Integer division truncates, so 100x100 with 7X9 gives 700 /
        // 9 = 77, i.e. 77x100.
        int max = Math.max(Math.max(size.getWidth(), size.getHeight()), 80);
        int width;
        switch (cropAspectRatio) {
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4:
                width = max * 3 / 4;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_4X5:
                width = max * 4 / 5;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_2X3:
                width = max * 2 / 3;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_1X1:
                width = max;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_7X9:
                width = max * 7 / 9;
                break;
            // A ratio without a case here keeps the input size unchanged.
            default:
                return size;
        }
        return new Size(width, max);
    }

    /**
     * The static synchronized method and the inner block lock the same class monitor, so only one
     * kind 0 instance is ever created even under concurrent first calls.
     */
    public static synchronized DetectRequest getInstance() {
        DetectRequest detectRequest;
        synchronized (DetectRequest.class) {
            if (instance == null) {
                instance = new DetectRequest(0);
            }
            detectRequest = instance;
        }
        return detectRequest;
    }

    @Override // ActionModeCallback
    public final boolean onPrepareActionMode(ActionMode2 actionMode2, MenuBuilder menuBuilder) {
        // Action modes and menus go through the caching getters, so the platform callback sees the
        // same wrapper objects on each prepare, create, click and destroy call for one mode.
        return ((ActionMode.Callback) primary).onPrepareActionMode(getActionModeWrapper(actionMode2), getMenuWrapper(menuBuilder));
    }

    @Override // ActionModeCallback
    public final boolean onActionItemClicked(ActionMode2 actionMode2, MenuItem menuItem) {
        // Menu items are not cached; each click gets a new MenuItemWrapper built with the Context
        // in secondary.
        return ((ActionMode.Callback) primary).onActionItemClicked(getActionModeWrapper(actionMode2), new MenuItemWrapper((Context) secondary, (ExtendedMenuItem) menuItem));
    }

    @Override // ActionModeCallback
    public final boolean onCreateActionMode(ActionMode2 actionMode2, MenuBuilder menuBuilder) {
        return ((ActionMode.Callback) primary).onCreateActionMode(getActionModeWrapper(actionMode2), getMenuWrapper(menuBuilder));
    }

    @Override // ActionModeCallback
    public final void onDestroyActionMode(ActionMode2 actionMode2) {
        ((ActionMode.Callback) primary).onDestroyActionMode(getActionModeWrapper(actionMode2));
    }

    /**
     * Depth-first topological sort over kind 3's secondary map from a node to the list of its
     * dependencies; a node is added to sorted only after all its dependencies. Example: with A to
     * [B] and B to [C], visiting A walks A, B, C and sorted ends as C, B, A. Nodes already in
     * sorted return at once, so a shared dependency appears once.
     */
    public final void visitDependency(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
        // visiting holds only the nodes on the current recursion path, so meeting one of them
        // again means the path loops back on itself.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((KeyedArrayMap) secondary).get(node);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visitDependency(dependencies.get(i), sorted, visiting);
            }
        }
        // Removing the node on the way out keeps visiting limited to the current path; a later
        // visit from another path then stops at the sorted check rather than being taken for a
        // cycle.
        visiting.remove(node);
        sorted.add(node);
    }

    /**
     * Kind 20 only: forwards straight to the FlutterJNI kept in secondary.
     */
    public final void dispatchSemanticsAction2(int nodeId, AccessibilityBridge.Action action) {
        ((FlutterJNI) secondary).dispatchSemanticsAction(nodeId, action);
    }

    public final void dispatchSemanticsActionWithArgs(int nodeId, AccessibilityBridge.Action action, Serializable serializable) {
        ((FlutterJNI) secondary).dispatchSemanticsAction(nodeId, action, serializable);
    }

    /**
     * Linear identity search over the cached wrappers; on a miss a new wrapper is appended.
     * Wrappers are never removed here, so the list grows by one for each distinct action mode
     * seen.
     */
    public final ActionModeWrapper getActionModeWrapper(ActionMode2 actionMode2) {
        ActionModeWrapper actionModeWrapper;
        int size = ((ArrayList) tertiary).size();
        for (int i = 0; i < size; i++) {
            actionModeWrapper = (ActionModeWrapper) ((ArrayList) tertiary).get(i);
            if (actionModeWrapper != null && actionModeWrapper.actionMode == actionMode2) {
                return actionModeWrapper;
            }
        }
        actionModeWrapper = new ActionModeWrapper((Context) secondary, actionMode2);
        ((ArrayList) tertiary).add(actionModeWrapper);
        return actionModeWrapper;
    }

    /**
     * Kind 18: compresses at JPEG quality 100 and Base64-encodes with NO_WRAP, giving one string
     * without line breaks; a null bitmap yields null.
     */
    public final String encodeBitmapToBase64() {
        Bitmap bitmap = (Bitmap) secondary;
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Keyed by the MenuBuilder instance in quaternary, so repeated prepare calls for one menu
     * reuse its wrapper.
     */
    public final Menu getMenuWrapper(MenuBuilder menuBuilder) {
        Menu menu = (Menu) ((KeyedArrayMap) quaternary).get(menuBuilder);
        if (menu == null) {
            menu = new MenuWrapper((Context) secondary, menuBuilder);
            ((KeyedArrayMap) quaternary).put(menuBuilder, menu);
        }
        return menu;
    }

    /**
     * The permission result is computed on the first call and cached in tertiary as a Boolean;
     * later calls ignore the context argument. The debug message is logged on every call that
     * finds the permission missing.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (((Boolean) tertiary) == null) {
            tertiary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED);
        }

        if (!((Boolean) tertiary).booleanValue() && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) tertiary;
    }

    /**
     * Same pattern as the network-state check, but cached in secondary for the wake-lock
     * permission.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (((Boolean) secondary) == null) {
            secondary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED);
        }

        if (!((Boolean) secondary).booleanValue() && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) secondary).booleanValue();
    }

    public final void flushQueue() {
        synchronized (primary) {
            Intrinsics.checkNotNull(tertiary);
        }
    }

    /**
     * Encodes with the codec in tertiary and sends on the channel name in primary. A reply is
     * wrapped in a ReplyAdapter bound to this channel; a null reply sends with no reply callback.
     */
    public final void sendMessage(Object obj, Reply reply) {
        ((ChannelInfo) secondary).send((String) primary, ((MessageCodec) tertiary).encode(obj), reply == null ? null : new ReplyAdapter(this, reply));
    }

    /**
     * The handler is wrapped in a ChannelHelper bound to this channel; a null handler is passed as
     * null. A non-null queue in quaternary selects setMessageHandlerOnQueue.
     */
    public final void setMessageHandler(DataObserver handler) {
        if (((DispatchQueue) quaternary) != null) {
            ((ChannelInfo) secondary).setMessageHandlerOnQueue((String) primary, handler != null ? new ChannelHelper(this, handler) : null, (DispatchQueue) quaternary);
        } else {
            ((ChannelInfo) secondary).setMessageHandler((String) primary, handler != null ? new ChannelHelper(this, handler) : null);
        }
    }

    /**
     * Same registration rule as setMessageHandler, but method calls are wrapped in a
     * HandlerWrapper.
     */
    public final void setMethodCallHandler(MethodCallHandler handler) {
        if (((DispatchQueue) quaternary) != null) {
            ((ChannelInfo) secondary).setMessageHandlerOnQueue((String) primary, handler != null ? new HandlerWrapper(this, handler) : null, (DispatchQueue) quaternary);
        } else {
            ((ChannelInfo) secondary).setMessageHandler((String) primary, handler != null ? new HandlerWrapper(this, handler) : null);
        }
    }

    /**
     * Kind 9: the stored string is parsed only while tertiary is null, then cached there. Format:
     * a JSON array of objects with name "n", type "t" and value string "v"; for example
     * [{"n":"a","t":"l","v":"5"}] gives putLong("a", 5).
     */
    public final Bundle loadBundleFromPreferences() {
        Bundle bundle = null;
        if (((Bundle) tertiary) == null) {
            String stored = ((AppContext) quaternary).getPreferences().getString((String) primary, null);
            if (stored != null) {
                try {
                    Bundle loaded = new Bundle();
                    JSONArray array = new JSONArray(stored);
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject entry = array.getJSONObject(i);
                            String key = entry.getString("n");
                            String type = entry.getString("t");
                            switch (type) {
                                case "s":
                                    loaded.putString(key, entry.getString("v"));
                                    break;
                                case "d":
                                    // A malformed number throws NumberFormatException, which the
                                    // inner catch turns into dropping only this entry.
                                    loaded.putDouble(key, Double.parseDouble(entry.getString("v")));
                                    break;
                                case "l":
                                    loaded.putLong(key, Long.parseLong(entry.getString("v")));
                                    break;
                                case "ia":
                                    // Array entries are restored only when zzpn.zza() is true and
                                    // BUNDLE_ARRAY_VALUES is enabled; otherwise they are skipped
                                    // without any log.
                                    if (zzpn.zza() && ((AppContext) quaternary).getConfig().isEnabled(null, FeatureFlags.BUNDLE_ARRAY_VALUES)) {
                                        String value = entry.getString("v");
                                        // The saver writes int arrays with Arrays.toString, e.g.
                                        // "[1, 2, 3]", which JSONArray parses back; optInt gives 0
                                        // for an element that is not a number.
                                        JSONArray values = new JSONArray(value);
                                        int[] ints = new int[values.length()];
                                        for (int j = 0; j < ints.length; j++) {
                                            ints[j] = values.optInt(j);
                                        }
                                        loaded.putIntArray(key, ints);
                                    }
                                    break;
                                case "la":
                                    if (zzpn.zza() && ((AppContext) quaternary).getConfig().isEnabled(null, FeatureFlags.BUNDLE_ARRAY_VALUES)) {
                                        String value = entry.getString("v");
                                        JSONArray values = new JSONArray(value);
                                        long[] longs = new long[values.length()];
                                        for (int j = 0; j < longs.length; j++) {
                                            longs[j] = values.optLong(j);
                                        }
                                        loaded.putLongArray(key, longs);
                                    }
                                    break;
                                default:
                                    ((AppContext) quaternary).getLogger().errorLogger.logWithValue("Unrecognized persisted bundle type. Type", type);
                                    break;
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            ((AppContext) quaternary).getLogger().errorLogger.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // Assigned only after the whole array is read; if the outer parse fails,
                    // tertiary stays null and the check below picks the fallback.
                    tertiary = loaded;
                } catch (JSONException unused2) {
                    ((AppContext) quaternary).getLogger().errorLogger.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Covers both a missing preference and an unparseable one: the empty Bundle from the
            // constructor becomes the cached bundle.
            if (((Bundle) tertiary) == null) {
                tertiary = (Bundle) secondary;
            }
        }
        // With COPY_BUNDLES the caller gets a copy, so changes to it do not reach the cache;
        // without it the cached Bundle itself is returned.
        if (((AppContext) quaternary).getConfig().isEnabled(null, FeatureFlags.COPY_BUNDLES)) {
            Bundle current = (Bundle) tertiary;
            Preconditions.checkNotNull(current);
            bundle = new Bundle(current);
        } else {
            Bundle current = (Bundle) tertiary;
            Preconditions.checkNotNull(current);
            bundle = current;
        }
        return bundle;
    }

    /**
     * A null bundle becomes an empty one, which removes the preference key instead of writing
     * "[]". With COPY_BUNDLES the input is copied, so later caller edits do not change what is
     * cached.
     */
    public final void saveBundleToPreferences(Bundle bundle) {
        Bundle toSave;
        if (bundle == null) {
            toSave = new Bundle();
        } else if (((AppContext) quaternary).getConfig().isEnabled(null, FeatureFlags.COPY_BUNDLES)) {
            toSave = new Bundle(bundle);
        } else {
            toSave = bundle;
        }

        SharedPreferences.Editor edit = ((AppContext) quaternary).getPreferences().edit();
        if (toSave.size() == 0) {
            edit.remove((String) primary);
        } else {
            // The anonymous JSONArray fills itself in its instance initializer, adding one object
            // per non-null value; its toString() is the stored preference value.
            edit.putString((String) primary, new JSONArray() {
                {
                    Iterator<String> it = toSave.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        Object value = toSave.get(key);
                        if (value != null) {
                            try {
                                JSONObject entry = new JSONObject();
                                entry.put("n", key);
                                boolean handled = true;
                                // Without array support every value gets "v" as String.valueOf
                                // before its type is checked; a value of any other type is logged
                                // and its object is not added.
                                if (!zzpn.zza() || !((AppContext) quaternary).getConfig().isEnabled(null, FeatureFlags.BUNDLE_ARRAY_VALUES)) {
                                    entry.put("v", String.valueOf(value));
                                    if (value instanceof String) {
                                        entry.put("t", "s");
                                        put(entry);
                                    } else if (value instanceof Long) {
                                        entry.put("t", "l");
                                        put(entry);
                                    } else if (value instanceof Double) {
                                        entry.put("t", "d");
                                        put(entry);
                                    } else {
                                        ((AppContext) quaternary).getLogger().errorLogger.logWithValue("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                                    }
                                } else {
                                    if (value instanceof String) {
                                        entry.put("v", String.valueOf(value));
                                        entry.put("t", "s");
                                        put(entry);
                                    } else if (value instanceof Long) {
                                        entry.put("v", String.valueOf(value));
                                        entry.put("t", "l");
                                        put(entry);
                                    } else {
                                        boolean isIntArray = value instanceof int[];
                                        boolean isLongArray = false;
                                        if (isIntArray) {
                                            // Arrays.toString gives a bracketed comma list such as
                                            // "[4, 5]", the form the "ia" and "la" cases of the
                                            // loader parse.
                                            entry.put("v", Arrays.toString((int[]) value));
                                            entry.put("t", "ia");
                                            put(entry);
                                        } else {
                                            isLongArray = value instanceof long[];
                                            if (isLongArray) {
                                                entry.put("v", Arrays.toString((long[]) value));
                                                entry.put("t", "la");
                                                put(entry);
                                            } else if (value instanceof Double) {
                                                entry.put("v", String.valueOf(value));
                                                entry.put("t", "d");
                                                put(entry);
                                            } else {
                                                handled = false;
                                            }
                                        }
                                        // Logs only values that matched none of the branches, e.g.
                                        // an Integer or Boolean, which are therefore not
                                        // persisted.
                                        if (!handled && !isIntArray && !isLongArray) {
                                            ((AppContext) quaternary).getLogger().errorLogger.logWithValue("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                ((AppContext) quaternary).getLogger().errorLogger.logWithValue("Cannot serialize bundle value to SharedPreferences", e);
                            }
                        }
                    }
                }
            }.toString());
        }
        // apply() writes asynchronously; the cache is set to toSave right after, so the next load
        // returns it without reading preferences.
        edit.apply();
        tertiary = toSave;
    }

    /**
     * Kind 11 starts the fallback chain and every other kind, including the kind 12 instance built
     * here, handles the result of the fallback step.
     */
    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 11:
                RecaptchaAction recaptchaAction = (RecaptchaAction) secondary;
                FirebaseAuth firebaseAuth = (FirebaseAuth) tertiary;
                String tenant = (String) primary;
                Continuation continuation = (Continuation) quaternary;
                if (task.isSuccessful()) {
                    // A successful first task passes through as a new completed Task with the same
                    // result.
                    return Tasks.forResult(task.getResult());
                }
                Exception exception = task.getException();
                // A failed task must carry an exception; checkNotNull throws if it has none.
                Preconditions.checkNotNull(exception);
                // When zzadg.zzd rejects the exception, the failure is logged and returned as a
                // failed Task, ending the chain without the fallback.
                if (!zzadg.zzd(exception)) {
                    Log.e("RecaptchaCallWrapper", "Initial task failed for action " + recaptchaAction + "with exception - " + exception.getMessage());
                    return Tasks.forException(exception);
                }
                if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                    Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action ".concat(String.valueOf(recaptchaAction)));
                }
                // When f() returns null, a new client is built from firebaseAuth.a and stored in j
                // while holding the FirebaseAuth monitor; f() is then read again for the client
                // used below.
                if (firebaseAuth.f() == null) {
                    faceresult.FaceResultBitmap client = new faceresult.FaceResultBitmap(firebaseAuth.a, firebaseAuth);
                    synchronized (firebaseAuth) {
                        firebaseAuth.j = client;
                    }
                }
                faceresult.FaceResultBitmap recaptchaClient = firebaseAuth.f();
                // Fetches with Boolean.FALSE, applies the caller's continuation, then hands the
                // result to a kind 12 instance holding tenant, client, action and continuation.
                Task configTask = recaptchaClient.n(tenant, Boolean.FALSE, recaptchaAction);
                DetectRequest detectRequest = new DetectRequest(tenant, recaptchaClient, recaptchaAction, continuation, 12);
                return configTask.continueWithTask(continuation).continueWithTask(detectRequest);
            default:
                // Kind 12 path: only a failed task whose exception passes zzadg.zzc is handled;
                // any other result is returned unchanged.
                if (!task.isSuccessful()) {
                    Exception failure = task.getException();
                    Preconditions.checkNotNull(failure);
                    if (zzadg.zzc(failure)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + ((String) primary));
                        }
                        // Calls n again with Boolean.TRUE and the same continuation; the new task
                        // is not chained back to this instance, so this step runs at most once per
                        // chain.
                        return ((faceresult.FaceResultBitmap) secondary).n((String) primary, Boolean.TRUE, (RecaptchaAction) tertiary).continueWithTask((Continuation) quaternary);
                    }
                }
                return task;
        }
    }
}
