/*
 * Runs a camera screen that captures or picks a photo, runs OCR on it and draws the recognized or
 * translated text over the still image. Startup waits for previewView to be laid out: once its
 * size is known, the fragment checks camera permission, gets the camera provider and binds
 * preview, analysis and capture use cases sized to that view. A shot from PhotoCaptureCallback or
 * a gallery pick reaches showPreview(true), which hides the live view, unbinds the camera and
 * calls recognizeBitmap. That call either shows the OCR results directly or first passes them
 * through translateOcrResults, with a scan-line animation running until a result or an error
 * arrives. The source and target language codes live in MmkvCache and are read fresh on every
 * recognition, so a language change re-runs recognition on the still shown in switchImage. Fields
 * such as camera, previewWidth/previewHeight, executor and mainHandler are package-visible so that
 * the callback classes in this package can use them.
 */
package com.mg.chat.module.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AnalyticsEvents;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.CameraBinding;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.module.SplashViewModel;
import com.mg.chat.utils.BitmapUtils;
import com.mg.chat.vip.VipActivity;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TranslateUtils;
import app.translate.dispatch.TranslateCallback;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraTranslateFragment extends BaseFragment<CameraBinding> {


    /**
     * Rebuilt on every bindCameraUseCases call; onConfigurationChanged uses it to tell whether the
     * camera is currently bound.
     */
    private ImageAnalysis imageAnalysis;
    /**
     * Null until the first bind, and the capture click (flashImage) does nothing while it is null;
     * it writes the photo to a file and reports to PhotoCaptureCallback.
     */
    private ImageCapture imageCapture;
    private SplashViewModel viewModel;
    /**
     * Holds at most one download-model dialog; showDownloadLanguageDialog dismisses the previous
     * one before it creates another.
     */
    private MessageDialog loadingDialog2;
    /**
     * Measured size of previewView in pixels, 0 until the first global layout; it serves as the
     * target resolution for every use case and as the box that picked and captured images are
     * scaled into.
     */
    int previewHeight, previewWidth;
    /**
     * Image passed through newInstance; it is loaded when the camera provider is first requested,
     * then cleared by loadPickedImage so that later inits don't load it again.
     */
    private Uri imageUri;
    /**
     * Set once the provider future completes and null before that, so every caller checks it
     * before unbinding.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Last list drawn on translationView; galleryImage passes a copy of it to ContrastActivity and
     * does nothing while it is null.
     */
    private List<OcrResultVO> ocrResults;
    /**
     * Single background thread for CameraX capture callbacks and focus-result listeners; onDestroy
     * shuts it down, after which new tasks are rejected.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * PhotoCaptureCallback posts through this handler to move its work from executor back to the
     * UI thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Registered as a field initializer so that it exists before the fragment starts, which
     * registerForActivityResult requires; a grant starts the camera, and a denial only shows a
     * toast.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), isGranted -> {
                        Logger.logDebug("isGranted:" + isGranted);
                        if (isGranted) {
                            initCameraProvider();
                        } else {
                            Toast.makeText(requireContext(), requireContext().getString(R.string.cammera_loss), Toast.LENGTH_SHORT).show();
                        }
                    });

    /**
     * 选择图片
     */
    ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a successful pick that carries a data URI is loaded; a cancel or an empty
                // result leaves the screen unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data1 = result.getData();
                    if (data1 != null) {
                        loadPickedImage(data1.getData());
                    }
                }
            }
    );


    /**
     * One-shot listener, needed because the view's size is only valid after layout, so camera
     * setup waits for it; it is armed at view creation and again after every configuration change,
     * and each time it re-measures the view and restarts the camera.
     */
    private void addPreviewLayoutListener() {
        binding.previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isAdded()) {
                    return;
                }
                // 从视图树中移除监听器，避免重复回调
                binding.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 记录控件最终宽高
                previewWidth = binding.previewView.getWidth();
                previewHeight = binding.previewView.getHeight();

                //检测摄像头权限
                if (hasCameraPermission()) {
                    initCameraProvider();
                } else {
                    requestCameraPermission();
                }
            }
        });
    }

    /* ---------------- 手势缩放 ---------------- */
    Camera camera;
    /**
     * Needs a bound camera, so bindCameraUseCases calls this right after bindToLifecycle. It
     * replaces previewView's touch listener, including the tap-to-focus one from
     * setupClickListeners, with a gesture listener that forwards pinches and taps to
     * PreviewGestureCallback.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupZoomGestures() {
        if (camera == null) return;

        // Zoom-state LiveData of the bound camera; PreviewGestureCallback reads its current value
        // on every gesture.
        LiveData<ZoomState> zoomState = camera.getCameraInfo().getZoomState();

        com.mg.chat.module.image.camera.CameraGestureListener gestureListener = new com.mg.chat.module.image.camera.CameraGestureListener(requireContext());
        gestureListener.setCallback(new PreviewGestureCallback(this, zoomState));
        binding.previewView.setOnTouchListener(gestureListener);
    }

    public CameraTranslateFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the fragment with an optional image to show instead of the live camera; onCreate
     * reads it back from the arguments.
     */
    public static CameraTranslateFragment newInstance(Uri imageUri) {
        Bundle args = new Bundle();
        args.putParcelable("imageUri", imageUri);

        CameraTranslateFragment fragment = new CameraTranslateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 初始化相机
     */

    private void initCameraProvider() {
        // The provider future completes asynchronously, and its listener runs on the main
        // executor. Binding happens only while previewView is visible; when loadPickedImage below
        // shows a picked image, it sets previewView to GONE.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> {
            try {
                // The fragment may be detached while the future is pending, and then binding is
                // skipped.
                if (isAdded()) {
                    cameraProvider = cameraProviderFuture.get();
                    if (binding.previewView.getVisibility() == View.VISIBLE) {
                        bindCameraUseCases(cameraProvider);
                    }
                }
            } catch (ExecutionException | InterruptedException e) {
                // A failure here leaves cameraProvider null: no live preview appears, and this
                // method makes no retry.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(requireContext()));
        if (imageUri != null) {
            loadPickedImage(imageUri);
        }
    }

    /**
     * Starts the scan animation and sends the bitmap to translateImage with the stored source and
     * target codes, either of which can be null if none was chosen. Every callback path stops the
     * animation except a success that continues into translateOcrResults, which stops it itself.
     */
    private void recognizeBitmap(Bitmap bitmap) {
        startScanAnimation();
        AnalyticsEvents.reportEvent(requireContext(), "camera_startTranslate");
        String sourceLang = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_source_country_language", null);
        String targetLang = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_translate_country_language", null);

        TranslationManager.getInstance(requireContext().getApplicationContext()).translateImage(bitmap, sourceLang, targetLang, 0, 0, new OcrCallback() {

            @Override
            public void onError(int code, String msg) {
                // Callbacks can arrive after the fragment is detached, when requireContext would
                // throw, so each one returns first in that case.
                if (!isAdded()) {
                    return;
                }
                stopScanAnimation();
                // Each error code picks a dialog: 69004 shows the empty-image message, 206 offers
                // the system date settings, 7000 offers a model download for this language pair,
                // and -301 shows a VIP prompt. Every other code gets a generic failure alert with
                // the message and the code appended.
                if (code == 69004) {
                    showAlert(requireContext().getString(R.string.history_img_empty), null);
                } else if (code == 206) {
                    showAlert(msg, new MessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // startActivity throws when no activity handles the settings intent;
                            // that case is only logged.
                            try {
                                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else if (code == 7000) {
                    showDownloadLanguageDialog(requireContext().getString(R.string.box_current_use_online_model), sourceLang, targetLang);
                } else if (code == -301) {
                    // An empty message falls back to the generic membership text.
                    if (TextUtils.isEmpty(msg)) {
                        msg = requireContext().getString(R.string.vip_member);
                    }
                    showVipPrompt(msg);
                } else {
                    // For 58001 the message is replaced by the localized connection-failure text,
                    // so the alert reads failure text, a colon, connection text, a tab and then
                    // 58001.
                    if (code == 58001) {
                        msg = requireContext().getString(R.string.Connection_failed);
                    }
                    showAlert(requireContext().getString(R.string.recognition_failed) + ":" + msg + "\t" + code, null);
                }
            }

            @Override
            public void onSuccess(List<OcrResultVO> list, String key, Bitmap targetBitmap, boolean translate, int totalWords, int totalRuneCode, boolean deductionVip) {
                if (!isAdded()) {
                    return;
                }
                // A null or empty list ends the run with a toast instead of drawing an empty
                // overlay.
                if (list == null || list.isEmpty()) {
                    stopScanAnimation();
                    showToast(requireContext().getString(R.string.history_img_empty));
                    return;
                }
                // With translate=true, the recognized items and the returned bitmap go on to
                // translateOcrResults rather than being drawn now.
                if (translate) {
                    translateOcrResults(targetBitmap, sourceLang, targetLang, list);
                    return;
                }
                showOcrResults(list, targetBitmap, targetLang);
            }

            @Override
            public void onFailure(int code, String msg) {
                stopScanAnimation();
                // Code 11 leads to the VIP prompt; any other failure only shows its message as a
                // toast.
                if (code == 11) {
                    showVipPrompt(msg);
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Switches between still mode (preview=true) and live mode. Still mode puts the bitmap into
     * switchImage, hides previewView, unbinds every use case and starts recognition. Live mode
     * clears the still, hides the overlay and the scan line and shows previewView, but it does not
     * rebind the camera; the caller must call bindCameraUseCases itself, as the retake click does,
     * or rely on the layout listener.
     */
    final void showPreview(boolean preview, Bitmap imageBitmap) {
        if (!isAdded()) {
            return;
        }
        if (preview) {
            binding.switchImage.setImageBitmap(imageBitmap);
            binding.flashImage.setImageResource(R.drawable.img_xiangji);
            binding.flashImage.setVisibility(View.INVISIBLE);
            binding.shutterImage.setVisibility(View.VISIBLE);
            binding.topImage.setVisibility(View.INVISIBLE);
            binding.galleryImage.setVisibility(View.VISIBLE);
            binding.previewView.setVisibility(View.GONE);
            // Null when the provider has not loaded yet, for example when a picked image is shown
            // before the future completes.
            if (cameraProvider != null) {
                cameraProvider.unbindAll();
            }
            recognizeBitmap(imageBitmap);
        } else {
            binding.flashImage.setImageResource(R.drawable.img_xiangji_zhaoxiang);
            binding.flashImage.setVisibility(View.VISIBLE);
            binding.shutterImage.setVisibility(View.GONE);
            // Resource 0 removes the still image from switchImage.
            binding.switchImage.setImageResource(0);
            binding.zoomImage.setVisibility(View.GONE);
            binding.translationView.setVisibility(View.GONE);
            binding.topImage.setVisibility(View.VISIBLE);
            binding.galleryImage.setVisibility(View.GONE);
            binding.topImage.setImageResource(R.drawable.zhaoxiang_shanguangdeng);
            binding.previewView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the list so galleryImage can open the comparison screen. clearResults() clears the previous
     * overlay before the new results are drawn.
     */
    private void showOcrResults(List<OcrResultVO> list, Bitmap bitmap, String targetLang) {
        stopScanAnimation();
        ocrResults = list;
        binding.translationView.setVisibility(View.VISIBLE);
        binding.translationView.clearResults();
        binding.translationView.showResults(ocrResults, 0, 0, bitmap);
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 监听源语言和目标语言改变
     */
    public void observeLiveEvents() {
        // Both observers are tied to the fragment's lifecycle (this), so they stop with it. Each
        // change refreshes one label and re-runs recognition on the still that is currently shown,
        // if any.
        LiveEventBus.get(AppConstants.pictureOcrValueChange, String.class).observe(this, event -> {
            updateSourceLanguageText();
            recognizeCapturedImage();
        });

        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).observe(this, event -> {
            updateTargetLanguageText();
            recognizeCapturedImage();
        });
    }

    /**
     * Shows the OCR language's display string, with the auto_check suffix in parentheses for an
     * auto-detect language; an unknown or null code leaves the label as it was.
     */
    public void updateSourceLanguageText() {
        String sourceLang = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_source_country_language", null);
        LanguageVO language = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguage(sourceLang);
        if (language != null) {
            String lang = requireContext().getString(language.getIconRes());
            if (TranslateUtils.isAutoDetect(language)) {
                lang += " (" + requireContext().getString(R.string.auto_check) + ")";
            }
            binding.statusText.setText(lang);
        }
    }

    /**
     * Same as the source label, but it looks the code up among the translation languages and never
     * adds the auto-detect suffix.
     */
    public void updateTargetLanguageText() {
        String targetLang = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_translate_country_language", null);
        LanguageVO targetLanguageVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(targetLang);
        if (targetLanguageVO != null) {
            binding.captionText.setText(requireContext().getString(targetLanguageVO.getIconRes()));
        }
    }

    /**
     * 设置所有点击事件
     */
    public void setupClickListeners() {
        // Armed first so that camera startup waits until previewView has been measured.
        addPreviewLayoutListener();
        binding.backImage.setOnClickListener(v -> requireActivity().finish());
        // Retake: returns to live mode and rebinds the use cases that showPreview(true) unbound;
        // bindCameraUseCases binds nothing while cameraProvider is null.
        binding.shutterImage.setOnClickListener(v -> {
            if (!isAdded()) {
                return;
            }
            showPreview(false, null);
            AnalyticsEvents.reportEvent(requireContext(), "camera_rePhoto");
            bindCameraUseCases(cameraProvider);
        });
        binding.topImage.setOnClickListener(v -> {
            if (camera == null) return;
            AnalyticsEvents.reportEvent(requireContext(), "camera_light");
            // Compares the torch state value with 1 and requests the opposite state; the icon is
            // switched right away from that reading, not from a torch-state observer.
            boolean on = camera.getCameraInfo().getTorchState().getValue() == 1;
            camera.getCameraControl().enableTorch(!on);
            binding.topImage.setImageResource(!on ? R.drawable.img_xiangji_shanguangdeng : R.drawable.zhaoxiang_shanguangdeng);
        });
        binding.flashImage.setOnClickListener(v -> {
            if (imageCapture == null) return;
            AnalyticsEvents.reportEvent(requireContext(), "camera_photo");
            @SuppressLint("SimpleDateFormat")
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            // The file name carries the current time to the second, so two shots taken within one
            // second write to the same cache file.
            File photoFile = new File(requireContext().getCacheDir(), format.format(new Date()) + ".jpg");

            ImageCapture.OutputFileOptions opts = new ImageCapture.OutputFileOptions.Builder(photoFile).build();

            // The result is delivered on executor, and PhotoCaptureCallback posts it back to the
            // main thread.
            imageCapture.takePicture(opts, executor, new PhotoCaptureCallback(this));
        });

        // Swaps source and target. The old target must be a valid OCR language and the old source
        // a valid translation language, where an index of -1 means invalid. Otherwise a toast
        // names the unsupported side, shown only when that language and the stored engine type
        // both resolve.
        binding.closeImage.setOnClickListener(v -> {
            String targetLang = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_translate_country_language", null);
            LanguageVO targetLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(targetLang);
            if ((TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguageIndex(targetLang, false) == -1)) {
                int ocrType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("ocr_type", 2);
                if (targetLanguage != null && TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypeOrFirst(ocrType) != null) {
                    showToast(requireContext().getString(R.string.target_language_tips) + " " + requireContext().getString(targetLanguage.getIconRes()) + "," + requireContext().getString(R.string.ocr_type_not_support));
                }

            } else {
                String sourceLang = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("picture_source_country_language", null);
                LanguageVO ocrLanguage = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguage(sourceLang);
                if (TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguageIndex(sourceLang, false) != -1) {
                    // The two stored keys are rewritten directly and no LiveEventBus event is
                    // sent, so the labels and recognition are refreshed by hand below.
                    MmkvCache.getInstance(requireContext().getApplicationContext()).putString("picture_source_country_language", targetLang);
                    MmkvCache.getInstance(requireContext().getApplicationContext()).putString("picture_translate_country_language", sourceLang);
                    updateSourceLanguageText();
                    updateTargetLanguageText();
                    recognizeCapturedImage();
                } else {
                    int translationType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);
                    if (ocrLanguage != null && TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeByFlag(translationType) != null) {
                        showToast(requireContext().getString(R.string.source_language_tips) + " " + requireContext().getString(ocrLanguage.getIconRes()) + "," + requireContext().getString(R.string.trans_type_not_support));
                    }
                }
            }
        });

        // Tap-to-focus on the live view; returning false leaves the event unconsumed, and
        // setupZoomGestures replaces this listener once a camera is bound.
        binding.previewView.setOnTouchListener((v, event) -> {
            if (camera != null) {
                MeteringPointFactory meteringPointFactory = binding.previewView.getMeteringPointFactory();
                FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPointFactory.createPoint(event.getX(), event.getY()));

                camera.getCameraControl().startFocusAndMetering(builder.build());
            }
            return false;
        });

        binding.hintImage.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent(requireContext(), "camera_selectedImage");
            pickImageFromGallery();
        });
        // Tapping the still shows the overlay again, and tapping the overlay hides it so the plain
        // still is visible.
        binding.switchImage.setOnClickListener(v -> {
            binding.translationView.setVisibility(View.VISIBLE);
        });
        binding.translationView.setOnClickListener(v -> {
            binding.translationView.setVisibility(View.GONE);
        });
        binding.galleryImage.setOnClickListener(v -> {
            if (ocrResults != null) {
                // putParcelableArrayListExtra needs an ArrayList, so the list is copied;
                // reassigning ocrResults later does not affect the started screen.
                ArrayList<OcrResultVO> copyList = new ArrayList<>(ocrResults);
                Intent intentR = new Intent(requireContext(), ContrastActivity.class);
                intentR.putParcelableArrayListExtra("result", copyList);
                startActivity(intentR);
            }
        });
    }

    /**
     * Reads the still back through switchImage's drawing cache; when that cache yields null,
     * nothing is recognized.
     */
    public void recognizeCapturedImage() {
        binding.switchImage.setDrawingCacheEnabled(true);
        Bitmap imageBitmap = binding.switchImage.getDrawingCache();
        if (imageBitmap != null) {
            recognizeBitmap(imageBitmap);
        }
    }

    public void requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /**
     * Hides the overlay first; the picker's result arrives in pickImageLauncher, and a failed
     * launch is only logged.
     */
    public void pickImageFromGallery() {
        binding.translationView.setVisibility(View.GONE);
        try {
            Intent selectPicIntent = new Intent(Intent.ACTION_PICK);
            selectPicIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            pickImageLauncher.launch(selectPicIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the URI with its orientation applied, then resizes it to fit inside the measured
     * preview with the aspect ratio kept. For example, a 4000x3000 image in a 1080x1920 view gives
     * scaleX≈3.70 and scaleY≈1.56, so scale≈3.70 and the result is 1080x810; smaller images are
     * enlarged the same way. Before the first layout previewWidth is 0 and the image is shown
     * unscaled. A decode failure is only logged, and imageUri is cleared only after a successful
     * load.
     */
    public void loadPickedImage(Uri musicUri) {
        if (musicUri != null) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapUtils.getOrientedBitmap(requireContext().getContentResolver(), musicUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                if (previewWidth != 0) {
                    float scaleX = bitmap.getWidth() / (float) previewWidth;
                    float scaleY = bitmap.getHeight() / (float) previewHeight;
                    float scale = Math.max(scaleX, scaleY);
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), true);
                }
                showPreview(true, bitmap);
                imageUri = null;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.camera;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can change previewView's size, so the camera is unbound, the
        // screen returns to live mode with the still and overlay cleared, and the layout listener
        // is armed again to re-measure and rebind.
        if (cameraProvider != null && imageAnalysis != null && cameraProvider.isBound(imageAnalysis)) {
            cameraProvider.unbindAll();
        }
        showPreview(false, null);
        addPreviewLayoutListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments imageUri stays null, and the screen starts on the live camera.
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUri = bundle.getParcelable("imageUri");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the camera and stops the background thread.
        super.onDestroy();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        executor.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: setupClickListeners arms the layout listener that starts the camera,
        // setReady fills the labels, and then the language-change observers are attached.
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SplashViewModel.class);
        setupClickListeners();
        setReady();
        observeLiveEvents();
    }

    @Override
    public void setReady() {
        // Both labels call openLanguageSelect with 2; the boolean is true for statusText and false
        // for captionText.
        binding.statusText.setOnClickListener(v -> openLanguageSelect(2, true));
        binding.captionText.setOnClickListener(v -> openLanguageSelect(2, false));
        updateSourceLanguageText();
        updateTargetLanguageText();
    }

    /**
     * Builds new preview, analysis and capture use cases for the back lens, each targeting the
     * measured preview size. unbindAll runs first so that each call replaces the previous set
     * instead of adding to it. After binding, the zoom starts at 2x and gesture handling is
     * installed. Any exception, such as a failed bind, is logged and leaves camera as it was.
     */
    @SuppressLint("RestrictedApi")
    void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        try {
            // 定义预览
            Preview preview = new Preview.Builder()
                    .setTargetResolution(new Size(previewWidth, previewHeight))
                    .build();
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
            // 获取摄像头帧
            imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(new Size(previewWidth, previewHeight))
                    .build();
            // 完成拍摄
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetResolution(new Size(previewWidth, previewHeight))
                    .build();
            if (cameraProvider != null) {
                // 确保没有重复绑定
                cameraProvider.unbindAll();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                // getViewLifecycleOwner ties the camera to the view's lifecycle rather than the
                // fragment's, so CameraX stops it when the view is destroyed.
                camera = cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, imageAnalysis, imageCapture);

                //设置放大缩小 设置初始焦距倍数
                camera.getCameraControl().setZoomRatio(2f);

                //添加手势放大缩小功能
                setupZoomGestures();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    Animation scanDownAnimation; // 向下扫描的动画
    Animation scanUpAnimation; // 向上扫描的动画

    /**
     * The scan line runs as two 1500 ms linear animations whose end listeners start each other:
     * down from 0 to 70% of the parent's height, then back up. zoomImage's tag is the run flag:
     * null or "true" keeps the loop going, while false, set by stopScanAnimation, hides the line
     * at the next end.
     */
    public void startScanAnimation() {
        // Clears a false tag left by an earlier stop, so the new loop keeps running.
        binding.zoomImage.setTag(null);
        scanDownAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.7f);
        scanUpAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0.7f, Animation.RELATIVE_TO_PARENT, 0f);

        scanUpAnimation.setRepeatMode(Animation.RESTART);
        scanUpAnimation.setInterpolator(new LinearInterpolator());//动画速率表表现为在动画周期中变化率是线性恒定的。
        scanUpAnimation.setDuration(1500);//动画时长
        scanUpAnimation.setFillEnabled(true);//使其可以填充效果从而不回到原地
        scanUpAnimation.setFillAfter(true);//不回到起始位置
        scanUpAnimation.setAnimationListener(new Animation.AnimationListener() {//添加动画监听
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Parses the tag's text, so a Boolean false tag reads as "false" and ends the
                // loop.
                if (binding.zoomImage.getTag() == null || Boolean.parseBoolean(binding.zoomImage.getTag().toString())) {
                    binding.zoomImage.startAnimation(scanDownAnimation);
                } else {
                    binding.zoomImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        scanDownAnimation.setRepeatMode(Animation.RESTART);
        scanDownAnimation.setInterpolator(new LinearInterpolator());//动画速率表表现为在动画周期中变化率是线性恒定的。
        scanDownAnimation.setDuration(1500);//动画时长
        scanDownAnimation.setFillEnabled(true);//使其可以填充效果从而不回到原地
        scanDownAnimation.setFillAfter(true);//不回到起始位置
        scanDownAnimation.setAnimationListener(new Animation.AnimationListener() {//添加动画监听
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (binding.zoomImage.getTag() == null || Boolean.parseBoolean(binding.zoomImage.getTag().toString())) {
                    binding.zoomImage.startAnimation(scanUpAnimation);
                } else {
                    binding.zoomImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Started only after both listeners are set, so the first down pass already hands off to
        // the up pass.
        binding.zoomImage.startAnimation(scanDownAnimation);
        binding.zoomImage.setVisibility(View.VISIBLE);
    }

    /**
     * 显示会员开通提示
     */
    public void showVipPrompt(String msg) {
        // Confirm opens VipActivity; the cancel handler does nothing.
        showAlert(msg, new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(requireContext(), VipActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 显示下载语言模型弹框
     */
    public void showDownloadLanguageDialog(String title, String sourceLang, String targetLang) {
        if (loadingDialog2 != null) {
            //防止弹出窗口出现多次
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
        // Confirm goes to TranslateConfirmListener, which downloads the model for this
        // source/target pair.
        loadingDialog2 = new MessageDialog(requireActivity(), R.style.Theme_Translucent);
        loadingDialog2.show();
        loadingDialog2.setTitleText(title);
        loadingDialog2.setConfirmText(requireContext().getString(R.string.next));
        loadingDialog2.setListener(new TranslateConfirmListener(this, sourceLang, targetLang));
    }

    /**
     * Second step of recognizeBitmap: sends the recognized items to translateList and, when the
     * result is a ListTranslateVO, draws its items over the same bitmap. A null result or any
     * other result type draws nothing. Errors use the same code-to-dialog mapping as
     * recognizeBitmap's onError.
     */
    public void translateOcrResults(Bitmap bitmap, String sourceLang, String targetLang, List<OcrResultVO> allRecognizedTexts) {
        Logger.logDebug("开始翻译");
        MmkvCache.getInstance(requireContext()).getInt("translate_type", 2);
        TranslateUtils.joinLines(allRecognizedTexts, "\n");
        TranslationManager.getInstance(requireContext().getApplicationContext()).translateList(sourceLang, targetLang, allRecognizedTexts, new TranslateCallback() {
            @Override
            public void onSuccess(BaseTranslateVO baseTranslateVO, int runeCode, boolean deductionVip) {
                if (!isAdded()) {
                    return;
                }
                if (baseTranslateVO != null) {
                    stopScanAnimation();
                    if (baseTranslateVO instanceof ListTranslateVO) {
                        ListTranslateVO listTranslateVO = (ListTranslateVO) baseTranslateVO;
                        showOcrResults(listTranslateVO.getOcrResultVOList(), bitmap, targetLang);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isAdded()) {
                    return;
                }
                stopScanAnimation();
                if (code == 69004) {
                    showAlert(requireContext().getString(R.string.history_img_empty), null);
                } else if (code == 206) {
                    showAlert(msg, new MessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (code == 7000) {
                    showDownloadLanguageDialog(requireContext().getString(R.string.box_current_use_online_model), sourceLang, targetLang);
                } else if (code == -301) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = requireContext().getString(R.string.vip_member);
                    }
                    showVipPrompt(msg);
                } else {
                    if (code == 58001) {
                        msg = requireContext().getString(R.string.Connection_failed);
                    }
                    showAlert(requireContext().getString(R.string.recognition_failed) + ":" + msg + "\t" + code, null);
                }
            }
        });

    }

    /**
     * Hides the line, cancels both animations and sets the tag to false, so an end callback that
     * is still pending hides the line instead of restarting it. startScanAnimation must have run
     * at least once first, since both animation fields are created there.
     */
    public void stopScanAnimation() {
        binding.zoomImage.setVisibility(View.GONE);
        scanDownAnimation.cancel();
        scanUpAnimation.cancel();
        binding.zoomImage.clearAnimation();
        binding.zoomImage.setTag(false);
    }

}
