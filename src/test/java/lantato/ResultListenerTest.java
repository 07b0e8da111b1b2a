/*
 * Drives the face plugin through the engine's messenger as Dart would, against a local FaceServer
 * that setServiceUrl points it at before each test. Each call sends a method name with JSON-text
 * arguments. It is answered with JSON text, with null for updates and deletes, or with a
 * PlatformException carrying the service's error. The static call and face helpers are public
 * because AppStart uses them too.
 */
package lantato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import engine.DartMessenger;
import engine.EngineHost;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FaceServer;

/** The face SDK's jobs as the Dart side reaches them: a method call on the plugin's channel, its JSON reply. */
@RunWith(RobolectricTestRunner.class)
public class ResultListenerTest {
    private FaceServer server;
    private DartMessenger dart;

    @Before
    public void setUp() throws Exception {
        // A new server per test means no persons, groups or images carry over between tests.
        server = new FaceServer();
        dart = new EngineHost(RuntimeEnvironment.getApplication()).dartExecutor.binaryMessenger;
        call("setServiceUrl", new JSONObject().put("url", server.url()));
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void personsAndGroupsAreKeptOnTheService() throws Exception {
        // Ids are read from the JSON text each create returns; Asha joins the group at creation,
        // Ravi joins none.
        String group = json(call("createGroup", new JSONObject().put("name", "staff"))).getString("id");
        String asha = json(call("createPerson", new JSONObject().put("name", "Asha").put("groups", new JSONArray().put(group)))).getString("id");
        String ravi = json(call("createPerson", new JSONObject().put("name", "Ravi"))).getString("id");

        // An update answers with a null reply; the get that follows shows the new name and
        // metadata, and that the group membership was kept.
        assertNull(call("updatePerson", new JSONObject().put("personId", asha).put("name", "Asha K").put("metadata", new JSONObject().put("team", "a"))));
        JSONObject updated = json(call("getPerson", new JSONObject().put("personId", asha)));
        assertEquals("Asha K", updated.getString("name"));
        assertEquals("a", updated.getJSONObject("metadata").getString("team"));
        assertEquals(group, updated.getJSONArray("groups").getString(0));

        // With one person per page, page 2 holds the second person created, Ravi.
        JSONArray page2 = new JSONArray((String) call("getAllPersons", new JSONObject().put("page", 2).put("size", 1)));
        assertEquals(1, page2.length());
        assertEquals(ravi, page2.getJSONObject(0).getString("id"));

        // The image content is base64 PNG text, and getPersonImage must return exactly the same
        // text.
        String png = face(Color.RED, 30);
        String image = json(call("addPersonImage", new JSONObject().put("personId", asha)
                .put("image", new JSONObject().put("contentType", "image/png").put("content", png)))).getString("id");
        assertEquals(1, new JSONArray((String) call("getPersonImages", new JSONObject().put("personId", asha))).length());
        assertEquals(png, json(call("getPersonImage", new JSONObject().put("personId", asha).put("imageId", image))).getString("image"));

        // Adding Ravi to a group that already holds Asha gives two members.
        assertNull(call("editPersonsInGroup", new JSONObject().put("groupId", group).put("addItems", new JSONArray().put(ravi))));
        assertEquals(2, new JSONArray((String) call("getPersonsInGroup", new JSONObject().put("groupId", group))).length());
        assertNull(call("updateGroup", new JSONObject().put("groupId", group).put("name", "team")));
        assertEquals("team", json(call("getGroup", new JSONObject().put("groupId", group))).getString("name"));

        assertNull(call("deletePerson", new JSONObject().put("personId", ravi)));
        // A deleted person is gone: the service's "Person not found" comes back as a
        // PlatformException, so reaching the next line fails the test.
        try {
            call("getPerson", new JSONObject().put("personId", ravi));
            throw new AssertionError("a deleted person was found");
        } catch (DartMessenger.PlatformException e) {
            assertEquals("Person not found", e.getMessage());
        }
    }

    @Test
    public void aPersonRefusedForAnUnknownGroupIsNotKept() throws Exception {
        // Creating a person with an unknown group id fails as a whole; the empty person list
        // afterwards shows no person was kept.
        try {
            call("createPerson", new JSONObject().put("name", "Asha").put("groups", new JSONArray().put("999")));
            throw new AssertionError("a person joined a group that does not exist");
        } catch (DartMessenger.PlatformException e) {
            assertEquals("Group not found", e.getMessage());
        }
        assertEquals(0, new JSONArray((String) call("getAllPersons", new JSONObject())).length());
    }

    @Test
    public void anUpdateWhoseMetadataIsNotAnObjectAnswersWithItsError() throws Exception {
        String person = json(call("createPerson", new JSONObject().put("name", "Asha"))).getString("id");
        String group = json(call("createGroup", new JSONObject().put("name", "staff"))).getString("id");
        // The object carries both personId and groupId so it suits both methods, and its
        // "metadata" is a string where an object is expected.
        JSONObject update = new JSONObject().put("personId", person).put("groupId", group).put("metadata", "team a");
        for (String method : new String[] {"updatePerson", "updateGroup"}) {
            Exception error = assertThrows(DartMessenger.PlatformException.class, () -> call(method, update));
            // The message holds the JSON library's conversion error.
            assertTrue(error.getMessage().contains("cannot be converted to JSONObject"));
        }
    }

    @Test
    public void searchFindsThePersonWithTheLikestFace() throws Exception {
        String red = json(call("createPerson", new JSONObject().put("name", "Red"))).getString("id");
        String blue = json(call("createPerson", new JSONObject().put("name", "Blue"))).getString("id");
        // Each person gets one enrolled face that differs only in colour; the probe is a red face
        // of radius 32 rather than 30.
        call("addPersonImage", new JSONObject().put("personId", red).put("image", new JSONObject().put("contentType", "image/png").put("content", face(Color.RED, 30))));
        call("addPersonImage", new JSONObject().put("personId", blue).put("image", new JSONObject().put("contentType", "image/png").put("content", face(Color.BLUE, 30))));

        JSONArray found = new JSONArray((String) call("searchPerson", new JSONObject().put("image", new JSONObject().put("content", face(Color.RED, 32)))));
        assertEquals(red, found.getJSONObject(0).getString("id"));
        JSONObject match = found.getJSONObject(0).getJSONArray("images").getJSONObject(0);
        // The best match comes first, and its distance is one minus its similarity: similarity 0.9
        // gives distance 0.1.
        assertTrue(match.getDouble("similarity") > 0.75);
        assertEquals(1 - match.getDouble("similarity"), match.getDouble("distance"), 1e-6);
    }

    @Test
    public void detectAnswersTheFaceOrTheServiceError() throws Exception {
        // detectFaces takes the image as plain base64 text, not the {contentType, content} object
        // the person methods take.
        JSONObject report = json(call("detectFaces", new JSONObject().put("image", face(Color.RED, 30))));
        JSONObject detection = report.getJSONObject("detection");
        assertEquals(1, report.getJSONArray("allDetections").length());
        assertEquals(4, detection.getJSONArray("roi").length());
        assertTrue(detection.getJSONArray("landmarks").length() > 0);
        assertTrue(detection.getJSONArray("quality").getJSONObject(0).has("group"));
        assertTrue(detection.getString("crop").length() > 0);
        // On success the report's error field is null or absent.
        assertTrue(report.isNull("error"));

        // A service failure here is not a PlatformException: the reply is still a report, with the
        // code and message in its error field.
        JSONObject failed = json(call("detectFaces", new JSONObject().put("image", "AAAA")));
        assertEquals("FACER_COMMAND_PARAMS_READ_ERROR", failed.getJSONObject("error").getString("code"));
        assertEquals("The request is formed incorrectly.", failed.getJSONObject("error").getString("message"));
    }

    @Test
    public void matchComparesTheFacesOfEachImagePair() throws Exception {
        // The tag is echoed back, and a result pairs a face from image 0 with one from image 1.
        JSONObject batch = json(call("matchFaces", new JSONObject().put("tag", "m1")
                .put("images", new JSONArray().put(face(Color.RED, 30)).put(face(Color.RED, 32)))));
        assertEquals("m1", batch.getString("tag"));
        assertEquals(2, batch.getJSONArray("detections").length());
        JSONObject pair = batch.getJSONArray("results").getJSONObject(0);
        assertEquals(0, pair.getJSONObject("first").getInt("imageIndex"));
        assertEquals(1, pair.getJSONObject("second").getInt("imageIndex"));
        assertTrue(pair.getDouble("similarity") > 0.75);

        // One image leaves nothing to pair: the reply carries an IMAGE_EMPTY exception object and
        // an empty results list instead of failing the call.
        JSONObject single = json(call("matchFaces", new JSONObject().put("images", new JSONArray().put(face(Color.RED, 30)))));
        assertEquals("IMAGE_EMPTY", single.getJSONObject("exception").getString("code"));
        assertEquals(0, single.getJSONArray("results").length());
    }

    @Test
    public void callsMadeBeforeSetServiceUrlAnswerWithTheirError() throws Exception {
        // Setting the URL without a url replaces the one setUp gave, so later calls fail with a
        // MalformedURLException whatever the method.
        call("setServiceUrl", new JSONObject());
        for (String method : new String[] {"createPerson", "getAllGroups", "searchPerson"}) {
            try {
                call(method, new JSONObject());
                throw new AssertionError(method + " answered without a service");
            } catch (DartMessenger.PlatformException e) {
                assertTrue(e.getMessage().startsWith("java.net.MalformedURLException"));
            }
        }
    }

    private Object call(String method, JSONObject arguments) throws InterruptedException {
        return call(dart, method, arguments);
    }

    /** Calls method as Dart does and waits for the reply, which comes after the service call. */
    public static Object call(DartMessenger dart, String method, JSONObject arguments) throws InterruptedException {
        // A one-slot array lets the reply lambda store the envelope.
        ByteBuffer[] reply = new ByteBuffer[1];
        dart.invokeMethod(ResultListener.CHANNEL, method, arguments.toString(), envelope -> reply[0] = envelope);
        // Polls for up to 1000 rounds of 5 ms, about five seconds, idling the main looper each
        // round so a reply posted there is delivered.
        for (int i = 0; i < 1000 && reply[0] == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // decodeEnvelope returns the reply value or, as the tests show, throws a PlatformException
        // for an error envelope.
        return DartMessenger.decodeEnvelope(reply[0]);
    }

    /**
     * Replies that are JSON objects arrive as JSON text.
     */
    private static JSONObject json(Object reply) throws Exception {
        return new JSONObject((String) reply);
    }

    /** A PNG of a face: a coloured oval of the given radius on a white background. */
    public static String face(Color color, int radius) throws Exception {
        // For radius 30 the oval spans x 30 to 90 and y 23 to 98 (60 - 30*5/4 = 23 with integer
        // division, height 75), so it stays inside the 120-pixel square.
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 120, 120);
        graphics.setColor(color);
        graphics.fillOval(60 - radius, 60 - radius * 5 / 4, radius * 2, radius * 5 / 2);
        graphics.setColor(Color.BLACK);
        // Two 6-pixel eyes sit at y 55 - radius/3; for radius 30 that is y 45, at x 45 and x 69.
        graphics.fillOval(60 - radius / 2, 55 - radius / 3, 6, 6);
        graphics.fillOval(60 + radius / 2 - 6, 55 - radius / 3, 6, 6);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        // The PNG bytes are returned as base64 text, the form the plugin's image arguments take.
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
