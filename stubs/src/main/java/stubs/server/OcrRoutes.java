// Stand-in for the OCR web APIs that the app's OCR engines call, not those services: Baidu AI OCR
// (/oauth/2.0/token, /rest/2.0/ocr/v1/{general,accurate}[_basic]), Baidu picture translation
// (/api/trans/sdk/picture), the vision OCR path (/vision/v3.2/ocr), Youdao OCR (/ocrapi) and
// ocr.space (/parse/image). Each hands the image to Debian's tesseract (`tesseract <img> stdout tsv`)
// and answers its words and boxes in that API's format, as the app's result classes read them; the
// picture route translates each recognised text with apertium (TranslationRoutes). This server knows no keys:
// it asks only that the credential fields are present, and accepts only the access tokens it issued.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Route;

/**
 * Each route handler checks the request's credential fields, pulls the image out (base64 form
 * field, data URL or multipart part) and passes it to recognize, which writes it to a temporary
 * file, runs tesseract's TSV output through output with OMP_THREAD_LIMIT=1, and groups word rows
 * (level 5) into lines keyed by block, paragraph and line number. Each line's box is the union of
 * its words' boxes, and paragraphs regroups lines by block and paragraph so that handlers can
 * build per-paragraph regions. The handlers then build nested maps in each API's field names and
 * serialise them with one Gson. Two pieces of state are shared across requests: TOKENS, which only
 * the token route adds to and which is guarded by its own lock, and the cached tesseract language
 * list, which is kept only once tesseract has answered, so a failed listing is retried on the next
 * call.
 */
final class OcrRoutes {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Tokens handed out by the token route; the Baidu AI routes accept only these. */
    private static final Set<String> TOKENS = new HashSet<>();
    /** Youdao refuses a signed request whose curtime is further than this from the server clock. */
    private static final long YOUDAO_CLOCK_SKEW_SECONDS = 300;
    /** Language codes of the APIs (lower case) and the tesseract language each one names. */
    private static final Map<String, String> TESSERACT_LANGUAGES = Map.ofEntries(
            Map.entry("eng", "eng"), Map.entry("en", "eng"), Map.entry("chn_eng", "chi_sim+eng"),
            Map.entry("zh", "chi_sim"), Map.entry("zh-chs", "chi_sim"), Map.entry("zh-cht", "chi_tra"),
            Map.entry("jap", "jpn"), Map.entry("ja", "jpn"), Map.entry("jp", "jpn"), Map.entry("kor", "kor"),
            Map.entry("ko", "kor"), Map.entry("fre", "fra"), Map.entry("fr", "fra"), Map.entry("fra", "fra"),
            Map.entry("spa", "spa"), Map.entry("es", "spa"), Map.entry("ger", "deu"), Map.entry("de", "deu"),
            Map.entry("ita", "ita"), Map.entry("it", "ita"), Map.entry("por", "por"), Map.entry("pt", "por"),
            Map.entry("rus", "rus"), Map.entry("ru", "rus"));

    private OcrRoutes() {
    }

    static void register(Map<String, Route> routes) {
        routes.put("/oauth/2.0/token", OcrRoutes::token);
        for (String api : new String[]{"general", "accurate", "general_basic", "accurate_basic"}) {
            routes.put("/rest/2.0/ocr/v1/" + api, r -> baiduAi(r, !api.endsWith("_basic")));
        }
        routes.put("/api/trans/sdk/picture", r -> baiduPicture(r, true));
        routes.put("/vision/v3.2/ocr", r -> baiduPicture(r, false));
        routes.put("/ocrapi", OcrRoutes::youdao);
        routes.put("/parse/image", OcrRoutes::ocrSpace);
    }

    // ---- tesseract ----

    /** One recognised line: its words, its box and the block and paragraph it belongs to. */
    static final class Line {
        final String paragraph;
        final List<Word> words = new ArrayList<>();
        int left, top, width, height;

        Line(String paragraph) {
            this.paragraph = paragraph;
        }

        String text() {
            StringBuilder text = new StringBuilder();
            for (Word word : words) {
                text.append(text.length() > 0 ? " " : "").append(word.text);
            }
            return text.toString();
        }
    }

    record Word(String text, int left, int top, int width, int height) {
    }

    /** The lines tesseract reads in the image, in reading order; null when the image can't be read. */
    static List<Line> recognize(byte[] image, String language) throws IOException {
        if (image == null || image.length == 0) {
            return null;
        }
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), image);
            String tsv = run(null, "tesseract", file.getPath(), "stdout", "-l", tesseractLanguage(language), "tsv");
            if (tsv == null) {
                return null;
            }
            Map<String, Line> lines = new LinkedHashMap<>();
            for (String row : tsv.split("\n")) {
                String[] c = row.split("\t", -1);
                // level page block par line word left top width height conf text; level 5 is a word
                if (c.length < 12 || !c[0].equals("5") || c[11].isBlank()) {
                    continue;
                }
                Line line = lines.computeIfAbsent(c[2] + "/" + c[3] + "/" + c[4], k -> new Line(c[2] + "/" + c[3]));
                line.words.add(new Word(c[11].trim(), Integer.parseInt(c[6]), Integer.parseInt(c[7]), Integer.parseInt(c[8]), Integer.parseInt(c[9])));
            }
            for (Line line : lines.values()) {
                int right = 0, bottom = 0;
                line.left = line.top = Integer.MAX_VALUE;
                for (Word w : line.words) {
                    line.left = Math.min(line.left, w.left());
                    line.top = Math.min(line.top, w.top());
                    right = Math.max(right, w.left() + w.width());
                    bottom = Math.max(bottom, w.top() + w.height());
                }
                line.width = right - line.left;
                line.height = bottom - line.top;
            }
            return new ArrayList<>(lines.values());
        } finally {
            file.delete();
        }
    }

    /** The tesseract language for an API's code, if its data is installed; else English. */
    private static String tesseractLanguage(String code) throws IOException {
        String wanted = code == null ? null : TESSERACT_LANGUAGES.get(code.toLowerCase(Locale.ROOT));
        String installed = installedLanguages();
        if (wanted == null || installed == null) {
            return "eng";
        }
        for (String part : wanted.split("\\+")) {
            if (!installed.contains("\n" + part + "\n") && !installed.endsWith("\n" + part)) {
                return "eng";
            }
        }
        return wanted;
    }

    /** What `tesseract --list-langs` lists, asked once; null while tesseract can't be run. */
    private static String installedLanguages;

    private static synchronized String installedLanguages() throws IOException {
        if (installedLanguages == null) {
            installedLanguages = run(null, "tesseract", "--list-langs");
        }
        return installedLanguages;
    }

    /** Lines grouped by tesseract's paragraphs. */
    private static List<List<Line>> paragraphs(List<Line> lines) {
        Map<String, List<Line>> paragraphs = new LinkedHashMap<>();
        for (Line line : lines) {
            paragraphs.computeIfAbsent(line.paragraph, k -> new ArrayList<>()).add(line);
        }
        return new ArrayList<>(paragraphs.values());
    }

    /** Runs a command, feeding it input; its standard output as text, or null when it fails. */
    private static String run(String input, String... command) throws IOException {
        byte[] out = output(input, command);
        return out == null ? null : new String(out, StandardCharsets.UTF_8);
    }

    /** Runs a command, feeding it input; its standard output (TranslationRoutes' speech too), or null when it fails. */
    static byte[] output(String input, String... command) throws IOException {
        Process process;
        try {
            ProcessBuilder builder = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
            // one thread: tesseract's OpenMP threads spin for a minute on a busy machine
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            process = builder.start();
        } catch (IOException e) {
            return null; // not installed
        }
        try {
            process.getOutputStream().write(input == null ? new byte[0] : input.getBytes(StandardCharsets.UTF_8));
            process.getOutputStream().close();
            byte[] out = process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                return null;
            }
            return out;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            process.destroy();
        }
    }

    // ---- Baidu AI OCR ----

    private static Reply token(Request r) {
        if (!"client_credentials".equals(r.query.get("grant_type"))) {
            return json(400, Map.of("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported"));
        }
        if (isEmpty(r.query.get("client_id")) || isEmpty(r.query.get("client_secret"))) {
            return json(401, Map.of("error", "invalid_client", "error_description", "unknown client id"));
        }
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        synchronized (TOKENS) {
            TOKENS.add(token);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", token);
        // The answer claims a lifetime of 2592000 seconds (30 days), but nothing ever removes a
        // token from TOKENS, so here a token stays valid until the process ends, unlike a real
        // OAuth token, which stops working after expires_in.
        answer.put("expires_in", 2592000);
        answer.put("scope", "vis-ocr_ocr brain_ocr_scope");
        return json(200, answer);
    }

    /** general/accurate: a box per line; the _basic variants: the text alone. */
    private static Reply baiduAi(Request r, boolean location) throws IOException {
        synchronized (TOKENS) {
            if (!TOKENS.contains(r.query.get("access_token"))) {
                return baiduError(110, "Access token invalid or no longer valid");
            }
        }
        Map<String, String> form = TranslationRoutes.form(r);
        if (isEmpty(form.get("image"))) {
            return baiduError(216101, "param image not exist");
        }
        List<Line> lines = recognize(base64(form.get("image")), form.get("language_type"));
        if (lines == null) {
            return baiduError(216201, "image format error");
        }
        List<Map<String, Object>> words = new ArrayList<>();
        for (Line line : lines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("words", line.text());
            if (location) {
                item.put("location", Map.of("left", line.left, "top", line.top, "width", line.width, "height", line.height));
            }
            words.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("log_id", System.nanoTime());
        answer.put("words_result_num", words.size());
        answer.put("words_result", words);
        if ("true".equals(form.get("paragraph"))) {
            List<Map<String, Object>> paragraphs = new ArrayList<>();
            int index = 0;
            for (List<Line> paragraph : paragraphs(lines)) {
                int[] idx = new int[paragraph.size()];
                for (int i = 0; i < idx.length; i++) {
                    idx[i] = index++;
                }
                paragraphs.add(Map.of("words_result_idx", idx));
            }
            answer.put("paragraphs_result_num", paragraphs.size());
            answer.put("paragraphs_result", paragraphs);
        }
        return json(200, answer);
    }

    /**
     * Baidu picture translation: one entry per paragraph with its box as "left top width height",
     * the source text and (translate) its translation. The vision path answers in the same shape,
     * as the app reads it, without translation.
     */
    private static Reply baiduPicture(Request r, boolean translate) throws IOException {
        if (translate ? isEmpty(r.query.get("appid")) || isEmpty(r.query.get("sign")) || isEmpty(r.query.get("salt"))
                : isEmpty(r.header("Ocp-Apim-Subscription-Key"))) {
            return baiduError(54000, "missing required parameter");
        }
        String from = r.query.get("from"), to = r.query.get("to"), mode = TranslationRoutes.mode(from, to);
        if (translate && mode == null) {
            return baiduError(58001, "unsupported translation direction");
        }
        List<Line> lines = recognize(multipartFile(r, "image"), from);
        if (lines == null) {
            return baiduError(69001, "image format error");
        }
        List<String> sources = new ArrayList<>();
        List<Integer> lineCounts = new ArrayList<>();
        List<int[]> boxes = new ArrayList<>();
        for (List<Line> paragraph : paragraphs(lines)) {
            StringBuilder text = new StringBuilder();
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            for (Line line : paragraph) {
                text.append(text.length() > 0 ? " " : "").append(line.text());
                left = Math.min(left, line.left);
                top = Math.min(top, line.top);
                right = Math.max(right, line.left + line.width);
                bottom = Math.max(bottom, line.top + line.height);
            }
            sources.add(text.toString());
            lineCounts.add(paragraph.size());
            boxes.add(new int[]{left, top, right - left, bottom - top});
        }
        List<String> targets = translate ? TranslationRoutes.apertium(mode, sources) : null;
        List<Map<String, Object>> content = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            int[] b = boxes.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("src", sources.get(i));
            item.put("dst", translate ? targets.get(i) : "");
            item.put("rect", b[0] + " " + b[1] + " " + b[2] + " " + b[3]);
            item.put("lineCount", lineCounts.get(i));
            content.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("from", from);
        data.put("to", to);
        data.put("content", content);
        data.put("sumSrc", String.join("\n", sources));
        data.put("sumDst", translate ? String.join("\n", targets) : "");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", 0);
        answer.put("error_msg", "success");
        answer.put("data", data);
        return json(200, answer);
    }

    private static Reply baiduError(int code, String message) {
        return json(200, Map.of("error_code", code, "error_msg", message));
    }

    // ---- Youdao ----

    /** Youdao OCR (signed v3 form): one region per paragraph, boxes as four corners. */
    private static Reply youdao(Request r) throws IOException {
        Map<String, String> f = TranslationRoutes.form(r);
        for (String field : new String[]{"img", "appKey", "salt", "curtime", "sign"}) {
            if (isEmpty(f.get(field))) {
                return youdaoError("101");
            }
        }
        long curtime;
        try {
            curtime = Long.parseLong(f.get("curtime"));
        } catch (NumberFormatException e) {
            return youdaoError("206");
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - curtime) > YOUDAO_CLOCK_SKEW_SECONDS) {
            return youdaoError("206");
        }
        List<Line> lines = recognize(base64(f.get("img")), f.get("langType"));
        if (lines == null) {
            return youdaoError("1001");
        }
        List<Map<String, Object>> regions = new ArrayList<>();
        for (List<Line> paragraph : paragraphs(lines)) {
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            List<Map<String, Object>> regionLines = new ArrayList<>();
            for (Line line : paragraph) {
                List<Map<String, Object>> words = new ArrayList<>();
                for (Word w : line.words) {
                    words.add(Map.of("word", w.text(), "boundingBox", corners(w.left(), w.top(), w.width(), w.height())));
                }
                regionLines.add(Map.of("text", line.text(), "boundingBox", corners(line.left, line.top, line.width, line.height), "words", words));
                left = Math.min(left, line.left);
                top = Math.min(top, line.top);
                right = Math.max(right, line.left + line.width);
                bottom = Math.max(bottom, line.top + line.height);
            }
            Map<String, Object> region = new LinkedHashMap<>();
            region.put("boundingBox", corners(left, top, right - left, bottom - top));
            // The direction "h" here and the orientation "UP" below are fixed in this stub,
            // whatever the image holds, whereas Youdao reports the direction it detects.
            region.put("dir", "h");
            region.put("lang", f.getOrDefault("langType", "auto"));
            region.put("lines", regionLines);
            regions.add(region);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errorCode", "0");
        answer.put("Result", Map.of("orientation", "UP", "regions", regions));
        return json(200, answer);
    }

    /** Youdao's box: the four corners clockwise from top left, "x1,y1,x2,y2,x3,y3,x4,y4". */
    private static String corners(int left, int top, int width, int height) {
        int right = left + width, bottom = top + height;
        return left + "," + top + "," + right + "," + top + "," + right + "," + bottom + "," + left + "," + bottom;
    }

    private static Reply youdaoError(String code) {
        return json(200, Map.of("errorCode", code));
    }

    // ---- ocr.space ----

    /** ocr.space: the file or base64Image field; parsed text and a word overlay. */
    private static Reply ocrSpace(Request r) throws IOException {
        if (isEmpty(r.header("apikey"))) {
            return json(403, Map.of("OCRExitCode", 99, "IsErroredOnProcessing", true, "ErrorDetails", "No API key"));
        }
        String contentType = String.valueOf(r.header("Content-Type"));
        byte[] image;
        if (contentType.startsWith("multipart/")) {
            image = multipartFile(r, "file");
            if (image == null) {
                byte[] field = multipartFile(r, "base64Image");
                image = field == null ? null : base64(new String(field, StandardCharsets.UTF_8));
            }
        } else {
            String field = TranslationRoutes.form(r).get("base64Image");
            image = field == null ? null : base64(field);
        }
        List<Line> lines = recognize(image, TranslationRoutes.form(r).get("language"));
        if (lines == null) {
            return json(200, Map.of("OCRExitCode", 99, "IsErroredOnProcessing", true, "ErrorDetails", "Unable to recognize the file type"));
        }
        List<Map<String, Object>> overlay = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Line line : lines) {
            List<Map<String, Object>> words = new ArrayList<>();
            for (Word w : line.words) {
                words.add(Map.of("WordText", w.text(), "Left", w.left(), "Top", w.top(), "Width", w.width(), "Height", w.height()));
            }
            overlay.add(Map.of("LineText", line.text(), "Words", words, "MaxHeight", line.height, "MinTop", line.top));
            text.append(line.text()).append("\r\n");
        }
        Map<String, Object> parsed = new LinkedHashMap<>();
        parsed.put("TextOverlay", Map.of("Lines", overlay, "HasOverlay", true));
        parsed.put("FileParseExitCode", 1);
        parsed.put("ParsedText", text.toString());
        parsed.put("ErrorMessage", "");
        parsed.put("ErrorDetails", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ParsedResults", List.of(parsed));
        answer.put("OCRExitCode", 1);
        answer.put("IsErroredOnProcessing", false);
        return json(200, answer);
    }

    // ---- request parts ----

    /** Standard or MIME base64, with or without a data: prefix; null when it is not base64. */
    private static byte[] base64(String value) {
        String data = value.startsWith("data:") ? value.substring(value.indexOf(',') + 1) : value;
        try {
            return Base64.getMimeDecoder().decode(data.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The bytes of a multipart/form-data part by name; null when there is no such part. */
    private static byte[] multipartFile(Request r, String name) throws IOException {
        String contentType = r.header("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.bytes;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                ByteArrayOutputStream part = new ByteArrayOutputStream();
                part.write(body, headersEnd + 4, next - 2 - (headersEnd + 4)); // CRLF before the boundary
                return part.toByteArray();
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Reply json(int status, Object answer) {
        return Reply.json(status, GSON.toJson(answer));
    }
}
