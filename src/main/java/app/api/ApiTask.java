/*
 * Runs one of several background jobs, chosen by kind, on whatever thread calls run. Each job
 * casts the four untyped slots to the types it needs. Kind 0 decorates a transport event through
 * its registered backend and stores it inside the scheduler's critical section. Kinds 1 to 3 make
 * blocking HTTP calls through a BaseRequest: kind 1 goes to a person, group or search path, kind 2
 * to /api/detect and kind 3 to /api/match. Each hands its result to a Handler through
 * handler.post, so callbacks run on that Handler's thread. Any other kind initializes a named
 * Firebase app and completes the given TaskCompletionSource.
 */
package app.api;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import backendimpl.DefaultTransportBackend;

import backends.TransportBackend;

import app.core.CallbackDispatcher;

import app.capture.AttributeType;
import app.capture.FacerErrorCode;
import app.capture.ImageQualityStatus;
import app.capture.ProcessingError;
import app.capture.ProcessingErrorKind;
import app.capture.QualityCheckType;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import completion.ResultCallback;

import app.dispatch.DispatchRunnable;

import engine.EngineResult;

import face.errors.AnalysisException;
import face.errors.ApiErrorException;
import face.errors.ProcessingException;

import app.executor.ExecuteTask;

import app.liveness2.ApiException;
import app.liveness2.ApiResultRequest;
import app.liveness2.DetectionException;
import app.liveness2.LivenessRequest;
import app.liveness2.OperationResult;
import app.liveness2.ResultParser;

import firebasecore.FirebaseInitResult;
import firebasecore.FirebaseOptionsData;

import firebaseinit.FirebaseInitializer;

import detection.DetectionResult;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Logger;

import apps.AppRegistry;

import com.google.firebase.FirebaseOptions;

import logging.AppLogger;

import mapping.ApiMapper;

import match.MatchRequest;

import matching.FaceMatchSide;

import vision.DetectionBatch;
import vision.FaceCrop;
import vision.ImageEntry;
import vision.PreviewFrame;

import network.BaseRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.eventstore.EventStore;

import requests.DetectRequest;

import results.AttributeSet2;
import results.AttributeValue;
import results.DetectResult;
import results.DetectedFace;

import serialization.ApiClient;

import text.UrlBuilder;

import transport.EncodedEvent;
import transport.TransportEvent;

import values.DoubleRange;

import workers.RowConsumer;

/**
 * Runs one of several background jobs, selected by {@code kind}.
 */
public final class ApiTask implements Runnable {
    /**
     * Picks the job in run: 0, 1, 2 and 3 each have their own case, and every other value falls to
     * the Firebase initialization case.
     */
    public final int kind;
    /**
     * The four slots below are typed Object, and their meaning depends on kind. For kind 1, target
     * is the request, payload the ApiCall, handler a Handler and extra the callback. If a slot
     * holds the wrong type, run throws ClassCastException when it casts it.
     */
    public final Object target;
    public final Object payload;
    /**
     * For the Firebase case this slot holds the app name String, not a Handler.
     */
    public final Object handler;
    public final Object extra;

    /**
     * The arguments come in a different order from the fields: kind is passed last, after the four
     * slots.
     */
    public ApiTask(Object target, Object payload, Object handler, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Every case returns straight after its work, so only one job runs for each call to run.
        switch (this.kind) {
            case 0: {
                EventScheduler eventScheduler = (EventScheduler) this.target;
                TransportEvent transportEvent = (TransportEvent) this.payload;
                ResultCallback resultCallback = (ResultCallback) this.handler;
                EncodedEvent encodedEvent = (EncodedEvent) this.extra;
                // Calling getClass on the scheduler throws NullPointerException up front when
                // target is null, before any backend lookup.
                eventScheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    // Backends are looked up by the name carried in the event. An unknown name
                    // gives null here.
                    TransportBackend transportBackend = eventScheduler.backendRegistry.get(transportEvent.backendName);
                    if (transportBackend == null) {
                        // An unregistered backend is only logged. The event is not stored, and
                        // control still reaches the callback dereference below.
                        String format = String.format("Transport backend '%s' is not registered", transportEvent.backendName);
                        logger.warning(format);
                        new IllegalArgumentException(format);
                    } else {
                        // The backend is cast to DefaultTransportBackend before decorating.
                        // Another implementation would throw ClassCastException, which the catch
                        // below logs. The decorated event, not the original, is what the
                        // RowConsumer receives inside the store's critical section.
                        EncodedEvent decoratedEvent = ((DefaultTransportBackend) transportBackend).decorate(encodedEvent);
                        ((EventStore) eventScheduler.guard).runCriticalSection(new RowConsumer(eventScheduler, transportEvent, decoratedEvent, 2));
                    }
                    resultCallback.getClass();
                } catch (Exception e) {
                    // Any exception from lookup, decoration or the critical section is logged with
                    // its message and not rethrown, so run completes normally.
                    logger.warning("Error scheduling event " + e.getMessage());
                    resultCallback.getClass();
                }
                return;
            }
            case 1: {
                // Only the BaseRequest side of the request is used: its baseUrl and its execute
                // method.
                BaseRequest request = (ResultParser) this.target;
                ApiCall call = (ApiCall) this.payload;
                Handler handler = (Handler) this.handler;
                app.liveness2.ResultCallback operationCallback = (app.liveness2.ResultCallback) this.extra;
                // These defaults describe a plain GET with no body and a JSON response. The
                // selector cases below override only what differs.
                String url = request.baseUrl;
                String method = "GET";
                byte[] body = null;
                boolean jsonResponse = true;
                // The selector picks the path and method. Cases that send a body read it from
                // call.body as UTF-8, and cases with an id append call.id as a path segment.
                switch (call.selector) {
                    // For example, a base of "base" gives base/api/persons, a GET that lists
                    // persons.
                    case 0: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons");
                        url = builder.toString();
                        break;
                    }
                    // call.id is appended as-is, so an id of 42 gives base/api/persons/42.
                    case 1: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(call.id);
                        url = builder.toString();
                        break;
                    }
                    case 2: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons");
                        url = builder.toString();
                        // This case and every other case that sends a body call getBytes on
                        // call.body, which throws NullPointerException when the body is null.
                        body = call.body.getBytes(StandardCharsets.UTF_8);
                        method = "POST";
                        break;
                    }
                    // This is the same path as case 1, but it uses PUT with a body.
                    case 3: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(call.id);
                        url = builder.toString();
                        body = call.body.getBytes(StandardCharsets.UTF_8);
                        method = "PUT";
                        break;
                    }
                    case 4: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(call.id);
                        url = builder.toString();
                        method = "DELETE";
                        break;
                    }
                    // An id of 42 gives base/api/persons/42/images, read with GET.
                    case 5: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(call.id);
                        builder.append("/images");
                        url = builder.toString();
                        break;
                    }
                    // This is the same images path as case 5, but it uses POST with a body.
                    case 6: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(call.id);
                        builder.append("/images");
                        url = builder.toString();
                        body = call.body.getBytes(StandardCharsets.UTF_8);
                        method = "POST";
                        break;
                    }
                    case 7: {
                        // call.id must hold two ids joined by an underscore. For example, "p1_img9"
                        // gives /api/persons/p1/images/img9. Without an underscore, split[1]
                        // throws ArrayIndexOutOfBoundsException, and text after a second
                        // underscore is dropped.
                        String[] split = call.id.split("_");
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(split[0]);
                        builder.append("/images/");
                        builder.append(split[1]);
                        url = builder.toString();
                        // This case alone turns off JSON handling of the response, so execute is
                        // told the body is not JSON.
                        jsonResponse = false;
                        break;
                    }
                    case 8: {
                        // The id is split on underscores as in case 7. "p1_img9" gives a DELETE of
                        // base/api/persons/p1/images/img9.
                        String[] split = call.id.split("_");
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(split[0]);
                        builder.append("/images/");
                        builder.append(split[1]);
                        url = builder.toString();
                        method = "DELETE";
                        break;
                    }
                    // An id of 42 gives base/api/persons/42/groups.
                    case 9: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/persons/");
                        builder.append(call.id);
                        builder.append("/groups");
                        url = builder.toString();
                        break;
                    }
                    case 10: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/groups");
                        url = builder.toString();
                        break;
                    }
                    // This case lists the persons of a group. Case 16 uses the same path with PUT
                    // and a body.
                    case 11: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/groups/");
                        builder.append(call.id);
                        builder.append("/persons");
                        url = builder.toString();
                        break;
                    }
                    case 12: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/groups");
                        url = builder.toString();
                        body = call.body.getBytes(StandardCharsets.UTF_8);
                        method = "POST";
                        break;
                    }
                    // Cases 13, 14 and 15 share the path base/api/groups/<id> and differ only by
                    // PUT with a body, DELETE and GET.
                    case 13: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/groups/");
                        builder.append(call.id);
                        url = builder.toString();
                        body = call.body.getBytes(StandardCharsets.UTF_8);
                        method = "PUT";
                        break;
                    }
                    case 14: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/groups/");
                        builder.append(call.id);
                        url = builder.toString();
                        method = "DELETE";
                        break;
                    }
                    case 15: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/groups/");
                        builder.append(call.id);
                        url = builder.toString();
                        break;
                    }
                    case 16: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/groups/");
                        builder.append(call.id);
                        builder.append("/persons");
                        url = builder.toString();
                        body = call.body.getBytes(StandardCharsets.UTF_8);
                        method = "PUT";
                        break;
                    }
                    // Search always sends its body as a POST to base/api/search.
                    case 17: {
                        StringBuilder builder = UrlBuilder.concat(url, "/api/search");
                        url = builder.toString();
                        body = call.body.getBytes(StandardCharsets.UTF_8);
                        method = "POST";
                        break;
                    }
                    // An unknown selector keeps the bare base URL with no path and no body, sent
                    // as POST.
                    default:
                        method = "POST";
                        break;
                }
                // Paging is added only when both page and size are set. page 2 and size 20 append
                // ?page=2&size=20. Locale.ROOT keeps the digits ASCII whatever the device locale
                // is.
                if (call.page != null && call.size != null) {
                    StringBuilder builder = UrlBuilder.builderOf(url);
                    builder.append(String.format(Locale.ROOT, "?page=%1$d&size=%2$d", call.page, call.size));
                    url = builder.toString();
                }
                // The JSON Content-Type header is sent on every call, including GET and DELETE
                // calls that have no body.
                EngineResult result = request.execute(method, url, Collections.singletonMap("Content-Type", "application/json"), body, jsonResponse);
                // The data is cast to String. For case 7 this relies on execute still returning
                // text when jsonResponse is false.
                String responseBody = (String) result.data;
                ApiException apiException = result.error;
                String message = apiException == null ? null : apiException.getMessage();
                // Success is decided by the error alone. The body is passed on only on success,
                // and the message only on failure.
                boolean succeeded = apiException == null;
                // For example, a 404 error gives a result with a null body and that error's
                // message, while a success gives the body and a null message.
                OperationResult operationResult = new OperationResult(succeeded ? responseBody : null, succeeded ? null : message);
                operationResult.success = succeeded;
                // The callback runs later on the Handler's thread. The value 23 is passed to
                // DispatchRunnable together with the callback and the result.
                handler.post(new DispatchRunnable(23, operationCallback, operationResult));
                return;
            }
            case 2: {
                BaseRequest request = (ApiResultRequest) this.target;
                DetectRequest detectRequest = (DetectRequest) this.payload;
                Handler handler = (Handler) this.handler;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.extra;
                // Calling getClass throws NullPointerException when target is null, before any
                // JSON is built.
                request.getClass();
                DetectResult detectResult;
                // The labeled block lets a serialization failure skip the network call and go
                // straight to posting a result.
                detect: {
                    String requestJson;
                    try {
                        requestJson = ApiMapper.toJson(detectRequest);
                    } catch (ProcessingException e) {
                        // A request that cannot be serialized gives a result with no scenario and
                        // no faces, only the exception.
                        detectResult = new DetectResult(null, null, e);
                        break detect;
                    }
                    // getBytes without a charset uses the platform default charset to encode the
                    // request JSON.
                    EngineResult result = request.execute("POST",
                            request.baseUrl + "/api/detect",
                            Collections.singletonMap("Content-Type", "application/json"), requestJson.getBytes(), true);
                    // The whole response body is written to the debug log, which can be large when
                    // crops are included.
                    AppLogger.debug("serviceResponse = " + (String) result.data);
                    String responseBody = (String) result.data;
                    // This stays PROCESSING_FAILED unless an ApiErrorException below carries one
                    // of the mapped codes.
                    ProcessingError processingError = ProcessingError.PROCESSING_FAILED;
                    // This stays null, not empty, when the response holds no detection object.
                    // Callers see null faces in that case.
                    ArrayList<DetectedFace> detectedFaces = null;
                    String scenario = null;
                    ProcessingException parseError = null;
                    // A null or empty body sets parseError. It is reported only when execute
                    // returned no ApiException, because an API error replaces it below.
                    if (responseBody != null && !responseBody.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            JSONObject results = jsonObject.optJSONObject("results");
                            if (results != null) {
                                // optString returns an empty string for a missing key, so the
                                // check below turns a missing or blank scenario into null.
                                scenario = results.optString("scenario");
                                if (scenario.isEmpty()) {
                                    scenario = null;
                                }
                                JSONArray detections = results.optJSONArray("detections");
                                if (detections != null) {
                                    for (int i = 0; i < detections.length(); i++) {
                                        JSONObject detection = detections.optJSONObject(i);
                                        if (detection != null) {
                                            JSONObject attributes = detection.optJSONObject("attributes");
                                            ArrayList<AttributeValue> attributeValues = new ArrayList<>();
                                            if (attributes != null) {
                                                JSONArray details = attributes.optJSONArray("details");
                                                if (details != null) {
                                                    for (int j = 0; j < details.length(); j++) {
                                                        JSONObject detail = details.optJSONObject(j);
                                                        if (detail != null) {
                                                            JSONArray valueArray = detail.optJSONArray("value");
                                                            DoubleRange range = null;
                                                            // An array of two or more numbers becomes a range.
                                                            // For example, [0.2, 0.8] gives a DoubleRange, while
                                                            // a plain "male" value stays a string.
                                                            if (valueArray != null && valueArray.length() >= 2) {
                                                                double[] values = new double[valueArray.length()];
                                                                for (int k = 0; k < valueArray.length(); k++) {
                                                                    try {
                                                                        // An element that is not a number is logged and left
                                                                        // at 0.0 in the array, so the range still has the
                                                                        // full length.
                                                                        values[k] = valueArray.getDouble(k);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                                range = new DoubleRange(values);
                                                            }
                                                            // The string value is kept only when no range was
                                                            // built, so each attribute carries one form or the
                                                            // other.
                                                            String value = range == null ? detail.optString("value") : null;
                                                            String name = detail.optString("name");
                                                            // optDouble returns NaN when confidence is missing
                                                            // or not numeric, so the Double is never null here.
                                                            Double confidence = detail.optDouble("confidence");
                                                            AttributeType attributeType = null;
                                                            // The name is compared to each type's key without
                                                            // regard to case. A name with no match leaves the
                                                            // type null but still adds the attribute.
                                                            for (AttributeType candidate : AttributeType.values()) {
                                                                if (candidate.key.equalsIgnoreCase(name)) {
                                                                    attributeType = candidate;
                                                                    break;
                                                                }
                                                            }
                                                            attributeValues.add(new AttributeValue(attributeType, value, confidence, range));
                                                        }
                                                    }
                                                }
                                            }
                                            ArrayList<AttributeSet2> qualityResults = new ArrayList<>();
                                            JSONObject quality = detection.optJSONObject("quality");
                                            if (quality != null) {
                                                JSONArray details = quality.optJSONArray("details");
                                                if (details != null) {
                                                    for (int j = 0; j < details.length(); j++) {
                                                        JSONObject detail = details.optJSONObject(j);
                                                        if (detail != null) {
                                                            // optInt gives 0 when groupId is missing. A groupId
                                                            // that matches no code gives UNKNOWN.
                                                            int groupId = detail.optInt("groupId");
                                                            QualityCheckType qualityCheckType = QualityCheckType.UNKNOWN;
                                                            for (QualityCheckType candidate : QualityCheckType.values()) {
                                                                if (candidate.code == groupId) {
                                                                    qualityCheckType = candidate;
                                                                    break;
                                                                }
                                                            }
                                                            String name = detail.optString("name");
                                                            int status = detail.optInt("status");
                                                            // The status is used as an ordinal of
                                                            // ImageQualityStatus. With three constants, a status
                                                            // of 5 becomes
                                                            // IMAGE_QUALITY_RESULT_STATUS_UNDETERMINED, and 1
                                                            // picks the second constant.
                                                            ImageQualityStatus qualityStatus = status < ImageQualityStatus.values().length
                                                                    ? ImageQualityStatus.values()[status]
                                                                    : ImageQualityStatus.IMAGE_QUALITY_RESULT_STATUS_UNDETERMINED;
                                                            JSONArray rangeArray = detail.optJSONArray("range");
                                                            DoubleRange range = null;
                                                            // This builds the same two-or-more-element range as
                                                            // for attributes. A non-numeric element again stays
                                                            // 0.0.
                                                            if (rangeArray != null && rangeArray.length() >= 2) {
                                                                double[] values = new double[rangeArray.length()];
                                                                for (int k = 0; k < rangeArray.length(); k++) {
                                                                    try {
                                                                        values[k] = rangeArray.getDouble(k);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                                range = new DoubleRange(values);
                                                            }
                                                            // The measured value is NaN when it is absent.
                                                            double value = detail.optDouble("value");
                                                            qualityResults.add(new AttributeSet2(qualityCheckType, name, qualityStatus, range, value));
                                                        }
                                                    }
                                                }
                                            }
                                            ArrayList<Point> landmarks = new ArrayList<>();
                                            JSONArray landmarkArray = detection.optJSONArray("landmarks");
                                            if (landmarkArray != null) {
                                                for (int j = 0; j < landmarkArray.length(); j++) {
                                                    JSONArray point = landmarkArray.optJSONArray(j);
                                                    // Only pairs are kept as points, so entries of any
                                                    // other length are dropped without notice.
                                                    if (point != null && point.length() == 2) {
                                                        landmarks.add(new Point(point.optInt(0), point.optInt(1)));
                                                    }
                                                }
                                            }
                                            // rectangles arrive as [x, y, width, height]
                                            JSONArray roiArray = detection.optJSONArray("roi");
                                            Rect roi = null;
                                            // For example, [10, 20, 30, 40] gives Rect(10, 20, 40,
                                            // 60): right is x plus width and bottom is y plus
                                            // height. Any other length leaves roi null.
                                            if (roiArray != null && roiArray.length() == 4) {
                                                int left = roiArray.optInt(0);
                                                int top = roiArray.optInt(1);
                                                roi = new Rect(left, top, roiArray.optInt(2) + left, roiArray.optInt(3) + top);
                                            }
                                            JSONArray originalRectArray = detection.optJSONArray("originalRect");
                                            Rect originalRect = null;
                                            // The original rectangle uses the same conversion as
                                            // roi and is also null unless there are exactly four
                                            // numbers.
                                            if (originalRectArray != null && originalRectArray.length() == 4) {
                                                int left = originalRectArray.optInt(0);
                                                int top = originalRectArray.optInt(1);
                                                originalRect = new Rect(left, top, originalRectArray.optInt(2) + left, originalRectArray.optInt(3) + top);
                                            }
                                            // The crop is an empty string when it is absent, not
                                            // null.
                                            String crop = detection.optString("crop");
                                            DetectedFace detectedFace = new DetectedFace(qualityResults, attributeValues, landmarks, crop, roi, originalRect);
                                            // The list is created on the first face, which keeps
                                            // detectedFaces null when no detection object was
                                            // parsed.
                                            if (detectedFaces == null) {
                                                detectedFaces = new ArrayList<>();
                                            }
                                            detectedFaces.add(detectedFace);
                                        }
                                    }
                                }
                            } else {
                                // A response without a results object counts as a parse failure,
                                // even though the JSON itself was valid.
                                parseError = new ProcessingException();
                            }
                        } catch (JSONException e) {
                            parseError = new ProcessingException();
                        }
                    } else {
                        parseError = new ProcessingException();
                    }
                    // When execute reports an error, the scenario and any parsed faces are still
                    // passed on, but the exception replaces parseError.
                    ApiException apiException = result.error;
                    if (apiException == null) {
                        detectResult = new DetectResult(scenario, detectedFaces, parseError);
                    } else {
                        // error kinds are numbered from 1
                        int errorKind = apiException.code;
                        // A code of 0 reaches throw null. That raises NullPointerException out of
                        // run, so no result is posted.
                        if (errorKind == 0) {
                            throw null;
                        }
                        ProcessingException processingException;
                        // After the decrement, 1 stands for code 2, whose cause is an
                        // ApiErrorException. Codes 1 and 3 to 7 become API_CALL_FAILED with the
                        // error's message. Any code above 7 leaves the exception null.
                        switch (--errorKind) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                String message = apiException.getMessage();
                                processingException = new ProcessingException(ProcessingError.API_CALL_FAILED, message);
                                break;
                            }
                            case 1: {
                                // The cause is cast to ApiErrorException, so this code depends on
                                // execute pairing code 2 with that cause type.
                                ApiErrorException apiErrorException = (ApiErrorException) apiException.cause;
                                FacerErrorCode errorCode = apiErrorException.errorCode;
                                // Only five error codes are mapped. Any other code keeps
                                // PROCESSING_FAILED but still carries the original
                                // ApiErrorException as the cause.
                                switch (errorCode) {
                                    case FR_FACE_NOT_DETECTED:
                                        processingError = ProcessingError.FR_FACE_NOT_DETECTED;
                                        break;
                                    case FACER_NO_LICENSE:
                                        processingError = ProcessingError.FACER_NO_LICENSE;
                                        break;
                                    case FACER_IS_NOT_INITIALIZED:
                                        processingError = ProcessingError.FACER_IS_NOT_INITIALIZED;
                                        break;
                                    case FACER_COMMAND_IS_NOT_SUPPORTED:
                                        processingError = ProcessingError.FACER_COMMAND_IS_NOT_SUPPORTED;
                                        break;
                                    case FACER_COMMAND_PARAMS_READ_ERROR:
                                        processingError = ProcessingError.FACER_COMMAND_PARAMS_READ_ERROR;
                                        break;
                                    default:
                                        break;
                                }
                                String message = apiException.getMessage();
                                processingException = new ProcessingException(processingError, message, apiErrorException);
                                break;
                            }
                            default:
                                processingException = null;
                                break;
                        }
                        detectResult = new DetectResult(scenario, detectedFaces, processingException);
                    }
                }
                // The result is posted with the value 25, so the dispatcher runs it on the
                // Handler's thread.
                handler.post(new DispatchRunnable(25, callbackDispatcher, detectResult));
                return;
            }
            case 3: {
                BaseRequest request = (LivenessRequest) this.target;
                MatchRequest matchRequest = (MatchRequest) this.payload;
                Handler handler = (Handler) this.handler;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.extra;
                // Calling getClass throws NullPointerException when target is null, before the
                // match request is serialized.
                request.getClass();
                DetectionBatch detectionBatch;
                match: {
                    String requestJson;
                    try {
                        requestJson = ApiClient.toJson(matchRequest);
                    } catch (AnalysisException e) {
                        // A match request that cannot be serialized gives an otherwise empty batch
                        // that holds only the exception.
                        detectionBatch = new DetectionBatch();
                        detectionBatch.exception = e;
                        break match;
                    }
                    // The request JSON is encoded with the platform default charset, as in the
                    // detect case.
                    EngineResult result = request.execute("POST",
                            request.baseUrl + "/api/match",
                            Collections.singletonMap("Content-Type", "application/json"), requestJson.getBytes(), true);
                    String responseBody = (String) result.data;
                    ArrayList<ImageEntry> imageEntries = new ArrayList<>();
                    // A null body leaves imageEntries empty. An empty or invalid body throws
                    // JSONException, which the catch below drops silently.
                    if (responseBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            JSONArray detections = jsonObject.optJSONArray("detections");
                            if (detections != null) {
                                for (int i = 0; i < detections.length(); i++) {
                                    JSONObject detection = detections.optJSONObject(i);
                                    if (detection != null) {
                                        // imageIndex must be a valid index into
                                        // matchRequest.images, because List.get throws otherwise.
                                        // A missing imageIndex gives 0 through optInt.
                                        int imageIndex = detection.optInt("imageIndex");
                                        int status = detection.optInt("status");
                                        ImageEntry imageEntry = new ImageEntry(imageIndex, (DetectionResult) matchRequest.images.get(imageIndex));
                                        // A non-zero status turns into an error on the entry, and
                                        // that image's faces are not read. The entry is still
                                        // added to the list.
                                        if (status != 0) {
                                            ProcessingErrorKind errorKind = ApiMapper.toErrorKind(ApiMapper.toErrorCode(status));
                                            imageEntry.exception = new AnalysisException(errorKind);
                                        } else {
                                            JSONArray faces = detection.optJSONArray("faces");
                                            if (faces != null) {
                                                for (int j = 0; j < faces.length(); j++) {
                                                    JSONObject face = faces.optJSONObject(j);
                                                    if (face != null) {
                                                        int faceIndex = face.optInt("faceIndex");
                                                        // has is checked first, so a missing angle stays
                                                        // null instead of becoming NaN.
                                                        Double rotationAngle = face.has("rotationAngle")
                                                                ? Double.valueOf(face.optDouble("rotationAngle"))
                                                                : null;
                                                        JSONArray landmarkArray = face.optJSONArray("landmarks");
                                                        ArrayList<Point> landmarks = new ArrayList<>();
                                                        if (landmarkArray != null) {
                                                            for (int k = 0; k < landmarkArray.length(); k++) {
                                                                JSONArray point = landmarkArray.optJSONArray(k);
                                                                if (point != null && point.length() == 2) {
                                                                    landmarks.add(new Point(point.optInt(0), point.optInt(1)));
                                                                }
                                                            }
                                                        }
                                                        // the rectangle arrives as [x, y, width, height]
                                                        JSONArray roiArray = face.optJSONArray("roi");
                                                        Rect roi = null;
                                                        if (roiArray != null && roiArray.length() == 4) {
                                                            int left = roiArray.optInt(0);
                                                            int top = roiArray.optInt(1);
                                                            roi = new Rect(left, top, roiArray.optInt(2) + left, roiArray.optInt(3) + top);
                                                        }
                                                        FaceCrop faceCrop = new FaceCrop(faceIndex, rotationAngle, landmarks, roi);
                                                        String thumbnail = face.optString("thumbnail");
                                                        // The thumbnail is Base64 without line breaks.
                                                        // BitmapFactory returns null for bytes it cannot
                                                        // decode, so croppedBitmap may be null even when a
                                                        // thumbnail was sent.
                                                        if (!thumbnail.isEmpty()) {
                                                            byte[] decoded = Base64.decode(thumbnail, Base64.NO_WRAP);
                                                            faceCrop.croppedBitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                                                        }
                                                        imageEntry.faces.add(faceCrop);
                                                    }
                                                }
                                            }
                                        }
                                        imageEntries.add(imageEntry);
                                    }
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                    // The same response body is parsed a second time, now for its top-level
                    // results array of face pairs.
                    String matchBody = (String) result.data;
                    ArrayList<PreviewFrame> matches = new ArrayList<>();
                    if (matchBody != null && !matchBody.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(matchBody);
                            JSONArray results = jsonObject.optJSONArray("results");
                            if (results != null) {
                                for (int i = 0; i < results.length(); i++) {
                                    JSONObject item = results.optJSONObject(i);
                                    if (item != null) {
                                        // Both scores are narrowed to float and stay null when
                                        // their key is absent.
                                        Float similarity = item.has("similarity") ? Float.valueOf((float) item.optDouble("similarity")) : null;
                                        Float score = item.has("score") ? Float.valueOf((float) item.optDouble("score")) : null;
                                        PreviewFrame previewFrame = null;
                                        try {
                                            // getInt throws when any of the four indices is
                                            // missing or not numeric. The inner catch then skips
                                            // just that pair.
                                            int firstIndex = item.getInt("firstIndex");
                                            int firstFaceIndex = item.getInt("firstFaceIndex");
                                            int secondIndex = item.getInt("secondIndex");
                                            int secondFaceIndex = item.getInt("secondFaceIndex");
                                            // Only upper bounds are checked here. A pair that
                                            // names an image past the request's list produces no
                                            // frame.
                                            if (firstIndex < matchRequest.images.size() && secondIndex < matchRequest.images.size()) {
                                                FaceCrop firstFace = null;
                                                // The search looks for the first face whose
                                                // faceIndex matches, in an entry with the same image
                                                // index. It finds nothing, leaving null, when that
                                                // image had an error status or that face was not
                                                // returned.
                                                firstSearch:
                                                for (ImageEntry imageEntry : imageEntries) {
                                                    if (imageEntry.index == firstIndex) {
                                                        Iterator iterator = imageEntry.faces.iterator();
                                                        while (iterator.hasNext()) {
                                                            FaceCrop candidate = (FaceCrop) iterator.next();
                                                            if (candidate.faceIndex == firstFaceIndex) {
                                                                firstFace = candidate;
                                                                break firstSearch;
                                                            }
                                                        }
                                                    }
                                                }
                                                FaceCrop secondFace = null;
                                                secondSearch:
                                                for (ImageEntry imageEntry : imageEntries) {
                                                    if (imageEntry.index == secondIndex) {
                                                        Iterator iterator = imageEntry.faces.iterator();
                                                        while (iterator.hasNext()) {
                                                            FaceCrop candidate = (FaceCrop) iterator.next();
                                                            if (candidate.faceIndex == secondFaceIndex) {
                                                                secondFace = candidate;
                                                                break secondSearch;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Each side keeps the request's image and the
                                                // requested face index even when no FaceCrop was
                                                // found.
                                                FaceMatchSide firstSide = new FaceMatchSide(firstIndex, (DetectionResult) matchRequest.images.get(firstIndex), Integer.valueOf(firstFaceIndex), firstFace);
                                                FaceMatchSide secondSide = new FaceMatchSide(secondIndex, (DetectionResult) matchRequest.images.get(secondIndex), Integer.valueOf(secondFaceIndex), secondFace);
                                                // A pair carries its own error only when errorCode
                                                // is present. The code goes through the same
                                                // code-to-kind mapping as per-image statuses.
                                                AnalysisException matchError = item.has("errorCode")
                                                        ? new AnalysisException(ApiMapper.toErrorKind(ApiMapper.toErrorCode(item.optInt("errorCode"))), item.optString("errorMsg"))
                                                        : null;
                                                previewFrame = new PreviewFrame(firstSide, secondSide, matchError, similarity, score);
                                            }
                                        } catch (JSONException ignored) {
                                        }
                                        // Pairs that were skipped leave previewFrame null and add
                                        // nothing, so matches may be shorter than the results
                                        // array.
                                        if (previewFrame != null) {
                                            matches.add(previewFrame);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                    ApiException apiException = result.error;
                    if (apiException == null) {
                        // On success the batch holds all parsed images and pairs, together with
                        // the request's tag.
                        detectionBatch = new DetectionBatch(imageEntries, matches, matchRequest.tag, null);
                    } else {
                        // error kinds are numbered from 1
                        int errorKind = apiException.code;
                        if (errorKind == 0) {
                            // As in the detect case, a code of 0 throws NullPointerException out
                            // of run, and no batch is posted.
                            throw null;
                        }
                        AnalysisException analysisException;
                        // This follows the detect mapping. Code 2 reads its kind from the
                        // DetectionException cause, codes 1 and 3 to 7 become API_CALL_FAILED, and
                        // higher codes leave the exception null.
                        switch (--errorKind) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                String message = apiException.getMessage();
                                analysisException = new AnalysisException(ProcessingErrorKind.API_CALL_FAILED, message);
                                break;
                            }
                            case 1: {
                                ProcessingErrorKind processingErrorKind = ApiMapper.toErrorKind(((DetectionException) apiException.cause).result);
                                String message = apiException.getMessage();
                                analysisException = new AnalysisException(processingErrorKind, message);
                                break;
                            }
                            default:
                                analysisException = null;
                                break;
                        }
                        // Even with an error, the partly parsed images and pairs are kept in the
                        // batch.
                        detectionBatch = new DetectionBatch(imageEntries, matches, matchRequest.tag, analysisException);
                    }
                }
                // The batch is posted with the value 24 and reaches the dispatcher on the
                // Handler's thread.
                handler.post(new DispatchRunnable(24, callbackDispatcher, detectionBatch));
                return;
            }
            default: {
                FirebaseInitializer firebaseInitializer = (FirebaseInitializer) this.target;
                FirebaseOptionsData firebaseOptionsData = (FirebaseOptionsData) this.payload;
                String appName = (String) this.handler;
                // The caller waits on this source: it gets either the init result or the exception
                // thrown by any step below.
                TaskCompletionSource<FirebaseInitResult> taskCompletionSource = (TaskCompletionSource) this.extra;
                HashMap<String, String> authDomains = FirebaseInitializer.authDomains;
                firebaseInitializer.getClass();
                try {
                    String apiKey = firebaseOptionsData.apiKey;
                    // checkNotEmpty throws IllegalArgumentException for a null or empty key or id.
                    // The catch turns that into a failed task.
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
                    String appId = firebaseOptionsData.appId;
                    Preconditions.checkNotEmpty(appId, "ApplicationId must be set.");
                    FirebaseOptions firebaseOptions = new FirebaseOptions(appId, apiKey, firebaseOptionsData.databaseUrl, firebaseOptionsData.trackingId, firebaseOptionsData.messagingSenderId, firebaseOptionsData.storageBucket, firebaseOptionsData.projectId);
                    try {
                        // Looper.prepare throws when the thread already has a looper, which is why
                        // the catch below ignores that case.
                        Looper.prepare();
                    } catch (Exception ignored) {
                        // the thread may already have a looper
                    }
                    String authDomain = firebaseOptionsData.authDomain;
                    // The auth domain is stored per app name in the static map before the app is
                    // created, and only when it was given.
                    if (authDomain != null) {
                        FirebaseInitializer.authDomains.put(appName, authDomain);
                    }
                    // The app is created under the given name with options built from the same
                    // data.
                    AppRegistry firebaseApp = AppRegistry.initializeApp(appName, firebaseOptions);
                    TaskCompletionSource completionSource = new TaskCompletionSource<>();
                    // The rest of the setup runs on the plugin's shared thread pool. The value 11
                    // is passed to ExecuteTask, which completes completionSource.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new ExecuteTask(firebaseInitializer, firebaseApp, completionSource, 11));
                    // Tasks.await blocks this thread until the pooled task ends. Tasks.await
                    // throws when called on the main thread, and it throws ExecutionException when
                    // the task fails, which the catch below turns into a failed result.
                    taskCompletionSource.setResult((FirebaseInitResult) Tasks.await(completionSource.getTask()));
                } catch (Exception e) {
                    // Every failure, from precondition checks through initializeApp to the await,
                    // ends here. The caller's task then fails instead of staying unfinished.
                    taskCompletionSource.setException(e);
                }
                return;
            }
        }
    }
}
