/*
 * Hosts a web page inside a fragment: newInstance packs a title, a URL and a link-handling flag
 * into arguments, and onCreate reads them back. onViewCreated then binds the view, sets up the
 * WebView and loads the URL, in that order. Progress from the chrome client and main-frame errors
 * from the web client drive updateState, which switches between the page, a progress bar and a
 * tap-to-retry error panel. Link taps go to UrlRouter first and, when skipEnabled is set, open in
 * a new WebActivity instead of in place. Page titles replace the shown title only while
 * titleUpdatable is true.
 */
package com.mg.chat.module.web.fragment;

import router.UrlRouter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bridge.JsBridge;
import app.bridge.FinishCallback;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.WebViewBinding;
import com.mg.chat.module.web.activity.WebActivity;
import com.mg.chat.module.web.base.X5WebView;
import com.mg.chat.utils.AppConstants;

public class WebFragment extends BaseFragment<WebViewBinding> {


    /**
     * State codes understood by updateState; any other value leaves the views unchanged.
     */
    protected static int STATUS_SUCCESS = 1;
    protected static int STATUS_ERROR = 0;
    protected static int STATUS_LOADING = 2;
    /**
     * Overwritten from the "start_web_isskip" argument in onCreate whenever arguments exist; a
     * missing key reads as false there.
     */
    protected boolean skipEnabled = true;
    private String pageTitle;
    private String pageUrl;
    private boolean pageLoaded;
    X5WebView webView;
    /**
     * When false, titles reported by the page are ignored; onViewCreated clears it whenever an
     * explicit title was passed in.
     */
    private boolean titleUpdatable = true;

    @SuppressLint("HandlerLeak")
    public static WebFragment newInstance(String title, String url, boolean skip) {
        Bundle bundle = new Bundle();
        bundle.putString("start_web_title", title);
        bundle.putString("start_web_url", url);
        bundle.putBoolean("start_web_isskip", skip);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing until setReady has taken webView from the binding, which is why onViewCreated
     * calls setReady first.
     */
    public void setupWebView() {

        if (webView == null) {
            return;
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only a full 100 counts as loaded: the bar is hidden and the success state is
                // shown. Any lower value marks the page unloaded and shows the loading state, so
                // each reload passes back through loading.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    if (!pageLoaded) {
                        pageLoaded = true;
                    }

                    updateState(STATUS_SUCCESS);
                    return;
                }
                pageLoaded = false;
                updateState(STATUS_LOADING);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleUpdatable) {
                    pageTitle = title;
                    setTitle(pageTitle);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main document switches the view to the error panel.
                if (request.isForMainFrame()) {
                    updateState(STATUS_ERROR);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                Logger.logDebug("=======url======:" + url);

                if (!TextUtils.isEmpty(url) && url.contains("intent://")) {
                    return true;
                }

                // UrlRouter sees the URL before any in-place or new-activity loading; true means
                // it took the URL and the WebView stays on its page.
                if (UrlRouter.handle(getContext(), url)) {
                    return true;
                }


                // Type 0 is WebView.HitTestResult.UNKNOWN_TYPE, so navigations not started by
                // tapping a recognized element, such as redirects or script changes, keep loading
                // in this WebView.
                if (hitTestResult.getType() == 0) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // A tapped link with skipEnabled set opens as a new WebActivity with no title, and
                // the current page does not navigate.
                if (skipEnabled) {
                    openUrlInActivity(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        JsBridge jsBridge = new JsBridge(new FinishCallback() {
            @Override
            public void onFinish() {
            }
        });
        // Page JavaScript reaches the bridge as the global object mghdweb; the finish callback
        // given to it does nothing.
        webView.addJavascriptInterface(jsBridge, "mghdweb");
    }

    protected void openUrlInActivity(String url) {
        WebActivity.start(requireContext(), null, url);
    }

    public void loadPageUrl() {
        if (webView == null) {
            return;
        }

        webView.loadUrl(pageUrl);

    }

    /**
     * Loads nothing. A non-empty title is shown, and later page titles may replace it; an empty or
     * null title only stops page titles from updating.
     */
    public void setTitleAndLoad(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleUpdatable = true;
            setTitle(title);
            return;
        }
        titleUpdatable = false;
    }

    protected void updateState(int state) {
        // webView is null before setReady, in which case no view changes.
        View view = webView;
        if (view != null) {
            if (state == STATUS_SUCCESS) {
                // 8 is View.GONE.
                if (8 == view.getVisibility()) {
                    webView.setVisibility(View.VISIBLE);
                }
                if (binding.topLayout.getVisibility() == View.VISIBLE) {
                    binding.topLayout.setVisibility(View.GONE);
                }
                if (binding.progressBar.getVisibility() == View.VISIBLE) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            } else if (state == STATUS_ERROR) {
                webView.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                // Tapping the error panel reloads pageUrl; the next progress callbacks move the
                // view back through loading.
                binding.topLayout.setOnClickListener(v -> {
                    this.webView.loadUrl(this.pageUrl);
                });
            } else if (state == STATUS_LOADING) {
                if (8 == binding.progressBar.getVisibility()) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                if (8 == webView.getVisibility()) {
                    webView.setVisibility(View.VISIBLE);
                }
                if (binding.topLayout.getVisibility() == View.VISIBLE) {
                    binding.topLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_web;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageTitle = arguments.getString("start_web_title");
            pageUrl = arguments.getString("start_web_url");
            skipEnabled = arguments.getBoolean("start_web_isskip");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            webView.clearAnimation();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
        }

        // Runs on every destroy of a fragment that was given a URL: the string "pay" is posted on
        // the payChangeAction channel of LiveEventBus.
        if (pageUrl != null) {
            Logger.logDebug("支付");
            LiveEventBus.get(AppConstants.payChangeAction, String.class)
                    .post("pay");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // setReady must run first, because setupWebView and loadPageUrl return early while webView
        // is null.
        setReady();
        // A title passed through newInstance is shown and locked, so the page's own title never
        // replaces it.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleUpdatable = false;
            setTitle(pageTitle);
        }
        setupWebView();
        loadPageUrl();

    }

    @Override
    public void setReady() {
        super.setReady();
        webView = binding.webView;
    }



}
