// Stand-in for the translation web APIs that the app's engines call, not those services: each path
// answers in that API's own wire format, as the engine's code reads it; RapidAPI hosts that share a
// path are told apart by the X-RapidAPI-Host header their requests carry. The text is translated by
// Debian's apertium (`apertium -u eng-spa` / `spa-eng`, text on stdin); a language pair apertium
// lacks gets that API's own error answer. Keys are not checked here. translate_tts speaks its text
// with Debian's espeak-ng.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.UnaryOperator;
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
        // the app's own translation server, Microsoft Translator v3 and five RapidAPI hosts
        routes.put("/translate", TranslationRoutes::translate);
        // google-translator9 on RapidAPI (Cloud Translation v2 shape)
        routes.put("/v2", TranslationRoutes::googleTranslator9);
        // DeepSeek chat completions
        routes.put("/chat/completions", TranslationRoutes::deepSeek);
        // deep-translate1 on RapidAPI
        routes.put("/language/translate/v2", TranslationRoutes::deepTranslate);
        // nlp-translation on RapidAPI
        routes.put("/v1/jsontranslate", TranslationRoutes::nlpTranslation);
        // api.translateplus.io
        routes.put("/v1/translate", TranslationRoutes::translatePlus);
        // rapid-translate-multi-traduction on RapidAPI
        routes.put("/t", TranslationRoutes::multiTraduction);
        // google-translate113 and aibit-translator on RapidAPI (one format)
        routes.put("/api/v1/translator/text", TranslationRoutes::translator);
        routes.put("/api/v1/translator/json", TranslationRoutes::translator);
        // MyMemory
        routes.put("/get", TranslationRoutes::myMemory);
        // Google Translate's speech (TtsPlayer)
        routes.put("/translate_tts", TranslationRoutes::speech);
    }

    /** The /translate path: by X-RapidAPI-Host, else Microsoft when api-version is set, else the app's server. */
    private static Reply translate(Request r) throws IOException {
        String host = r.header("X-RapidAPI-Host");
        if (host == null) {
            return r.query.containsKey("api-version") ? microsoft(r) : server(r);
        }
        return switch (host) {
            case "ai-translate.p.rapidapi.com" -> aiTranslate(r);
            case "translate-plus.p.rapidapi.com" -> translatePlus(r);
            case "translate281.p.rapidapi.com" -> translate281(r);
            case "translate-all-languages.p.rapidapi.com" -> translateAllLanguages(r);
            case "text-translator4.p.rapidapi.com" -> textTranslator4(r);
            default -> notFound(r);
        };
    }

    /** apertium's mode from source to target, e.g. "eng-spa"; a missing or "auto" source is the other side of the target's pair; null if apertium has no such pair. */
    static String mode(String source, String target) {
        String to = language(target);
        String from = source == null || source.isEmpty() || "auto".equalsIgnoreCase(source) ? ("eng".equals(to) ? "spa" : "eng")
                : language(source);
        String mode = from + "-" + to;
        return MODES.contains(mode) ? mode : null;
    }

    /** apertium's code of a language code or name; a region ("es-ES") is dropped. */
    private static String language(String code) {
        String c = code == null ? "" : code.trim().toLowerCase();
        return LANGUAGES.get(c.contains("-") ? c.substring(0, c.indexOf('-')) : c);
    }

    /** apertium's translation of each text (one run for all texts; a text may hold several lines). */
    static List<String> apertium(String mode, List<String> texts) throws IOException {
        List<String> lines = new ArrayList<>();
        texts.forEach(text -> lines.addAll(Arrays.asList(text.split("\n", -1))));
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
        List<String> translated = new ArrayList<>();
        int line = 0;
        for (String text : texts) {
            int count = text.split("\n", -1).length;
            translated.add(String.join("\n", result.subList(line, line + count)));
            line += count;
        }
        return translated;
    }

    static String apertium(String mode, String text) throws IOException {
        return apertium(mode, List.of(text)).get(0);
    }

    /** The JSON with each string value translated, in one apertium run: a text, a list of texts or any JSON. */
    static JsonElement apertium(String mode, JsonElement json) throws IOException {
        List<String> texts = new ArrayList<>();
        mapStrings(json, text -> {
            texts.add(text);
            return text;
        });
        Iterator<String> translated = apertium(mode, texts).iterator();
        return mapStrings(json, text -> translated.next());
    }

    private static JsonElement mapStrings(JsonElement json, UnaryOperator<String> f) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(f.apply(json.getAsString()));
        } else if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(e -> array.add(mapStrings(e, f)));
            return array;
        } else if (json.isJsonObject()) {
            JsonObject object = new JsonObject();
            json.getAsJsonObject().entrySet().forEach(e -> object.add(e.getKey(), mapStrings(e.getValue(), f)));
            return object;
        }
        return json;
    }

    /** The fields of a form-encoded body (OcrRoutes' too); a pair that does not decode is left out. */
    static Map<String, String> form(Request r) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : r.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    // not form data
                }
            }
        }
        return fields;
    }

    private static Reply json(int status, Object answer) {
        return Reply.json(status, GSON.toJson(answer));
    }

    /** RapidAPI's error body: 400 {"message"}. */
    private static Reply rapidError(String message) {
        return json(400, Map.of("message", message));
    }

    private static Reply notFound(Request r) {
        return Reply.json(404, "{\"message\":\"no such API on the stand-in server: " + r.path + "\"}");
    }

    /** Google's error answer: 400 with an HTML page. */
    private static Reply googleError() {
        return new Reply(400, "text/html; charset=UTF-8",
                "<html><title>Error 400 (Bad Request)!!1</title><p>Your client has issued a malformed or illegal request.</p></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** gtx: [[[dst, src], ...], null, detected source]; one segment per line, each line's "\n" kept on both sides. Error: 400 with an HTML page. */
    private static Reply gtx(Request r) throws IOException {
        String q = r.query.getOrDefault("q", "");
        String mode = mode(r.query.get("sl"), r.query.get("tl"));
        if (mode == null) {
            return googleError();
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

    /** deep-translate1: {"q": text or [texts], "source", "target"} -> {"data": {"translations": {"translatedText": text or [texts]}}}; error 400 {"message"}. */
    private static Reply deepTranslate(Request r) throws IOException {
        String mode = mode(r.param("source"), r.param("target"));
        if (mode == null || !r.json().has("q")) {
            return rapidError("Invalid source or target language.");
        }
        return json(200, Map.of("data", Map.of("translations", Map.of("translatedText", apertium(mode, r.json().get("q"))))));
    }

    /** nlp-translation: form fields from, to, json -> {"status": 200, ..., "translated_json": {to: the JSON text with its strings translated}}; error {"status": 400, "message"}. */
    private static Reply nlpTranslation(Request r) throws IOException {
        Map<String, String> form = form(r);
        String mode = mode(form.get("from"), form.get("to"));
        if (mode == null || form.get("json") == null) {
            return json(400, Map.of("status", 400, "message", "Invalid language or JSON"));
        }
        String translated = apertium(mode, JsonParser.parseString(form.get("json"))).toString();
        return json(200, Map.of("status", 200, "from", mode.startsWith("eng") ? "en" : "es", "to", form.get("to"),
                "original_json", form.get("json"), "translated_json", Map.of(form.get("to"), translated)));
    }

    /** translate-plus and translateplus.io: {"text", "source", "target"} -> {"translations": {"text", "translation"}, "details": {}}; error 400 {"detail"}. */
    private static Reply translatePlus(Request r) throws IOException {
        String mode = mode(r.param("source"), r.param("target"));
        String text = r.param("text");
        if (mode == null || text == null) {
            return json(400, Map.of("detail", "Unsupported language"));
        }
        return json(200, Map.of("translations", Map.of("text", text, "translation", apertium(mode, text)), "details", Map.of()));
    }

    /** rapid-translate-multi-traduction: {"from", "to", "q": text or [texts]} -> one [translation] per text, as the engine reads it; error 400 {"message"}. */
    private static Reply multiTraduction(Request r) throws IOException {
        String mode = mode(r.param("from"), r.param("to"));
        JsonElement q = r.json().get("q");
        if (mode == null || q == null) {
            return rapidError("Unsupported language");
        }
        JsonElement translated = apertium(mode, q);
        JsonArray answer = new JsonArray();
        for (JsonElement translation : translated.isJsonArray() ? translated.getAsJsonArray() : List.of(translated)) {
            JsonArray entry = new JsonArray();
            entry.add(translation);
            answer.add(entry);
        }
        return json(200, answer);
    }

    /** google-translate113 and aibit: text {"from", "to", "text"} or json {"from", "to", "json"} -> {"trans": translated text or JSON, "source_language_code", ...}; error 400 {"message"}. */
    private static Reply translator(Request r) throws IOException {
        String mode = mode(r.param("from"), r.param("to"));
        JsonElement in = r.json().has("json") ? r.json().get("json") : r.json().get("text");
        if (mode == null || in == null) {
            return rapidError("Unsupported language");
        }
        String source = mode.startsWith("eng") ? "en" : "es";
        return json(200, Map.of("trans", apertium(mode, in), "source_language_code", source, "trust_level", 1.0));
    }

    /** ai-translate: {"texts": [...], "tl", "sl"} -> {"code": 200, "tl", "texts": one text, or [texts] for several}; error 400 {"code", "message"}. */
    private static Reply aiTranslate(Request r) throws IOException {
        String mode = mode(r.param("sl"), r.param("tl"));
        JsonElement texts = r.json().get("texts");
        if (mode == null || texts == null || !texts.isJsonArray()) {
            return json(400, Map.of("code", 400, "message", "Unsupported language"));
        }
        JsonArray translated = apertium(mode, texts).getAsJsonArray();
        return json(200, Map.of("code", 200, "tl", r.param("tl"), "texts", translated.size() == 1 ? translated.get(0) : translated));
    }

    /** translate281: {"to", "text"} -> {"status": "success", "response"}; error 400 {"status": "error", "message"}. */
    private static Reply translate281(Request r) throws IOException {
        String mode = mode(r.param("from"), r.param("to"));
        String text = r.param("text");
        if (mode == null || text == null) {
            return json(400, Map.of("status", "error", "message", "Unsupported language"));
        }
        return json(200, Map.of("status", "success", "response", apertium(mode, text)));
    }

    /** translate-all-languages: {"toLang", "text"} -> {"translatedText"}; error 400 {"message"}. */
    private static Reply translateAllLanguages(Request r) throws IOException {
        String mode = mode(r.param("fromLang"), r.param("toLang"));
        String text = r.param("text");
        if (mode == null || text == null) {
            return rapidError("Unsupported language");
        }
        return json(200, Map.of("translatedText", apertium(mode, text)));
    }

    /** text-translator4: {"dest", "text_to_translate"} -> {"code": 0, "translation"}; error 400 {"code", "message"}. */
    private static Reply textTranslator4(Request r) throws IOException {
        String mode = mode(r.param("src"), r.param("dest"));
        String text = r.param("text_to_translate");
        if (mode == null || text == null) {
            return json(400, Map.of("code", 400, "message", "Unsupported language"));
        }
        return json(200, Map.of("code", 0, "translation", apertium(mode, text)));
    }

    /** Microsoft Translator v3: query to, from (none: detect), body [{"text"}] -> [{"translations": [{"text", "to"}]}]; error 400 {"error": {"code", "message"}}. */
    private static Reply microsoft(Request r) throws IOException {
        String mode = mode(r.query.get("from"), r.query.get("to"));
        JsonElement body = JsonParser.parseString(r.body.isEmpty() ? "null" : r.body);
        if (mode == null || !body.isJsonArray()) {
            return json(400, Map.of("error", Map.of("code", 400036, "message", "The target language is not valid.")));
        }
        List<String> texts = new ArrayList<>();
        body.getAsJsonArray().forEach(e -> texts.add(e.getAsJsonObject().get("text").getAsString()));
        List<Object> answer = new ArrayList<>();
        for (String translation : apertium(mode, texts)) {
            answer.add(Map.of("translations", List.of(Map.of("text", translation, "to", r.query.get("to")))));
        }
        return json(200, answer);
    }

    /** MyMemory get: q, langpair "src|tgt" -> {"responseData": {"translatedText", "match"}, "responseStatus": 200, ...}; error: the same shape with responseStatus 403 and the message as the text. */
    private static Reply myMemory(Request r) throws IOException {
        String[] pair = r.query.getOrDefault("langpair", "").split("\\|", -1);
        String mode = pair.length == 2 ? mode(pair[0], pair[1]) : null;
        String q = r.query.get("q");
        if (mode == null || q == null) {
            String message = "INVALID LANGUAGE PAIR SPECIFIED. EXAMPLE: LANGPAIR=EN|IT USING 2 LETTER ISO OR RFC3066 LIKE ZH-CN.";
            return json(200, Map.of("responseData", Map.of("translatedText", message), "quotaFinished", false,
                    "responseDetails", message, "responseStatus", 403, "matches", ""));
        }
        return json(200, Map.of("responseData", Map.of("translatedText", apertium(mode, q), "match", 1), "quotaFinished", false,
                "responseDetails", "", "responseStatus", 200, "matches", List.of()));
    }

    /** translate_tts: q spoken in the language tl by espeak-ng (text on stdin) -> audio/wav; a language espeak-ng lacks: 400. */
    private static Reply speech(Request r) throws IOException {
        byte[] audio = OcrRoutes.output(r.query.getOrDefault("q", ""), "espeak-ng", "-v", r.query.getOrDefault("tl", ""), "--stdin", "--stdout");
        return audio == null || audio.length == 0 ? googleError() : new Reply(200, "audio/wav", audio);
    }
}
