/*
 * Robolectric tests of the model classes' JSON reading. Attachment puts the shared service URL in
 * front of its relative url when one is set. Group reads an id, two timestamps and group ids, and
 * writes back only name and groups.
 */
package api.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.liveness.AppServices;

import base.BaseRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {
    @Test
    public void imageUrlsGetALocalServiceUrlInFrontAndNoPrefixWithoutOne() throws Exception {
        AppServices services = AppServices.getInstance();
        // serviceUrl lives on the process-wide AppServices instance, so it is saved here and
        // restored in finally, which keeps other tests from seeing the value set below.
        String saved = services.serviceUrl;
        JSONObject json = new JSONObject().put("id", "7").put("url", "/api/persons/1/images/7");
        try {
            services.serviceUrl = "http://127.0.0.1:8080";
            assertEquals("http://127.0.0.1:8080/api/persons/1/images/7", Attachment.fromJson(json).url);
            // With no service URL the relative path passes through unchanged.
            services.serviceUrl = null;
            assertEquals("/api/persons/1/images/7", Attachment.fromJson(json).url);
            // Still with no service URL, an empty url stays empty. json.put changes the shared
            // json object in place, which is why this check comes last.
            assertEquals("", Attachment.fromJson(json.put("url", "")).url);
        } finally {
            services.serviceUrl = saved;
        }
    }

    @Test
    public void personReadsTheServiceDatesAndGroups() throws Exception {
        Group person = Group.fromJson(new JSONObject().put("id", "3").put("name", "Ann")
                .put("createdAt", "2024-05-01T10:00:00.000Z").put("updatedAt", "2024-05-02T11:30:00.000Z")
                .put("groups", new org.json.JSONArray().put("1").put("2")));
        assertEquals("3", person.id);
        // The expected dates are parsed with BaseRequest's own format, so the check holds whatever
        // time zone that format uses.
        assertEquals(BaseRequest.dateFormat().parse("2024-05-01T10:00:00.000Z"), person.createdAt);
        assertEquals(BaseRequest.dateFormat().parse("2024-05-02T11:30:00.000Z"), person.updatedAt);
        assertArrayEquals(new String[] {"1", "2"}, person.groups);
        // The expected JSON has name before groups and leaves out id and both timestamps. Because
        // whole strings are compared, this pins both the fields toJson writes and their order.
        assertEquals(new JSONObject().put("name", "Ann").put("groups", new org.json.JSONArray().put("1").put("2")).toString(),
                person.toJson().toString());
    }
}
