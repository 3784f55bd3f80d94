// Stand-in for the app's download host, not the real one: serves the update package at the path that
// Backend's versionUpdate offers (dwnUrl). There is no real build of the app here, so the package is
// a small zip made at start that says what it is; it is not installable.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Route;

final class AppDownloads {
    static final String APK_PATH = "/mglt/download/app.apk";

    private AppDownloads() {
    }

    static void register(Map<String, Route> routes) {
        byte[] apk = standInPackage();
        routes.put(APK_PATH, r -> r.method.equals("GET")
                ? new Reply(200, "application/vnd.android.package-archive", apk)
                : Reply.json(405, "{\"code\":405,\"message\":\"GET only\",\"data\":null}"));
    }

    private static byte[] standInPackage() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("STAND-IN.txt"));
            zip.write("Update package of the stand-in server: no build of the app.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
