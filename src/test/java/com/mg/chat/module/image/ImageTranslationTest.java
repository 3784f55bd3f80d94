/*
 * Drives the camera-translation screen end to end under Robolectric, each test starting from
 * Host.newPhone and a reloaded TranslationManager. The helpers chain together:
 * openImageTranslation taps the translate tab's image button, opens ImageActivity and sets both
 * languages through choose. pickFromGallery then answers the screen's ACTION_PICK request with a
 * picture Uri, and Host.runUntil waits for the asynchronous recognition and translation to put
 * text on translationView. Other tests enter in other ways (a share intent with languages preset
 * in MmkvCache, a shadow back camera, a stored translate type, or an unpaid account) and check the
 * pictures, dialogs, toasts and started activities that result.
 */
package com.mg.chat.module.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.module.language.LanguageSelectActivity;
import com.mg.chat.module.language.LanguageSelectFragment;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.module.text.TextActivity;
import com.mg.chat.module.text.TranslateFragment;
import com.mg.chat.vip.VipActivity;
import com.mg.translation.TranslationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import host.App;
import host.Host;
import host.Screens;

/**
 * Image translation from the start: the translate tab opens ImageActivity, the languages are chosen
 * on its labels, a picture comes from the gallery, a share or the camera (CameraX on the host's
 * camera) and goes to TranslationManager.translateImage and its OCR engine; tesseract's words (Baidu
 * OCR on the stand-in server) are translated (apertium's Spanish) over the picture and compared.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTranslationTest {

    @Before
    public void newPhone() throws Exception {
        Host.newPhone();
        // TranslationManager is a singleton that outlives the reset, so it is reloaded after
        // Host.newPhone; the offline test relies on the same call to pick up a translate_type
        // written to MmkvCache.
        TranslationManager.getInstance(RuntimeEnvironment.getApplication()).reload();
    }

    /** The printed English text made for the try (src/test/resources/image), as a file the gallery hands on. */
    private static Uri printedTextPicture() throws Exception {
        // createTempFile already creates an empty file, so Files.copy needs REPLACE_EXISTING or it
        // would throw; deleteOnExit removes the copy when the JVM ends, and the file Uri is what
        // the gallery result carries.
        File file = File.createTempFile("printed-text", ".png");
        file.deleteOnExit();
        Files.copy(ImageTranslationTest.class.getResourceAsStream("/image/printed-text.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return Uri.fromFile(file);
    }

    /** The translate tab's camera button, then English and Spanish chosen on the camera screen's labels. */
    private static CameraTranslateFragment openImageTranslation(MainActivity main) throws Exception {
        // statusText is the source label and captionText the target label; both are asserted at
        // the end, so every test built on this helper fails here if either pick did not stick.
        TranslateFragment tab = App.tab(main, R.id.translate);
        tab.binding.firstImage.performClick();
        ImageActivity image = App.open(main, ImageActivity.class);
        CameraTranslateFragment camera = App.content(image);
        camera.binding.statusText.performClick();
        choose(image, "English");
        camera.binding.captionText.performClick();
        choose(image, "Spanish");
        assertEquals("English", App.text(camera.binding.statusText));
        assertEquals("Spanish", App.text(camera.binding.captionText));
        return camera;
    }

    private static void choose(Activity from, String language) throws Exception {
        // Typing the full name filters the list before clickRow taps the row with that text.
        LanguageSelectFragment choice = App.content(App.open(from, LanguageSelectActivity.class));
        choice.binding.messageInput.setText(language);
        App.clickRow(choice.binding.recyclerView, language);
        // a new language recognises the shown picture again (here the empty live view): its answer is closed
        if (alert() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        }
    }

    /**
     * Returns null both when no dialog was ever shown and when the latest one is no longer
     * showing, so it can be polled in runUntil; otherwise it joins all the dialog's texts with
     * "|", which also reads well as an assertion message.
     */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : String.join("|", Screens.texts(dialog.getWindow().getDecorView()));
    }

    /** The gallery button, and the gallery hands back the picture. */
    private static void pickFromGallery(CameraTranslateFragment camera, Uri picture) {
        // hintImage is the gallery button; its click must start an activity for result, which the
        // shadow takes, checks is ACTION_PICK, and answers with RESULT_OK and the Uri as data, the
        // path a real gallery reply takes.
        camera.binding.hintImage.performClick();
        Activity image = camera.requireActivity();
        Intent pick = shadowOf(image).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(image).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    @Test
    public void galleryPictureIsRecognisedByBaiduTranslatedOverThePictureAndCompared() throws Exception {
        // A paid account, since the last test shows an unpaid one can be stopped by a VIP dialog
        // before recognition.
        Host.signInPaidUser();
        MainActivity main = App.start().get();
        CameraTranslateFragment camera = openImageTranslation(main);
        // Set up after the screen opens but before the pick, since recognition starts as soon as
        // the gallery result is delivered.
        App.baiduOcrWithAToken();

        pickFromGallery(camera, printedTextPicture());
        // The picture shown is scaled to the fragment's previewWidth, and the live preview is
        // hidden while a still picture is on screen.
        Bitmap shown = ((BitmapDrawable) camera.binding.switchImage.getDrawable()).getBitmap();
        assertEquals(camera.previewWidth, shown.getWidth());
        assertEquals(View.GONE, camera.binding.previewView.getVisibility());
        // tesseract's two lines, one paragraph (the app's default paragraph mode), apertium's Spanish
        assertTrue(Host.runUntil(() -> !Screens.texts(camera.binding.translationView).isEmpty()));
        assertEquals(List.of("BUENOS DÍAS La CASA ES GRANDE"), Screens.texts(camera.binding.translationView));

        camera.binding.galleryImage.performClick();
        // galleryImage opens ContrastActivity, whose OcrResultFragment lists each recognised line
        // with its translation.
        ContrastActivity compare = App.open(camera.requireActivity(), ContrastActivity.class);
        OcrResultFragment list = App.content(compare);
        App.clickRow(list.binding.recyclerView, "GOOD MORNING THE HOUSE IS BIG"); // lays the list out
        assertTrue(Screens.texts(list.binding.recyclerView).containsAll(List.of("GOOD MORNING THE HOUSE IS BIG", "BUENOS DÍAS La CASA ES GRANDE")));
        // The comparison menu item hands both sides to TextActivity as the "source" and "dest"
        // extras, each line ending in "\n", so one recognised line gives one trailing newline.
        shadowOf(compare).clickMenuItem(R.id.action_comparison);
        Intent text = shadowOf(compare).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("GOOD MORNING THE HOUSE IS BIG\n", text.getStringExtra("source"));
        assertEquals("BUENOS DÍAS La CASA ES GRANDE\n", text.getStringExtra("dest"));

        // a picture without text: no lines, the app's own message
        File blank = File.createTempFile("blank", ".png");
        // A 320 by 114 all-white PNG; try-with-resources closes the stream, so the file is
        // complete before it is picked.
        blank.deleteOnExit();
        try (OutputStream out = new FileOutputStream(blank)) {
            Bitmap white = Bitmap.createBitmap(320, 114, Bitmap.Config.ARGB_8888);
            white.eraseColor(Color.WHITE);
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clears earlier toasts so the latest toast can only come from the blank picture.
        ShadowToast.reset();
        pickFromGallery(camera, Uri.fromFile(blank));
        assertTrue(Host.runUntil(() -> main.getString(R.string.history_img_empty).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void sharedPictureTakesTheSamePath() throws Exception {
        Host.signInPaidUser();
        App.start();
        // Written before ImageActivity is built, so the screen starts with English and Spanish
        // without going through the language picker.
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putString("picture_source_country_language", "English");
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putString("picture_translate_country_language", "Spanish");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        App.baiduOcrWithAToken();
        // An ACTION_SEND intent with the picture under EXTRA_STREAM, as a share from another app
        // delivers it; setup runs create through resume, so the picture loads with no tap.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, printedTextPicture());
        ActivityController<ImageActivity> controller = Robolectric.buildActivity(ImageActivity.class, share).setup();
        ImageActivity image = controller.get();
        CameraTranslateFragment camera = App.content(image);

        assertTrue(Host.runUntil(() -> camera.binding.switchImage.getDrawable() != null));
        assertEquals(View.VISIBLE, camera.binding.shutterImage.getVisibility());
        assertTrue(Host.runUntil(() -> !Screens.texts(camera.binding.translationView).isEmpty()));
        assertEquals(List.of("BUENOS DÍAS La CASA ES GRANDE"), Screens.texts(camera.binding.translationView));
        // leaving a shared picture goes back to the app
        camera.binding.backImage.performClick();
        assertTrue(image.isFinishing());
        // The finishing activity is taken through pause, stop and destroy so its teardown runs;
        // App.started then reports MainActivity as the activity it started.
        controller.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), App.started(image));

        // opened from within the app, without a picture, closing it only closes it
        ActivityController<ImageActivity> inApp = Robolectric.buildActivity(ImageActivity.class).setup();
        inApp.pause().stop().destroy();
        assertNull(App.started(inApp.get()));
    }

    /** A back camera on the host, as Robolectric's camera service describes one. */
    private static void hostBackCamera() {
        // Camera "0" is back-facing, LIMITED level, with its sensor rotated 90 degrees and the
        // backward-compatible capability, and offers three sizes in three formats each, nine
        // stream entries in all; addCamera registers it with the CameraManager shadow where
        // CameraX can find it.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[]{new Size(1280, 720), new Size(640, 480), new Size(320, 240)}) {
            // the HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888
            for (int format : new int[]{0x21, 0x22, ImageFormat.YUV_420_888}) {
                streams.addOutputSize(format, size);
            }
        }
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    @Test
    public void cameraIsBoundToTheHostCameraAndATapFocuses() throws Exception {
        Host.signInPaidUser();
        MainActivity main = App.start().get();
        // The camera is added and the permission granted before the screen opens, so the fragment
        // finds both when it binds CameraX.
        hostBackCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraTranslateFragment camera = openImageTranslation(main);

        // The fragment's camera field is set once binding completes; then a DOWN and an UP at
        // (100, 100) 50 ms apart make a tap, and the focus indicator appearing shows the tap
        // reached the preview's focus handling.
        assertTrue(Host.runUntil(() -> camera.camera != null));
        long now = SystemClock.uptimeMillis();
        camera.binding.previewView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        camera.binding.previewView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(Host.runUntil(() -> camera.binding.focusImage.getVisibility() == View.VISIBLE));

        // the host's camera gives no frames: a photo, as CameraX's ImageCapture hands on the one it saved,
        // is shown (and handed to recognition as the gallery's picture is)
        new PhotoCaptureCallback(camera).onImageSaved(new androidx.camera.core.ImageCapture.OutputFileResults(printedTextPicture()));
        assertTrue(Host.runUntil(() -> camera.binding.switchImage.getDrawable() != null));
        assertEquals(View.VISIBLE, camera.binding.shutterImage.getVisibility());
    }

    @Test
    public void offlineEngineAsksToDownloadItsModelAndTheDownloadFails() throws Exception {
        Host.signInPaidUser();
        MainActivity main = App.start().get();
        CameraTranslateFragment camera = openImageTranslation(main);
        // Stored after the languages are set and followed by a reload so TranslationManager
        // switches engine; the next picture then raises a dialog that begins with
        // box_current_use_online_model, and confirming it starts a model download that ends in the
        // download_failed toast on this host.
        MmkvCache.getInstance(main).putInt("translate_type", 3); // Google offline, as TranslateTypeDialog stores it
        TranslationManager.getInstance(main).reload();

        App.baiduOcrWithAToken();
        pickFromGallery(camera, printedTextPicture());
        assertTrue(Host.runUntil(() -> alert() != null));
        // alert() is also the failure message, so a wrong dialog shows its full text.
        assertTrue(alert(), alert().startsWith(main.getString(R.string.box_current_use_online_model)));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(Host.runUntil(() -> main.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void vipLanguageAsksAnUnpaidUserToUpgrade() throws Exception {
        MainActivity main = App.start().get();
        // The unpaid account is signed in after start; Thai as the stored source makes the shared
        // picture raise a dialog whose first text is vip_sub_tip_str, and confirming it starts
        // VipActivity.
        App.signInUnpaidUser();
        MmkvCache.getInstance(main).putString("picture_source_country_language", "Thai"); // a members' OCR language
        MmkvCache.getInstance(main).putString("picture_translate_country_language", "Spanish");
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, printedTextPicture());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, share).setup().get();

        assertTrue(Host.runUntil(() -> alert() != null));
        assertEquals(main.getString(com.mg.translation.R.string.vip_sub_tip_str), Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertEquals(VipActivity.class.getName(), App.started(image));
    }
}
