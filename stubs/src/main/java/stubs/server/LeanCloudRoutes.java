// Stand-in for LeanCloud's storage REST API (/1.1/classes/...), not the real service. Objects live in
// memory per class. A request needs the X-LC-Id and X-LC-Sign (or X-LC-Key) headers that the SDK
// sends; their values are not checked against any key. Answers have the REST API's shapes:
// {"objectId","createdAt"} on create, {"code","error"} on failure. The SDK's save of a new object
// (LCObject.saveInBackground) is the one call the app makes.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Route;

public final class LeanCloudRoutes {
    private static final String CLASSES = "/1.1/classes/";
    /** Class name -> objectId -> stored object (its fields plus objectId, createdAt, updatedAt). */
    private static final Map<String, Map<String, JsonObject>> CLASSES_STORED = new LinkedHashMap<>();

    private LeanCloudRoutes() {
    }

    static void register(Map<String, Route> routes) {
        routes.put(CLASSES, r -> {
            synchronized (LeanCloudRoutes.class) {
                return classes(r);
            }
        });
    }

    /** The saved objects of one class, oldest first (copies), for tests and the start command. */
    public static synchronized List<JsonObject> objects(String className) {
        List<JsonObject> list = new ArrayList<>();
        CLASSES_STORED.getOrDefault(className, Map.of()).values().forEach(o -> list.add(o.deepCopy()));
        return list;
    }

    private static Reply classes(Request r) {
        if (r.header("X-LC-Id") == null || (r.header("X-LC-Sign") == null && r.header("X-LC-Key") == null)) {
            return error(401, 401, "Unauthorized.");
        }
        String[] parts = r.path.substring(CLASSES.length()).split("/");
        String className = parts[0];
        String objectId = parts.length > 1 ? parts[1] : null;
        if (className.isEmpty() || parts.length > 2) {
            return error(404, 404, "Not Found.");
        }
        Map<String, JsonObject> stored = CLASSES_STORED.computeIfAbsent(className, k -> new LinkedHashMap<>());
        if (r.method.equals("POST") && objectId == null) {
            JsonElement body;
            try {
                body = JsonParser.parseString(r.body);
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null || !body.isJsonObject()) {
                return error(400, 107, "Malformed json object. A json dictionary is expected.");
            }
            String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
            JsonObject object = body.getAsJsonObject().deepCopy();
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            object.addProperty("objectId", id);
            object.addProperty("createdAt", now);
            object.addProperty("updatedAt", now);
            stored.put(id, object);
            JsonObject answer = new JsonObject();
            answer.addProperty("objectId", id);
            answer.addProperty("createdAt", now);
            return Reply.json(201, answer.toString());
        }
        return error(405, 405, "Method Not Allowed.");
    }

    private static Reply error(int status, int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("error", message);
        return Reply.json(status, answer.toString());
    }
}
