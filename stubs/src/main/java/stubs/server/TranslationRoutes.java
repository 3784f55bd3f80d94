// Stand-in for the translation web APIs that the app's engines call, not those services: each path
// answers in that API's own wire format, as the engine's code reads it. The text is translated by
// Debian's apertium (`apertium -u eng-spa` / `spa-eng`, text on stdin); a language pair apertium
// lacks gets that API's own error answer. Keys are not checked here.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Route;

final class TranslationRoutes {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Language codes and names the APIs use, to apertium's codes. */
    private static final Map<String, String> LANGUAGES = Map.of(
            "en", "eng", "eng", "eng", "english", "eng", "英语", "eng",
            "es", "spa", "spa", "spa", "spanish", "spa", "西班牙语", "spa");
    /** The pairs of the installed apertium-eng-spa package. */
    private static final List<String> MODES = List.of("eng-spa", "spa-eng");
    /** The target language in the DeepSeek engine's system prompt ("...翻译成<name>，..."). */
    private static final Pattern PROMPT_TARGET = Pattern.compile("翻译成(.+?)，");

    private TranslationRoutes() {
    }

    static void register(Map<String, Route> routes) {
        // Google gtx (translate.googleapis.com and clients5.google.com)
        routes.put("/translate_a/single", TranslationRoutes::gtx);
        // the app's own translation server; the RapidAPI hosts on this path are told apart by X-RapidAPI-Host
        routes.put("/translate", r -> r.header("X-RapidAPI-Host") == null && r.query.get("api-version") == null
                ? server(r) : notFound(r));
        // google-translator9 on RapidAPI (Cloud Translation v2 shape)
        routes.put("/v2", TranslationRoutes::googleTranslator9);
        // DeepSeek chat completions
        routes.put("/chat/completions", TranslationRoutes::deepSeek);
    }

    /** apertium's mode from source to target, e.g. "eng-spa"; a missing or "auto" source is the other side of the target's pair; null if apertium has no such pair. */
    static String mode(String source, String target) {
        String to = target == null ? null : LANGUAGES.get(target.trim().toLowerCase());
        String from = source == null || source.isEmpty() || "auto".equalsIgnoreCase(source) ? ("eng".equals(to) ? "spa" : "eng")
                : LANGUAGES.get(source.trim().toLowerCase());
        String mode = from + "-" + to;
        return MODES.contains(mode) ? mode : null;
    }

    /** apertium's translation of each line (one run for all lines). */
    static List<String> apertium(String mode, List<String> lines) throws IOException {
        Process process = new ProcessBuilder("apertium", "-u", mode).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("apertium " + mode + " failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        List<String> result = new ArrayList<>(Arrays.asList(out.split("\n", -1)));
        while (result.size() > lines.size() && result.get(result.size() - 1).isEmpty()) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    static String apertium(String mode, String text) throws IOException {
        return String.join("\n", apertium(mode, Arrays.asList(text.split("\n", -1))));
    }

    private static Reply notFound(Request r) {
        return Reply.json(404, "{\"message\":\"no such API on the stand-in server: " + r.path + "\"}");
    }

    /** gtx: [[[dst, src], ...], null, detected source]; one segment per line, each line's "\n" kept on both sides. Error: 400 with an HTML page. */
    private static Reply gtx(Request r) throws IOException {
        String q = r.query.getOrDefault("q", "");
        String mode = mode(r.query.get("sl"), r.query.get("tl"));
        if (mode == null) {
            return new Reply(400, "text/html; charset=UTF-8",
                    "<html><title>Error 400 (Bad Request)!!1</title><p>Your client has issued a malformed or illegal request.</p></html>".getBytes(StandardCharsets.UTF_8));
        }
        List<String> lines = new ArrayList<>(Arrays.asList(q.split("\n", -1)));
        boolean lastNewline = lines.size() > 1 && lines.get(lines.size() - 1).isEmpty();
        if (lastNewline) {
            lines.remove(lines.size() - 1);
        }
        List<String> translated = apertium(mode, lines);
        JsonArray segments = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            String end = i < lines.size() - 1 || lastNewline ? "\n" : "";
            JsonArray segment = new JsonArray();
            segment.add(translated.get(i) + end);
            segment.add(lines.get(i) + end);
            segments.add(segment);
        }
        JsonArray answer = new JsonArray();
        answer.add(segments);
        answer.add((JsonElement) null);
        answer.add(mode.startsWith("eng") ? "en" : "es");
        return Reply.json(200, GSON.toJson(answer));
    }

    /** The app's translation server: {"tl", "fl", "q": [...]} -> {"texts": [...]}, one per q; error {"code", "message"}. */
    private static Reply server(Request r) throws IOException {
        JsonObject body = r.json();
        String mode = mode(r.param("fl"), r.param("tl"));
        if (mode == null || !body.has("q") || !body.get("q").isJsonArray()) {
            return Reply.json(200, "{\"code\":1,\"message\":\"unsupported language pair\"}");
        }
        List<String> q = new ArrayList<>();
        body.getAsJsonArray("q").forEach(e -> q.add(e.getAsString()));
        return Reply.json(200, GSON.toJson(Map.of("texts", apertium(mode, q))));
    }

    /** {"q": text or [texts], "source", "target"} -> {"data": {"translations": [{"translatedText"}]}}; error 400 {"error": {...}}. */
    private static Reply googleTranslator9(Request r) throws IOException {
        JsonObject body = r.json();
        String mode = mode(r.param("source"), r.param("target"));
        if (mode == null || !body.has("q")) {
            return Reply.json(400, "{\"error\":{\"code\":400,\"message\":\"Invalid Value\",\"errors\":[{\"message\":\"Invalid Value\",\"domain\":\"global\",\"reason\":\"invalid\"}]}}");
        }
        List<String> q = new ArrayList<>();
        if (body.get("q").isJsonArray()) {
            body.getAsJsonArray("q").forEach(e -> q.add(e.getAsString()));
        } else {
            q.add(body.get("q").getAsString());
        }
        JsonArray translations = new JsonArray();
        for (String text : q) {
            JsonObject translation = new JsonObject();
            translation.addProperty("translatedText", apertium(mode, text));
            translations.add(translation);
        }
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return Reply.json(200, GSON.toJson(answer));
    }

    /**
     * Chat completions: the target language is read from the system message; the user message is
     * translated, or, when the system message asks for a JSON array, each string of the user's
     * JSON array. Error: 400 {"error": {...}}.
     */
    private static Reply deepSeek(Request r) throws IOException {
        String system = "", user = "";
        for (JsonElement e : r.json().has("messages") ? r.json().getAsJsonArray("messages") : new JsonArray()) {
            JsonObject message = e.getAsJsonObject();
            String content = message.has("content") ? message.get("content").getAsString() : "";
            if ("system".equals(message.get("role").getAsString())) {
                system = content;
            } else if ("user".equals(message.get("role").getAsString())) {
                user = content;
            }
        }
        Matcher target = PROMPT_TARGET.matcher(system);
        String mode = target.find() ? mode(null, target.group(1)) : null;
        if (mode == null) {
            return Reply.json(400, "{\"error\":{\"message\":\"The target language is not supported.\",\"type\":\"invalid_request_error\",\"param\":null,\"code\":\"invalid_request_error\"}}");
        }
        String content;
        if (system.contains("[\"translated1\"")) {
            List<String> texts = new ArrayList<>();
            JsonParser.parseString(user).getAsJsonArray().forEach(e -> texts.add(e.getAsString()));
            content = GSON.toJson(apertium(mode, texts));
        } else {
            content = apertium(mode, user);
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", content);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", UUID.randomUUID().toString());
        answer.addProperty("object", "chat.completion");
        answer.addProperty("created", System.currentTimeMillis() / 1000);
        answer.addProperty("model", "deepseek-chat");
        answer.add("choices", choices);
        return Reply.json(200, GSON.toJson(answer));
    }
}
