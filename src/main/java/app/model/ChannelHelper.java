/*
 * Bundles many unrelated helpers into one class: an integer kind picks the role, and two untyped
 * slots, primary and secondary, hold whatever that role needs. The roles are a task completion
 * listener, a bottom sheet window-insets listener, a location event stream handler, a binary
 * message channel handler with its reply object, a stored-message store backed by
 * SharedPreferences and JSON, a persisted installation file store with a cross-process file lock,
 * an image resizer that copies Exif data, and an OBJ mesh loader. Each constructor fills the slots
 * with the types that its matching methods cast them to. Calling a method on a helper built by a
 * different constructor fails with ClassCastException, or acts on the wrong state.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.channel.ChannelInfo;
import app.channel.Reply;
import channel.ChannelResult;
import channel.MessageCodec;
import channel.MessageHandler;
import app.support.DetectRequest;
import data.DataWrapper;
import data.TrainingData;
import engine.BinaryReply;
import engine.Builder;
import exif.ExifReader;
import firebase.FirebaseApp;
import graphics.InsetValues;
import heatmap.Model;
import heatmap.ModelSpec;
import host.HostState;
import installations.InstallationEntry;
import installations.InstallationStatus;
import com.lyokone.location.FlutterLocation;
import maps.CameraProvider;
import app.parcel.DataHolder;
import app.parcel.MapKey;
import app.parcel.ModelHandle;
import app.parcel.OverlayOptions;
import messaging.DataObserver;
import plugin.ChannelBinding;
import plugin.ChannelHandler;
import reflect.ConstructorFactory;
import reflect.ObjectFactory;
import services.ServiceRegistry;
import app.capture.SessionState;
import settings.ConfigEntry;
import app.carousel.Pair;
import tasks.TaskManager;
import faceresult.FaceResultBitmap;
import ui.SheetInsetsConfig;
import util.AppLogger;
import util.InsetsPadding;
import view.InsetsSnapshot;
import view.WindowInsetsListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.flutter.plugins.firebase.messaging.ContextHolder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelHelper
        implements WindowInsetsListener, OnCompleteListener, ObjectFactory, ChannelHandler, Reply, MessageHandler {
    /**
     * Role tag set by every constructor. runTask and sendReply branch on it; other methods ignore
     * it and rely on the slot types instead.
     */
    public int kind;
    /**
     * First untyped slot. Its type depends on the constructor, for example a Map, a File, a float
     * array, a Class, a Context or a FileChannel.
     */
    public Object primary;
    /**
     * Second untyped slot. Some getters fill it lazily, such as the SharedPreferences, the
     * LiveData or the FirebaseApp-derived file state, so it must start null or already hold the
     * expected type.
     */
    public Object secondary;
    /** Kind 16, the face capture's result: the picture, or the error that ended the session. */
    public FaceResultBitmap faceResult;
    public Exception error;

    public static ServiceRegistry registry;
    /**
     * Shared helper returned by getInstance, created on the first call.
     */
    public static ChannelHelper instance;

    @Override
    public final void onComplete(Task task) {
        TaskManager taskManager = (TaskManager) primary;
        TaskCompletionSource source = (TaskCompletionSource) secondary;
        synchronized (taskManager.lock) {
            taskManager.pendingSources.remove(source);
        }
    }

    public final void runTask() {
        switch (kind) {
            case 0: {
                // Read-modify-write of the whole stored SparseArray: the entry is put into the
                // loaded copy and the copy is saved back, so an existing key is overwritten.
                SparseArray entries = ((MeasurementRunner) secondary).getStore().loadEntries();
                PendingEntry entry = (PendingEntry) primary;
                entries.put(entry.key, entry.value);
                ((MeasurementRunner) secondary).getStore().saveEntries(entries);
                return;
            }
            // Every kind other than 0 lands here and expects a MeasurementHost in secondary and an
            // optional RetryTask in primary.
            default: {
                ((MeasurementHost) secondary).checkThread();
                RetryTask retryTask = (RetryTask) primary;
                // Cancels any pending retry before clearing the retry flag and the registering
                // state, so the old callback cannot run after the state is reset.
                if (retryTask != null) {
                    ((MeasurementHost) secondary).handler.removeCallbacks(retryTask);
                }

                ((MeasurementHost) secondary).getSettings().retryFlag.set(false);
                ((MeasurementHost) secondary).checkThread();
                ((MeasurementHost) secondary).registering = false;
                // Retries trigger URI registration only when the retry flag is enabled and the
                // registrar still reports needsRetry.
                if (((MeasurementHost) secondary).getConfig().isEnabled(null, Flags.TRIGGER_URI_RETRY)
                        && (((MeasurementHost) secondary).getRegistrar().needsRetry)) {
                    ((MeasurementHost) secondary).getLogger().infoLog.log("Retrying trigger URI registration in foreground");
                    ((MeasurementHost) secondary).getRegistrar().registerTriggerUris();
                }
                return;
            }
        }
    }

    /**
     * Lazily builds a kind-23 helper, whose primary is "," and whose secondary stays null until
     * getPreferences fills it.
     */
    public static ChannelHelper getInstance(){
        if (instance == null){
            instance = new ChannelHelper(23, 0);
        }
        return instance;
    }

    /**
     * Removes the stored message keyed by id, then drops id from the comma-separated
     * "notification_ids" list. A leading comma is prepended so the first id also matches ",id,".
     * Example: "a,b,c" with id "b" becomes ",a,b,c", then ",a,c", and substring(1) gives "a,c". An
     * empty list is left untouched.
     */
    public final void removeNotificationId(String id){
        getPreferences().edit().remove(id).apply();
        String messageIds = getPreferences().getString("notification_ids", "");
        if(!messageIds.isEmpty()){
            messageIds = ("," + messageIds).replace("," + id + ",", ",").substring(1);
            getPreferences().edit().putString("notification_ids", messageIds).apply();
        }
    }

    @Override
    public final void sendReply(Object message) {
        switch (kind) {
            // Kind 19 expects a ConfigEntry in primary and a FaceResultBitmap whose queue is a
            // ConcurrentLinkedQueue in secondary.
            case 19: {
                ((ConcurrentLinkedQueue) ((FaceResultBitmap) secondary).queue)
                        .remove((ConfigEntry) primary);
                if (!((ConcurrentLinkedQueue) ((FaceResultBitmap) secondary).queue)
                        .isEmpty()) {
                    StringBuilder logMessage =
                            new StringBuilder("The queue becomes empty after removing config generation ");
                    logMessage.append(((ConfigEntry) primary).generation);
                    Log.e("SettingsChannel", logMessage.toString());
                    return;
                }
                return;
            }
            // Reply path for a kind-20 helper created in handleMessage: primary is the sender's
            // BinaryReply, and secondary is the parent kind-21 helper. The codec is reached
            // through that parent's DetectRequest, so the reply is encoded with the same codec
            // that decoded the message.
            default: {
                ((BinaryReply) primary).reply(
                        ((MessageCodec) ((DetectRequest) ((ChannelHelper) secondary).secondary).tertiary)
                                .encode(message));
            }
        }
    }

    /**
     * Kind 14 keeps the DetectRequest in secondary and the int, boxed as an Integer, in primary.
     */
    public ChannelHelper(DetectRequest multiHolder, int n) {
        this.kind = 14;
        this.secondary = multiHolder;
        this.primary = (Object) n;
    }

    /**
     * Copies three consecutive floats from vector, starting at index n2, into the float array in
     * primary, starting at index n, and returns the next write index. Example: n=0 and n2=6 copy
     * vector[6..8] into primary[0..2] and return 3. Throws if either range runs past its end.
     */
    public final int putVertex(int n, int n2, Vector vector) {
        ((float[]) primary)[n] = ((Float) vector.get(n2)).floatValue();
        int next = n + 1;
        int source = n2 + 1;
        ((float[]) primary)[next] = ((Float) vector.get(source)).floatValue();
        ((float[]) primary)[next + 1] = ((Float) vector.get(source + 1)).floatValue();
        return next + 1 + 1;
    }

    @Override
    public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot windowInsetsCompat) {
        SheetInsetsConfig bottomSheetHelper = (SheetInsetsConfig) primary;
        InsetsPadding paddingImpl = (InsetsPadding) secondary;
        int paddingStart = paddingImpl.start;
        InsetValues systemBar = windowInsetsCompat.getInsets(7);
        InsetValues tapToSee = windowInsetsCompat.getInsets(32);
        ((BottomSheetBehavior) bottomSheetHelper.behavior).insetTop = systemBar.top;
        // In right-to-left layouts the saved end padding becomes the left side and the saved start
        // padding becomes the right side.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int bottomPadding = view.getPaddingBottom();
        int startPadding = view.getPaddingLeft();
        int endPadding = view.getPaddingRight();
        if (((BottomSheetBehavior) bottomSheetHelper.behavior).paddingBottomSystemWindowInsets) {
            ((BottomSheetBehavior) bottomSheetHelper.behavior).insetBottom = windowInsetsCompat.getBottomInset();
            int botPadding = paddingImpl.bottom;
            int extraBottomPadding = ((BottomSheetBehavior) bottomSheetHelper.behavior).insetBottom;
            // Example: a saved bottom padding of 16 and a bottom inset of 48 give a padding of 64.
            bottomPadding = (botPadding + extraBottomPadding);
        }

        if (((BottomSheetBehavior) bottomSheetHelper.behavior).paddingLeftSystemWindowInsets) {
            int newStartPadding = isRtl ? paddingImpl.end : paddingStart;
            startPadding = newStartPadding + systemBar.left;
        }
        if (((BottomSheetBehavior) bottomSheetHelper.behavior).paddingRightSystemWindowInsets) {
            int newEndPadding = isRtl ? paddingStart : paddingImpl.end;
            endPadding = newEndPadding + systemBar.right;
        }
        // Margins are compared before assignment, and setLayoutParams runs only when one actually
        // changed, so an unchanged inset does not request another layout pass.
        boolean marginUpdated = false;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (((BottomSheetBehavior<?>) bottomSheetHelper.behavior).marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != systemBar.left) {
            marginLayoutParams.leftMargin = systemBar.left;
            marginUpdated = true;
        }

        if (((BottomSheetBehavior<?>) bottomSheetHelper.behavior).marginRightSystemWindowInsets && marginLayoutParams.rightMargin != systemBar.right) {
            marginLayoutParams.rightMargin = systemBar.right;
            marginUpdated = true;
        }

        if (((BottomSheetBehavior) bottomSheetHelper.behavior).marginTopSystemWindowInsets && marginLayoutParams.topMargin != systemBar.top) {
            marginLayoutParams.topMargin = systemBar.top;
            marginUpdated = true;
        }

        if (marginUpdated) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(startPadding, view.getPaddingTop(), endPadding, bottomPadding);
        boolean isPaddingRelative = bottomSheetHelper.gestureInsets;
        if (isPaddingRelative) {
            ((BottomSheetBehavior) bottomSheetHelper.behavior).gestureInsetBottom = tapToSee.bottom;
        }
        // Peek height depends on the bottom inset and the gesture inset, so it is recomputed
        // whenever either one may have changed.
        if (((BottomSheetBehavior) bottomSheetHelper.behavior).paddingBottomSystemWindowInsets || isPaddingRelative) {
            ((BottomSheetBehavior) bottomSheetHelper.behavior).updatePeekHeight();
        }
        return windowInsetsCompat;
    }

    @Override
    public final void onCancel() {
        FlutterLocation holder = (FlutterLocation) primary;
        holder.mFusedLocationClient.removeLocationUpdates(holder.mLocationCallback);
        ((FlutterLocation) primary).events = null;
    }

    /**
     * For each spec with non-null options, readOptions fills a builder and returns the model name.
     * The built data is then wrapped, added as an overlay through the CameraProvider in secondary,
     * and stored in the primary map under that name. A repeated name replaces the earlier Model in
     * the map. A spec without data throws and stops the loop, and earlier specs stay registered.
     */
    public final void buildModels(List modelSpecList) {
        Iterator it = modelSpecList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            ModelSpec spec = (ModelSpec) it.next();
            Map specMap = spec.options;
            if (specMap == null) {
                continue;
            }
            Builder builder = new Builder(8);

            String modelName = AppLogger.readOptions(specMap, builder);
            TrainingData builderParams = (TrainingData) builder.value;
            if (builderParams.data == null) {
                throw new IllegalStateException("No input data: you must use either .data or .weightedData before building");
            }
            DataWrapper builderData = new DataWrapper(builderParams);
            CameraProvider cameraProvider = (CameraProvider) secondary;
            OverlayOptions overlayOptions = new OverlayOptions();
            overlayOptions.provider = new DataHolder(builderData);
            ModelHandle modelHandle = cameraProvider.addOverlay(overlayOptions);
            Model modelWrapper = new Model(builderData, modelHandle);
            ((Map) primary).put(modelName, modelWrapper);
        }
    }

    @Override
    public final Object createInstance() {
        try {
            ConstructorFactory factory = ConstructorFactory.instance;
            return factory.newInstance((Class)this.primary);
        } catch (Exception e) {
            RuntimeException failure = new RuntimeException(
                    "Unable to create instance of " + ((Class)this.primary) +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or " +
                            "adding a no-args constructor may fix this problem.", e);
            throw failure;
        }
    }

    @Override
    public final void handleMessage(ByteBuffer message, BinaryReply callback) {
        try {
            ((DataObserver) primary).onMessage(
                    ((MessageCodec) ((DetectRequest) secondary).tertiary).decode(message),
                    new ChannelHelper(20, this, callback));
        } catch (RuntimeException exception) {
            StringBuilder tag = new StringBuilder("BasicMessageChannel#");
            tag.append((String)((DetectRequest) secondary).primary);
            Log.e(tag.toString(), "Failed to handle message", exception);
            callback.reply(null);
        }

    }

    /**
     * Kind 22 registers a Builder wrapping this helper as the FaceResultBitmap's callback, so the
     * bitmap holds a reference back to this object.
     */
    public ChannelHelper(ChannelBinding channelBinding, FaceResultBitmap faceResultBitmap) {
        this.kind = 22;
        this.primary = channelBinding;
        this.secondary = faceResultBitmap;
        ((FaceResultBitmap) faceResultBitmap).callback = new Builder(this);
    }

    @Override
    public final void onListen(Object any, ChannelResult channelResult) {
        ((FlutterLocation) primary).events = channelResult;
        if (((FlutterLocation) primary).activity == null){
            channelResult.error("NO_ACTIVITY", null);
            return;
        }
        if (((FlutterLocation) primary).checkPermissions()) {
            ((FlutterLocation) primary).startRequestingLocation();
        } else {
            ((FlutterLocation) primary).requestPermissions();
        }

    }

    /**
     * Looks up the JSON stored under the given key and returns {"message": map}, where the map
     * also carries the key under "to". Returns null when nothing is stored or the JSON cannot be
     * parsed.
     */
    public final HashMap loadStoredMessage(String sharedPreferencesName) {
        String stored = getPreferences().getString(sharedPreferencesName, null);
        if (stored != null) {
            try {
                HashMap result = new HashMap(1);
                HashMap message = ChannelHelper.jsonObjectToMap(new JSONObject(stored));
                message.put("to", sharedPreferencesName);
                result.put("message", message);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Lazily opens the private preferences file on first use and caches it in secondary. Only
     * valid on helpers whose secondary is null or already holds SharedPreferences.
     */
    public final SharedPreferences getPreferences() {
        if (((SharedPreferences)this.secondary) == null) {
            Context context = ContextHolder.getApplicationContext();
            this.secondary = context.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE);
        }
        return (SharedPreferences)this.secondary;
    }

    /**
     * Double-checked lazy creation on this helper's monitor, so concurrent callers build the File
     * once. Example name: "PersistedInstallation.<persistence key>.json" in the app files
     * directory. secondary must be the FirebaseApp.
     */
    public final File getInstallationFile() {
        if (((File)this.primary) == null) {
            synchronized (this) {
                if (((File)this.primary) == null) {
                    FirebaseApp app = (FirebaseApp) this.secondary;
                    app.checkNotDeleted();
                    File filesDir = app.applicationContext.getFilesDir();
                    StringBuilder fileName = new StringBuilder();
                    fileName.append("PersistedInstallation.");
                    fileName.append(((FirebaseApp)this.secondary).getPersistenceKey());
                    fileName.append(".json");
                    this.primary = new File(filesDir, fileName.toString());
                }
            }
        }

        return (File)this.primary;
    }

    /**
     * Kind 25 stores a suffix in secondary: an empty name gives "", and "foo" gives ".foo".
     */
    public ChannelHelper(ChannelInfo channelInfo, String channelName) {
        String empty = "";
        this.kind = 25;
        this.primary = channelInfo;
        this.secondary = channelName.isEmpty() ? empty : ".".concat(((String)channelName));
    }

    /**
     * Blocks until it holds an exclusive lock on generatefid.lock in the files directory, which
     * serializes this work across processes. On success it returns a kind-6 helper with the
     * channel in primary and the lock in secondary; the caller must later call releaseLock. On
     * failure it logs, frees whatever was acquired, and returns null.
     */
    public static ChannelHelper acquireFileLock(Context context) {
        FileLock fileLock = null;
        FileChannel fileChannel = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile lockFileRw = new RandomAccessFile(lockFile, "rw");
            fileChannel = lockFileRw.getChannel();
            fileLock = fileChannel.lock();
            return new ChannelHelper(fileChannel, fileLock, 6);
        } catch (Error | IOException | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }

        // Reached only after a failure. If lock() itself threw, fileLock is still null and only
        // the channel is closed.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }

        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }

        }
        return null;
    }

    /**
     * Converts recursively: nested arrays become lists and nested objects become maps, while every
     * other value, including JSONObject.NULL, is added as is.
     */
    public static ArrayList jsonArrayToList(JSONArray list) throws JSONException {
        ArrayList content = new ArrayList();
        int i = 0;
        while (i < list.length()) {
            Object value = list.get(i);
            if ((value instanceof JSONArray)) {
                value = ChannelHelper.jsonArrayToList(JSONArray.class.cast(value));
            } else if ((value instanceof JSONObject)) {
                value = ChannelHelper.jsonObjectToMap(JSONObject.class.cast(value));
            }
            content.add(value);
            i += 1;
        }
        return content;
    }

    /**
     * secondary maps key to item and primary is keyed by that item. The item is read before the
     * key is removed, so both directions of the mapping are cleared.
     */
    public final void removeEntry(MapKey mapKey) {
        Object item = ((Map) secondary).get(mapKey);
        ((Map) secondary).remove(mapKey);
        ((Map) primary).remove(item);
    }

    public ChannelHelper(Pair first, Pair second) {
        this.kind = 2;
        // These calls throw NullPointerException for a null argument before any field is set.
        first.getClass();
        second.getClass();
        boolean valid = true;
        if (!(0.0f <= 0.0f)) {
            valid = false;
        }
        if (!(valid)) {
            throw new IllegalArgumentException();
        }
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Recursive counterpart of jsonArrayToList: each value is converted the same way, and keys are
     * put in the object's iteration order.
     */
    public static HashMap jsonObjectToMap(JSONObject object) throws JSONException {
        HashMap content = new HashMap();
        Iterator keys = object.keys();
        while (keys.hasNext()) {
            String key = (String)keys.next();
            Object value = object.get(key);
            if ((value instanceof JSONArray)) {
                value = ChannelHelper.jsonArrayToList(JSONArray.class.cast(value));
            } else if ((value instanceof JSONObject)) {
                value = ChannelHelper.jsonObjectToMap(JSONObject.class.cast(value));
            }

            content.put(key, value);
        }
        return content;
    }

    /**
     * Releases the lock before closing the channel that owns it. Only valid on the kind-6 helper
     * returned by acquireFileLock.
     */
    public final void releaseLock(){
        try {
            ((FileLock)this.secondary).release();
            ((FileChannel)this.primary).close();
        }
        catch (IOException exception) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception);
        }
    }

    public final void saveInstallation(InstallationEntry installationEntry) {
        // Status is stored as its enum ordinal, and loadInstallation reads it back through
        // InstallationStatus.values(). Reordering that enum would therefore change how existing
        // files are read.
        try {
            JSONObject installationInfo = new JSONObject();
            installationInfo.put("Fid", installationEntry.fid);
            installationInfo.put("Status", installationEntry.status.ordinal());
            installationInfo.put("AuthToken", installationEntry.authToken);
            installationInfo.put("RefreshToken", installationEntry.refreshToken);
            installationInfo.put("TokenCreationEpochInSecs", installationEntry.tokenCreationEpochInSecs);
            installationInfo.put("ExpiresInSecs", installationEntry.expiresInSecs);
            installationInfo.put("FisError", installationEntry.fisError);
            FirebaseApp firebaseApp = (FirebaseApp) this.secondary;
            firebaseApp.checkNotDeleted();
            File file = firebaseApp.applicationContext.getFilesDir();

            // The JSON goes to a temp file in the same directory and is then renamed over the
            // target, so a reader sees either the old file or the complete new one. JSON or IO
            // failures are caught here and leave the existing installation file as it was.
            File tmp = File.createTempFile("PersistedInstallation", "tmp", file);
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(installationInfo.toString().getBytes("UTF-8"));
            }

            // Rename the temp file to the installation file.
            File installationFile = this.getInstallationFile();
            if (!tmp.renameTo(installationFile)) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        }
        catch (JSONException | IOException e) {
        }

    }

    /**
     * Splits a face line with more than four vertex references into groups of four. Example: "f a
     * b c d e" (six tokens) loops once with idx=2 and adds a,b,c,d then b,c,d,e. Each group is
     * later read as a quad made of two triangles.
     */
    public static void addFaceIndices(String[] faceIndices, Vector fValues) {
        int idx = 2;
        while (idx + 3 < faceIndices.length) {
            fValues.add(faceIndices[1]);
            fValues.add(faceIndices[idx]);
            fValues.add(faceIndices[idx + 1]);
            fValues.add(faceIndices[idx + 2]);
            fValues.add(faceIndices[2]);
            fValues.add(faceIndices[idx + 1]);
            fValues.add(faceIndices[idx + 2]);
            fValues.add(faceIndices[idx + 3]);
            idx++;
        }
    }

    /**
     * Same copy as putVertex, but each value is divided by 50 and written into the float array in
     * secondary. Example: 100, 50, -25 become 2.0, 1.0, -0.5. Returns n+3.
     */
    public final int putScaledVertex(int n, int n2, Vector vector) {
        ((float[]) secondary)[n] = ((Float) vector.get(n2)).floatValue() / 50.0f;
        int next = n + 1;
        int source = n2 + 1;
        ((float[]) secondary)[next] = ((Float) vector.get(source)).floatValue() / 50.0f;
        ((float[]) secondary)[next + 1] = ((Float) vector.get(source + 1)).floatValue() / 50.0f;
        return next + 1 + 1;
    }

    /**
     * Reads the whole file in 16384-byte chunks and then parses it. A missing file or bad JSON
     * falls back to an empty object, so every field takes its default: null strings, status 0 and
     * times of 0.
     */
    public final InstallationEntry loadInstallation() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] bytes = new byte[0x4000];
        JSONObject json;
        try (FileInputStream fis = new FileInputStream(this.getInstallationFile())) {
            int bytesRead;
            while (true) {
                bytesRead = fis.read(bytes, 0, 0x4000);
                if (bytesRead < 0) {
                    String rawJson = os.toString();
                    json = new JSONObject(rawJson);
                    break;
                }
                os.write(bytes, 0, bytesRead);
            }
        } catch (IOException | JSONException exception) {
            json = new JSONObject();
        }

        String fid = json.optString("Fid", null);
        int registrationStatus = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long creationTime = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        int flags = InstallationEntry.defaultFlags;

        InstallationEntry.Builder installationEntry = new InstallationEntry.Builder();
        installationEntry.tokenCreationEpochInSecs = 0L;
        installationEntry.setRegistrationStatus(InstallationStatus.ATTEMPT_MIGRATION);
        installationEntry.expiresInSecs = 0L;
        installationEntry.fid = fid;
        // The stored int indexes InstallationStatus.values() directly, so it must lie within the
        // enum's range.
        installationEntry.setRegistrationStatus(InstallationStatus.values()[registrationStatus]);
        installationEntry.authToken = authToken;
        installationEntry.refreshToken = refreshToken;
        installationEntry.tokenCreationEpochInSecs = creationTime;
        installationEntry.expiresInSecs = expiresInSecs;
        installationEntry.fisError = fisError;
        return installationEntry.build();
    }

    /**
     * Lazily creates the LiveData and, whenever it has no value, seeds it from a new
     * FaceResultBitmap(4). MutableLiveData.setValue must run on the main thread, so the first call
     * must happen there.
     */
    public final androidx.lifecycle.MutableLiveData<Object> getLiveData(){
        if(secondary == null){
            secondary = new androidx.lifecycle.MutableLiveData<Object>();
        }
        if(((androidx.lifecycle.MutableLiveData<Object>)secondary).getValue() == null){
            FaceResultBitmap statusLiveData = new FaceResultBitmap(4);
            ((androidx.lifecycle.MutableLiveData<Object>)secondary).setValue(statusLiveData.d());
        }
        return (androidx.lifecycle.MutableLiveData<Object>)secondary;
    }

    /**
     * Decodes bounds only, which reads the size without allocating pixels. BitmapFactory reports
     * -1 when it cannot decode, and the original path is then returned. It also returns the
     * original path when there are no size limits and quality is at least 100, or when the full
     * decode fails.
     */
    public final String resizeImage(String imagePath, Double maxWidth, Double maxHeight, int imageQuality) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        float width = (float) opts.outWidth;
        float height = (float) opts.outHeight;

        AppLogger.logValue("width", width);
        AppLogger.logValue("height", height);

        if (width == -1.0F || height == -1.0F) {
            return imagePath;
        } else {
            boolean shouldScale = !(maxWidth == null && maxHeight == null && imageQuality >= 100);
            if (!shouldScale) {
                return imagePath;
            } else {
                try {
                    File scaledBitmap;
                    String bmp;
                    String[] pathSplit = imagePath.split("/");
                    String fileName = pathSplit[pathSplit.length - 1];
                    double originalWidth = (double) width;
                    double originalHeight = (double) height;
                    double aspectRatio = originalWidth / originalHeight;
                    boolean hasMaxWidth = maxWidth != null;
                    boolean hasMaxHeight = maxHeight != null;
                    // Each limit only ever shrinks a side: the bound is the smaller of the
                    // original size and the rounded limit.
                    double width2 = hasMaxWidth ? Math.min(originalWidth, Math.round(maxWidth.doubleValue())) : originalWidth;
                    double height2 = hasMaxHeight ? Math.min(originalHeight, Math.round(maxHeight.doubleValue())) : originalHeight;
                    boolean shouldDownscaleWidth = hasMaxWidth && maxWidth < originalWidth;
                    boolean shouldDownscaleHeight = hasMaxHeight && maxHeight < originalHeight;
                    boolean shouldDownscale = shouldDownscaleWidth || shouldDownscaleHeight;
                    // When a limit is below the original, the other side is rederived from the
                    // aspect ratio. Example: 4000x3000 with maxWidth 1000 and no maxHeight gives
                    // heightForMaxWidth 750, which is not above 3000, so the result is 1000x750.
                    // Adding maxHeight 500 makes 750 exceed 500, so the width becomes
                    // round(500*4000/3000)=667.
                    if (shouldDownscale) {
                        double widthForMaxHeight = height2 * aspectRatio;
                        double heightForMaxWidth = width2 / aspectRatio;
                        if (heightForMaxWidth > height2) {
                            width2 = Math.round(widthForMaxHeight);
                        } else {
                            height2 = Math.round(heightForMaxWidth);
                        }
                    }
                    width = (float) width2;
                    height = (float) height2;
                    AppLogger.logValue("width", width);
                    AppLogger.logValue("height", height);
                    BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                    int targetWidth = (int) width;
                    int targetHeight = (int) height;
                    int outHeight = sampleOptions.outHeight;
                    int outWidth = sampleOptions.outWidth;
                    int sampleSize;
                    if (outHeight > targetHeight || outWidth > targetWidth) {
                        int halfHeight = outHeight / 2;
                        int halfWidth = outWidth / 2;

                        // doubles the sample size while both halves still cover the target size
                        for (sampleSize = 1; halfHeight / sampleSize >= targetHeight && halfWidth / sampleSize >= targetWidth; sampleSize *= 2) {
                        }
                    } else {
                        sampleSize = 1;
                    }

                    sampleOptions.inSampleSize = sampleSize;
                    Bitmap decoded = BitmapFactory.decodeFile(imagePath, sampleOptions);
                    if(decoded == null){
                        return imagePath;
                    }

                    // Exif data is copied from the source file to the scaled file. A failure there
                    // is only logged, and the scaled path is still returned.
                    scaledBitmap = this.saveScaledBitmap(decoded, (double) width, (double) height, imageQuality, fileName);
                    bmp = scaledBitmap.getPath();
                    try {
                        ExifHelper exifData = (ExifHelper) this.secondary;
                        ExifReader rotatedReader = new ExifReader(imagePath);
                        ExifReader bmpReader = new ExifReader(bmp);
                        exifData.getClass();
                        ExifHelper.copyExif(rotatedReader, bmpReader);
                    } catch (Exception exception) {
                        StringBuilder logMessage;
                        logMessage = new StringBuilder("Error preserving Exif data on selected image: ");
                        logMessage.append(String.valueOf(exception));
                        Log.e("ImageResizer", logMessage.toString());
                    }

                    return scaledBitmap.getPath();
                } catch (IOException exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
    }

    /**
     * primary must be a Context. The bitmap is stretched to exactly the given size without
     * filtering. Images with alpha are written as PNG, others as JPEG at imageQuality. The output
     * goes to the cache directory as "scaled_<fileName>", so a later image with the same file name
     * overwrites it.
     */
    public final File saveScaledBitmap(Bitmap bitmap, Double maxWidth, Double maxHeight, int imageQuality, String fileName) throws IOException {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth.intValue(), maxHeight.intValue(), false);
        String path = "/scaled_" + fileName;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (scaledBitmap.hasAlpha()) {
            Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality");
        }

        scaledBitmap.compress(scaledBitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, imageQuality, outputStream);
        Context context = (Context) primary;
        File file = new File(context.getCacheDir(), path);
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(outputStream.toByteArray());
        }
        return file;
    }

    /**
     * Kind 12 parses an OBJ asset into flat float arrays: "v" lines are positions, "vn" lines are
     * normals, and "f" lines add face references in groups of four; other line types are ignored.
     * Each group of four is then turned into the triangles (1,2,3) and (1,3,4). Scaled positions
     * go to secondary through putScaledVertex, and normals go to primary through putVertex.
     */
    public ChannelHelper(Context context) {
        this.kind = 12;
        Vector vertices = new Vector();
        Vector normals = new Vector();
        Vector faceIndices = new Vector();
        BufferedReader br = null;
        InputStream input = null;
        InputStreamReader in = null;
        try {
            input = context.getAssets().open("Regula/face.obj");
            in = new InputStreamReader(input);
            br = new BufferedReader(in);
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                String[] tokens = line.split(" ");
                switch (tokens[0]) {
                    case "v" -> {
                        vertices.add(Float.valueOf(tokens[1]));
                        vertices.add(Float.valueOf(tokens[2]));
                        vertices.add(Float.valueOf(tokens[3]));
                    }
                    case "vn" -> {
                        normals.add(Float.valueOf(tokens[1]));
                        normals.add(Float.valueOf(tokens[2]));
                        normals.add(Float.valueOf(tokens[3]));
                    }
                    case "f" -> {
                        if (tokens.length > 5) {
                            addFaceIndices(tokens, faceIndices);
                        } else {
                            faceIndices.add(tokens[1]);
                            faceIndices.add(tokens[2]);
                            faceIndices.add(tokens[3]);
                            faceIndices.add(tokens[4]);
                        }
                    }
                    default -> {
                    }
                }
            }
        } catch (IOException e) {
            // a read error keeps what was parsed so far
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {

                }
            }
        }
        // Each group of four gives two triangles, six vertices and 18 floats. Example: 40
        // references make 10 groups and 180 floats.
        int totalFaces = faceIndices.size()/4;
        int totalTriangles = totalFaces*2;
        int totalVertices = totalTriangles*3;
        int totalFloats = totalVertices*3;
        int totalFacesNormals = faceIndices.size()/3;
        int totalTrianglesNormals = totalFacesNormals*2;
        int totalVerticesNormals = totalTrianglesNormals*3;
        int totalFloatsNormals = totalVerticesNormals*3;
        this.primary = new float[totalFloats];
        secondary = new float[totalFloatsNormals];
        int vertexIndex = 0;
        // The body advances i three more times to reach the fourth reference, and the loop's own
        // i++ then moves to the next group.
        for (int i = 0; i < faceIndices.size() && i + 3 <= faceIndices.size(); i++) {
            String[] index1 = ((String)faceIndices.get(i++)).split("/");
            String[] index2 = ((String)faceIndices.get(i++)).split("/");
            String[] index3 = ((String)faceIndices.get(i++)).split("/");
            String[] index4 = ((String)faceIndices.get(i)).split("/");
            // A reference "p/t/n" is 1-based. Field 0 selects the position, and subtracting 1 and
            // multiplying by 3 gives its float offset. Example: "5/2/7" gives position offset 12.
            // Short.valueOf limits indices to 32767.
            int i1 = (Short.valueOf(index1[0]).shortValue()-1)*3;
            int i2 = (Short.valueOf(index2[0]).shortValue()-1)*3;
            int i3 = (Short.valueOf(index3[0]).shortValue()-1)*3;
            int i4 = (Short.valueOf(index4[0]).shortValue()-1)*3;
            //first triangle
            vertexIndex = putScaledVertex(vertexIndex, i1, vertices);
            vertexIndex = putScaledVertex(vertexIndex, i2, vertices);
            vertexIndex = putScaledVertex(vertexIndex, i3, vertices);
            //second triangle
            vertexIndex = putScaledVertex(vertexIndex, i1, vertices);
            vertexIndex = putScaledVertex(vertexIndex, i3, vertices);
            vertexIndex = putScaledVertex(vertexIndex, i4, vertices);
        }
        vertexIndex = 0;
        for (int i = 0; i < faceIndices.size(); ) {
            String[] index1 = ((String) faceIndices.get(i++)).split("/");
            String[] index2 = ((String) faceIndices.get(i++)).split("/");
            String[] index3 = ((String) faceIndices.get(i++)).split("/");
            String[] index4 = ((String) faceIndices.get(i)).split("/");
            // Field 2 of each reference selects the normal. In "5/2/7" the offset is (7-1)*3=18.
            int i1 = (Short.valueOf(index1[2]).shortValue() - 1) * 3;
            int i2 = (Short.valueOf(index2[2]).shortValue() - 1) * 3;
            int i3 = (Short.valueOf(index3[2]).shortValue() - 1) * 3;
            int i4 = (Short.valueOf(index4[2]).shortValue() - 1) * 3;
            vertexIndex = putVertex(vertexIndex, i1, normals);
            vertexIndex = putVertex(vertexIndex, i2, normals);
            vertexIndex = putVertex(vertexIndex, i3, normals);

            vertexIndex = putVertex(vertexIndex, i1, normals);
            vertexIndex = putVertex(vertexIndex, i3, normals);
            vertexIndex = putVertex(vertexIndex, i4, normals);
            i++;
        }
    }

    public ChannelHelper(SessionState sessionState) {
        this.kind = 15;
        this.primary = sessionState;
    }

    /**
     * Same as the single-argument constructor; n is ignored.
     */
    public ChannelHelper(SessionState sessionState, int n) {
        this(sessionState);
    }

    /**
     * Kind 9, with empty HashMaps in both slots.
     */
    public ChannelHelper() {
        this(9, 0);
    }

    /**
     * Kind 16 with both slots null; n is ignored.
     */
    public ChannelHelper(int n) {
        this(16, (Object) null);
    }

    /**
     * Kind 23 puts "," in primary and leaves secondary null for getPreferences. Kind 24 gets one
     * HashMap in primary. Every other kind gets HashMaps in both slots.
     */
    public ChannelHelper(int kind, int unused) {
        this.kind = kind;
        if (kind != 23) {
            if (kind != 24) {
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
            }
            this.primary = new HashMap<>();
            return;
        }
        this.primary = ",";
    }

    public ChannelHelper(int kind, Object unused) {
        this.kind = kind;
    }

    /**
     * The Object arguments come in secondary-then-primary order, the reverse of the (Object,
     * Object, int) constructor.
     */
    public ChannelHelper(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 11, with the HostState in secondary and primary left null.
     */
    public ChannelHelper(HostState hostState) {
        this(hostState, 11);
    }

    public ChannelHelper(Object secondary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
    }

    public ChannelHelper(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ChannelHelper(DetectRequest multiHolder, DataObserver dataObserver) {
        // The DataObserver goes to primary and the DetectRequest to secondary, as handleMessage
        // expects.
        this(21, multiHolder, dataObserver);
    }
}
