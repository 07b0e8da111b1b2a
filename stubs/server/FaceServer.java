// Stand-in for the face service that the face SDK calls: a JDK HTTP server on 127.0.0.1 that keeps persons, groups
// and their images in memory and computes search, detect, match and the liveness verdict from the images and the
// packages it is sent (FaceAnalyzer). It holds no licence, so a liveness session that would pass is refused with
// NO_LICENSE (code 200). Errors of the person, group and search routes carry status_code and msg; detect, match and
// liveness answer a code (0 for success) as the client's request flavours expect.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaceServer implements Closeable {
    /** The `config` each liveness start answers with, for the detection core (its keys: numSectors, normalTimeoutMs). */
    public final JSONObject coreConfig;
    /** The uploaded videos, by transaction id (by request id on the legacy route). */
    public final Map<String, byte[]> videos = new ConcurrentHashMap<>();

    private static final class Image {
        JSONObject json;
        byte[] data;
        double[] descriptor;
    }

    /** An error answer, thrown from a route. */
    private static final class Failure extends Exception {
        final int status;
        final JSONObject body;

        Failure(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final Map<String, JSONObject> persons = new LinkedHashMap<>();
    private final Map<String, JSONObject> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, Image>> images = new HashMap<>();
    private final Map<String, JSONObject> transactions = new HashMap<>();
    private int nextId;

    public FaceServer() throws IOException {
        try {
            coreConfig = new JSONObject().put("numSectors", 4);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The service URL to give the SDK as its serviceUrl. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.length < 2 || !path[0].equals("api")) {
                throw notFound("Not found");
            }
            Object answer;
            switch (path[1]) {
                case "persons":
                    answer = persons(method, path, query, body);
                    break;
                case "groups":
                    answer = groups(method, path, query, body);
                    break;
                case "search":
                    answer = search(json(body));
                    break;
                case "detect":
                    answer = detect(json(body));
                    break;
                case "match":
                    answer = match(json(body));
                    break;
                case "v2":
                case "liveness":
                    answer = liveness(path, query, body, exchange.getRequestHeaders().getFirst("X-Package-Key"));
                    break;
                default:
                    throw notFound("Not found");
            }
            if (answer instanceof Image) {
                Image image = (Image) answer;
                respond(exchange, 200, image.json.optString("contentType"), image.data);
            } else {
                respond(exchange, answer == null ? 204 : 200, "application/json; charset=utf-8",
                        answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Failure failure) {
            respond(exchange, failure.status, "application/json; charset=utf-8", failure.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            respond(exchange, 400, "application/json; charset=utf-8",
                    statusError(400, "Bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // --- persons, images and groups -------------------------------------------------------------------------------

    private Object persons(String method, String[] path, Map<String, String> query, byte[] body) throws Failure, JSONException {
        if (path.length == 2) {
            if (method.equals("GET")) {
                return page(new ArrayList<>(persons.values()), query);
            }
            allow(method, "POST");
            // Ids come from one counter shared by persons, groups and images, so they are short
            // decimal strings ("1", "2", ...). Every new server starts again from 1, since all
            // data lives only in this object.
            JSONObject person = updatePerson(new JSONObject().put("id", newId()).put("name", "").put("createdAt", now()), json(body));
            persons.put(person.getString("id"), person);
            images.put(person.getString("id"), new LinkedHashMap<>());
            return person;
        }
        JSONObject person = find(persons, path[2], "Person");
        String id = person.getString("id");
        if (path.length == 3) {
            switch (method) {
                case "GET":
                    return person;
                case "PUT":
                    return updatePerson(person, json(body));
                default:
                    allow(method, "DELETE");
                    persons.remove(id);
                    images.remove(id);
                    return null;
            }
        }
        if (path[3].equals("groups")) {
            allow(method, "GET");
            List<JSONObject> memberOf = new ArrayList<>();
            JSONArray ids = person.getJSONArray("groups");
            for (int i = 0; i < ids.length(); i++) {
                memberOf.add(groups.get(ids.getString(i)));
            }
            return page(memberOf, query);
        }
        if (!path[3].equals("images")) {
            throw notFound("Not found");
        }
        Map<String, Image> own = images.get(id);
        if (path.length == 4) {
            if (method.equals("GET")) {
                List<JSONObject> list = new ArrayList<>();
                for (Image image : own.values()) {
                    list.add(image.json);
                }
                return page(list, query);
            }
            allow(method, "POST");
            JSONObject request = json(body);
            Image image = new Image();
            image.data = Base64.getMimeDecoder().decode(request.optString("content"));
            FaceAnalyzer analyzer = FaceAnalyzer.read(image.data);
            if (analyzer == null) {
                throw new Failure(400, statusError(400, "Image is not decodable"));
            }
            image.descriptor = analyzer.faces.isEmpty() ? null : analyzer.faces.get(0).descriptor;
            String imageId = newId();
            String url = "/api/persons/" + id + "/images/" + imageId;
            image.json = new JSONObject().put("id", imageId).put("path", id + "/" + imageId).put("url", url)
                    .put("contentType", request.optString("contentType", "image/jpeg"))
                    .putOpt("metadata", request.optJSONObject("metadata")).put("createdAt", now());
            own.put(imageId, image);
            return image.json;
        }
        Image image = own.get(path[4]);
        if (image == null) {
            throw notFound("Image not found");
        }
        if (method.equals("GET")) {
            return image;
        }
        allow(method, "DELETE");
        own.remove(path[4]);
        return null;
    }

    private JSONObject updatePerson(JSONObject person, JSONObject request) throws Failure, JSONException {
        if (request.has("groups")) {
            JSONArray ids = request.getJSONArray("groups");
            for (int i = 0; i < ids.length(); i++) {
                find(groups, ids.getString(i), "Group");
            }
            person.put("groups", ids);
        } else if (!person.has("groups")) {
            person.put("groups", new JSONArray());
        }
        return update(person, request).put("updatedAt", now());
    }

    private Object groups(String method, String[] path, Map<String, String> query, byte[] body) throws Failure, JSONException {
        if (path.length == 2) {
            if (method.equals("GET")) {
                return page(new ArrayList<>(groups.values()), query);
            }
            allow(method, "POST");
            JSONObject group = new JSONObject().put("id", newId()).put("name", "").put("createdAt", now());
            groups.put(group.getString("id"), group);
            return update(group, json(body));
        }
        JSONObject group = find(groups, path[2], "Group");
        String id = group.getString("id");
        if (path.length == 3) {
            switch (method) {
                case "GET":
                    return group;
                case "PUT":
                    return update(group, json(body));
                default:
                    allow(method, "DELETE");
                    groups.remove(id);
                    for (JSONObject person : persons.values()) {
                        setMember(person, id, false);
                    }
                    return null;
            }
        }
        if (!path[3].equals("persons")) {
            throw notFound("Not found");
        }
        if (method.equals("GET")) {
            List<JSONObject> members = new ArrayList<>();
            for (JSONObject person : persons.values()) {
                if (memberOf(person, id)) {
                    members.add(person);
                }
            }
            return page(members, query);
        }
        allow(method, "PUT");
        JSONObject request = json(body);
        for (String key : new String[] {"addItems", "removeItems"}) {
            JSONArray ids = request.optJSONArray(key);
            for (int i = 0; ids != null && i < ids.length(); i++) {
                setMember(find(persons, ids.getString(i), "Person"), id, key.equals("addItems"));
            }
        }
        return null;
    }

    private static JSONObject update(JSONObject item, JSONObject request) throws JSONException {
        if (request.has("name")) {
            item.put("name", request.getString("name"));
        }
        if (request.has("metadata")) {
            item.put("metadata", request.optJSONObject("metadata"));
        }
        return item;
    }

    private static boolean memberOf(JSONObject person, String groupId) throws JSONException {
        JSONArray ids = person.getJSONArray("groups");
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getString(i).equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    private static void setMember(JSONObject person, String groupId, boolean member) throws JSONException {
        JSONArray ids = person.getJSONArray("groups");
        JSONArray kept = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            if (!ids.getString(i).equals(groupId)) {
                kept.put(ids.getString(i));
            }
        }
        person.put("groups", member ? kept.put(groupId) : kept);
    }

    /** One page of items: page numbers start at 1, the default size is 20. */
    private static JSONObject page(List<JSONObject> items, Map<String, String> query) throws JSONException {
        // For example, page=2&size=20 over 45 items selects items 20 to 39 and reports totalPages
        // 3. A page past the end gives an empty items array. A value that is not a number raises
        // NumberFormatException, which handle answers with 400.
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("size", "20")));
        JSONArray selected = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            selected.put(items.get(i));
        }
        return new JSONObject().put("items", selected).put("page", page).put("totalPages", (items.size() + size - 1) / size);
    }

    // --- search, detect, match ------------------------------------------------------------------------------------

    /** The persons whose images look like the largest face of the query image, best first. */
    private JSONObject search(JSONObject request) throws Failure, JSONException {
        JSONObject query = request.optJSONObject("image");
        FaceAnalyzer analyzer = FaceAnalyzer.read(Base64.getMimeDecoder().decode(query == null ? "" : query.optString("content")));
        if (analyzer == null) {
            throw new Failure(400, statusError(400, "Image is not decodable"));
        }
        if (analyzer.faces.isEmpty()) {
            throw new Failure(400, statusError(400, "Face not detected"));
        }
        double[] descriptor = analyzer.faces.get(0).descriptor;
        double threshold = request.optDouble("threshold", 0.9);
        JSONArray groupIds = request.optJSONArray("groupIds");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject person : persons.values()) {
            boolean inGroups = groupIds == null;
            for (int i = 0; !inGroups && i < groupIds.length(); i++) {
                inGroups = memberOf(person, groupIds.getString(i));
            }
            JSONArray matched = new JSONArray();
            double best = 0;
            for (Image image : images.get(person.getString("id")).values()) {
                // Each stored image is compared only through its largest face's colour-grid
                // descriptor. An image in which no face was found scores 0, so it never matches
                // unless the threshold is 0 or below.
                double similarity = image.descriptor == null ? 0 : FaceAnalyzer.similarity(descriptor, image.descriptor);
                if (inGroups && similarity >= threshold) {
                    matched.put(new JSONObject(image.json.toString()).put("similarity", similarity).put("distance", 1 - similarity));
                    best = Math.max(best, similarity);
                }
            }
            if (matched.length() > 0) {
                found.add(new JSONObject(person.toString()).put("images", matched).put("similarity", best));
            }
        }
        found.sort((a, b) -> Double.compare(b.optDouble("similarity"), a.optDouble("similarity")));
        JSONArray result = new JSONArray();
        for (int i = 0; i < Math.min(found.size(), request.optInt("limit", found.size())); i++) {
            result.put(found.get(i));
        }
        return new JSONObject().put("code", 0).put("persons", result);
    }

    private JSONObject detect(JSONObject request) throws Failure, JSONException {
        FaceAnalyzer analyzer = FaceAnalyzer.read(Base64.getMimeDecoder().decode(request.optString("image")));
        if (analyzer == null) {
            throw new Failure(400, codeError(203, "Image is not decodable"));
        }
        if (analyzer.faces.isEmpty()) {
            throw new Failure(400, codeError(2, "Face not detected"));
        }
        JSONArray detections = new JSONArray();
        for (FaceAnalyzer.Face face : analyzer.faces) {
            // Quality here is six fixed range checks on measured values, not a model's assessment.
            // For example, a face 50 px wide in a 200 px image gives FaceWidthRatio 0.25, which
            // lies inside 0.2..0.9, so its status is 1.
            JSONArray quality = new JSONArray()
                    .put(quality(1, "Brightness", face.brightness, 0.25, 0.85))
                    .put(quality(1, "Contrast", face.contrast, 0.05, 1))
                    .put(quality(2, "FaceWidthRatio", face.w / (double) analyzer.width, 0.2, 0.9))
                    .put(quality(2, "FaceHeightRatio", face.h / (double) analyzer.height, 0.2, 0.9))
                    .put(quality(2, "FaceCenterX", (face.x + face.w / 2.0) / analyzer.width, 0.35, 0.65))
                    .put(quality(2, "FaceCenterY", (face.y + face.h / 2.0) / analyzer.height, 0.35, 0.65));
            // Both attribute confidences are just the region's fill of its bounding box, not a
            // classifier's confidence; for example, 600 pixels in a 30 x 40 box give 0.5.
            double fill = face.area / (double) (face.w * face.h);
            JSONArray attributes = new JSONArray()
                    .put(new JSONObject().put("name", "Sharpness").put("value", face.sharpness).put("confidence", fill))
                    .put(new JSONObject().put("name", "Saturation").put("value", face.saturation).put("confidence", fill));
            detections.put(new JSONObject()
                    .put("quality", new JSONObject().put("details", quality))
                    .put("attributes", new JSONObject().put("details", attributes))
                    .put("landmarks", landmarks(face)).put("roi", rect(face)).put("originalRect", rect(face))
                    .put("crop", face.crop));
        }
        return new JSONObject().put("code", 0).put("msg", "")
                .put("results", new JSONObject().put("scenario", request.optString("scenario")).put("detections", detections));
    }

    private static JSONObject quality(int groupId, String name, double value, double min, double max) throws JSONException {
        return new JSONObject().put("groupId", groupId).put("name", name).put("value", value)
                .put("range", new JSONArray().put(min).put(max)).put("status", value >= min && value <= max ? 1 : 0);
    }

    /** Every face of each image, and each pair of faces from two different images with their similarity. */
    private JSONObject match(JSONObject request) throws Failure, JSONException {
        JSONArray sent = request.optJSONArray("images");
        if (sent == null || sent.length() < 2) {
            throw new Failure(400, codeError(203, "At least two images are needed"));
        }
        List<FaceAnalyzer> analyzed = new ArrayList<>();
        JSONArray detections = new JSONArray();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject image = sent.optJSONObject(i);
            FaceAnalyzer analyzer = FaceAnalyzer.read(Base64.getMimeDecoder().decode(image == null ? "" : image.optString("content")));
            analyzed.add(analyzer);
            JSONArray faces = new JSONArray();
            for (int f = 0; analyzer != null && f < analyzer.faces.size(); f++) {
                FaceAnalyzer.Face face = analyzer.faces.get(f);
                faces.put(new JSONObject().put("faceIndex", f).put("rotationAngle", face.angle)
                        .put("landmarks", landmarks(face)).put("roi", rect(face)).put("thumbnail", face.crop));
            }
            int status = analyzer == null ? 203 : analyzer.faces.isEmpty() ? 2 : 0;
            detections.put(new JSONObject().put("imageIndex", i).put("status", status).put("faces", faces));
        }
        JSONArray results = new JSONArray();
        for (int first = 0; first < analyzed.size(); first++) {
            for (int second = first + 1; second < analyzed.size(); second++) {
                if (analyzed.get(first) == null || analyzed.get(second) == null) {
                    continue;
                }
                List<FaceAnalyzer.Face> a = analyzed.get(first).faces, b = analyzed.get(second).faces;
                for (int fa = 0; fa < a.size(); fa++) {
                    for (int fb = 0; fb < b.size(); fb++) {
                        // Every face of one image is paired with every face of each later image,
                        // so images with 2 and 3 faces give 6 results. An unreadable image adds no
                        // pairs and gets status 203; an image with no face gets status 2.
                        double similarity = FaceAnalyzer.similarity(a.get(fa).descriptor, b.get(fb).descriptor);
                        results.put(new JSONObject().put("firstIndex", first).put("firstFaceIndex", fa)
                                .put("secondIndex", second).put("secondFaceIndex", fb)
                                .put("similarity", similarity).put("score", similarity));
                    }
                }
            }
        }
        return new JSONObject().put("code", 0).put("detections", detections).put("results", results);
    }

    private static JSONArray landmarks(FaceAnalyzer.Face face) {
        JSONArray points = new JSONArray();
        for (int[] point : face.landmarks) {
            points.put(new JSONArray().put(point[0]).put(point[1]));
        }
        return points;
    }

    private static JSONArray rect(FaceAnalyzer.Face face) {
        return new JSONArray().put(face.x).put(face.y).put(face.w).put(face.h);
    }

    // --- liveness -------------------------------------------------------------------------------------------------

    private JSONObject liveness(String[] path, Map<String, String> query, byte[] body, String key) throws Failure, JSONException {
        String route = String.join("/", path);
        if (route.equals("api/v2/liveness/start")) {
            JSONObject request = json(body);
            String id = UUID.randomUUID().toString();
            JSONObject transaction = new JSONObject().put("tag", request.optString("tag"))
                    .put("metadata", request.optJSONObject("metadata") == null ? new JSONObject() : request.getJSONObject("metadata"));
            transactions.put(id, transaction);
            return new JSONObject(transaction.toString()).put("code", 0).put("transactionId", id)
                    .put("config", new JSONObject(coreConfig.toString()));
        }
        // The legacy api/liveness route takes its key from the id query parameter and needs no
        // started transaction. Every other liveness route needs a transactionId that a start call
        // returned.
        if (route.equals("api/liveness")) {
            return video(query.get("id"), body);
        }
        String id = query.get("transactionId");
        JSONObject transaction = transactions.get(id == null ? "" : id);
        if (transaction == null) {
            throw new Failure(404, codeError(-1, "Unknown transaction"));
        }
        if (route.equals("api/v2/liveness/video")) {
            return video(id, body);
        }
        if (!route.equals("api/v2/liveness")) {
            throw notFound("Not found");
        }
        return new JSONObject(transaction.toString()).put("code", 0).put("transactionId", id).put("status", verdict(body, key));
    }

    /**
     * The verdict on a package: 1 (not passed) when its session's face did not come nearer. A session that completed with
     * a bright enough face that came nearer (its near stage's face at least a tenth larger than its first stage's) would
     * pass, but the service holds no licence: it is refused with NO_LICENSE. A package that is unreadable, or does not
     * fit its key, is refused.
     */
    private int verdict(byte[] body, String key) throws Failure {
        try {
            // The package counts only if X-Package-Key equals the lowercase hex SHA-256 of the raw
            // body. A mismatch is thrown as a JSONException, so, like malformed JSON, it ends in
            // the catch below as a 400 with code -1.
            if (key == null || !key.equals(ByteString.of(body).sha256().hex())) {
                throw new JSONException("The package does not fit its key");
            }
            JSONObject pack = new JSONObject(new String(body, StandardCharsets.UTF_8));
            JSONArray stages = pack.getJSONArray("stages");
            // The verdict reads only the package's own fields (completed, frames, and each stage's
            // brightness and faceSize). The bytes kept in videos play no part in it.
            if (!pack.getBoolean("completed") || pack.getInt("frames") < 3 || stages.length() == 0) {
                throw new Failure(400, codeError(246, "The face was not held long enough"));
            }
            double brightness = 0;
            for (int i = 0; i < stages.length(); i++) {
                // Brightness is the mean over all stages; for example, stages of 30 and 60 average
                // to 45, which clears the floor of 40.
                brightness += stages.getJSONObject(i).getDouble("brightness") / stages.length();
            }
            if (brightness < 40) {
                throw new Failure(400, codeError(231, "Low quality"));
            }
            // Coming nearer needs exactly two stages. For example, faceSize 100 then 120 counts
            // and is refused as unlicensed, while 100 then 105 does not count and the method
            // returns 1.
            boolean nearer = stages.length() == 2
                    && stages.getJSONObject(1).getDouble("faceSize") >= 1.1 * stages.getJSONObject(0).getDouble("faceSize");
            if (nearer) {
                throw new Failure(403, codeError(200, "No license"));
            }
            return 1;
        } catch (JSONException e) {
            throw new Failure(400, codeError(-1, "Package is not readable: " + e.getMessage()));
        }
    }

    private JSONObject video(String id, byte[] body) throws Failure, JSONException {
        if (id == null || body.length == 0) {
            throw new Failure(400, codeError(-1, "No video"));
        }
        videos.put(id, body);
        return new JSONObject().put("code", 0);
    }

    // --- helpers --------------------------------------------------------------------------------------------------

    private static JSONObject json(byte[] body) throws JSONException {
        return new JSONObject(new String(body, StandardCharsets.UTF_8));
    }

    private static JSONObject find(Map<String, JSONObject> items, String id, String kind) throws Failure {
        JSONObject item = items.get(id);
        if (item == null) {
            throw notFound(kind + " not found");
        }
        return item;
    }

    private static void allow(String method, String allowed) throws Failure {
        if (!method.equals(allowed)) {
            throw new Failure(405, statusError(405, "Method not allowed"));
        }
    }

    private static Failure notFound(String message) {
        return new Failure(404, statusError(404, message));
    }

    private static JSONObject statusError(int status, String message) {
        try {
            return new JSONObject().put("status_code", status).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject codeError(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
