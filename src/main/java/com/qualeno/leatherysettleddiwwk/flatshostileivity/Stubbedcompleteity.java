/*
 * Shows a full-screen web page in a WebView. onCreate reads the address from the launching
 * Intent's "url" extra and wires a close button, then initWebView configures the WebView and loads
 * that address. Page script can close the screen through methods exposed under the JavaScript name
 * local_obj, and after each page load the page markup is sent back to that same object. When the
 * page asks for a file, the chrome client stores the WebView's callback in a field and opens an
 * image picker. onActivityResult later answers that callback and clears it, so the callback fields
 * carry state between those two steps.
 */
package com.qualeno.leatherysettleddiwwk.flatshostileivity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class Stubbedcompleteity extends Activity {

    /**
     * Request code that ties the picker launch to its result. onActivityResult does no
     * file-chooser handling for any other code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private WebView lvgldCustomSWebView;//自定义WebView
    private String lvgldUrl = "";//加载的URL
    private double unusedScore = -18093.0;
    /**
     * Callback for single-file requests from the openFileChooser overloads. It is answered with
     * one Uri or null and then set back to null.
     */
    private ValueCallback<Uri> lvgldUploadMessage;
    /**
     * Callback from onShowFileChooser, answered with an array of Uris or null. When both callbacks
     * are set, this one is answered and the single-Uri one is left alone.
     */
    private ValueCallback<Uri[]> lvgldUploadMessageAboveL;
    private ImageView closeButton;//关闭支付界面按钮
    private int mCode = 0;
    private String unusedTextA = "mujhyrpvclti";
    private String TAG = "Stubbedcompleteity";
    private String unusedTextB = "hlpeojcuytmvfx";
    private int unusedCount = -49186;
//获取控件
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // The WebView and the close button are found by resource name. onCreate must therefore
        // call setContentView before this runs, or findViewById returns null.
        lvgldCustomSWebView = findViewById(AppUtils.getResourceId(this, "id", "bdwog_com_webview_wv"));
        lvgldCustomSWebView.requestFocus();
        lvgldCustomSWebView.setVerticalScrollbarOverlay(true);
        ArrayList<String> labels = new ArrayList<>();
        LabelRegistry.getInstance().getLabel(labels, 1903007L, new ArrayList<>(), new HashMap<>());
        lvgldCustomSWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        lvgldCustomSWebView.getSettings().setSavePassword(false);
        lvgldCustomSWebView.getSettings().setSaveFormData(false);
        ValueRegistry.getInstance().getRatio(511615, 2631958);
        lvgldCustomSWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        lvgldCustomSWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        lvgldCustomSWebView.getSettings().setJavaScriptEnabled(true);
        lvgldCustomSWebView.getSettings().setDomStorageEnabled(true);
        // Network images start blocked here, but they are unblocked a few lines below before any
        // page loads, so the later setting is the one in effect.
        lvgldCustomSWebView.getSettings().setBlockNetworkImage(true);
        lvgldCustomSWebView.getSettings().setSupportZoom(true);
        lvgldCustomSWebView.getSettings().setBuiltInZoomControls(false);
        lvgldCustomSWebView.getSettings().setDomStorageEnabled(true);
        lvgldCustomSWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        lvgldCustomSWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes this Activity to page script as window.local_obj. On API 17 and later, only
        // methods marked @JavascriptInterface, such as payClose and sdkBack, can be called from
        // script.
        lvgldCustomSWebView.addJavascriptInterface(this, "local_obj");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, WebView blocks mixed content by default. Compatibility mode lets
            // an https page load some http resources.
            lvgldCustomSWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        lvgldCustomSWebView.getSettings().setBlockNetworkImage(false);
        String lvgldToken = (String) SpUtil.get(AppManager.getInstance().getActivity(), "lvgldLoginTokenKey", "");
        lvgldCustomSWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, whatever its scheme, is reloaded inside this same WebView instead of
                // being handed to another app.
                Log.i(TAG, "ngkzg_shouldOverrideUrlLoading url=" + url);
                view.loadUrl(url);
                // The link is loaded above, so the WebView is told not to load it again.
                return true;

            }

            // After every finished load, including loads started from links, the injected script
            // sends the inner HTML of the html element to showSource on local_obj, wrapped in
            // '<head>' and '</head>'.
            @Override
            public void onPageFinished(WebView view, String url) {
                //通过js代码读取页面源码
                view.loadUrl("javascript:window.local_obj.showSource("
                        + "'<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // The chrome client sends the page's file inputs to the image picker and stores the
        // callback it is given.
        lvgldCustomSWebView.setWebChromeClient(new MyWebChromeClient());
        //更新界面
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("murl", "ngkzg_mul");
                // initWebView is called from onCreate on the UI thread, where runOnUiThread runs
                // the Runnable at once, so loading starts before onCreate returns. If the "url"
                // extra is absent, lvgldUrl is null here.
                lvgldCustomSWebView.loadUrl(lvgldUrl);
            }
        });
    }

    /**
     * Builds the answer for the array callback. With RESULT_OK, the Uri of each ClipData item
     * fills the array, but a non-null data string then replaces the array with a single Uri, so
     * the data string wins. For example, two picked items with no data string give a two-element
     * array, while an item reported both ways gives a one-element array from getDataString. A
     * cancelled result or a null Intent passes null, which WebView takes as no file chosen.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || lvgldUploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Every path past the guard answers the callback and then clears it, so the next request
        // starts from a null field and this callback is not answered twice.
        lvgldUploadMessageAboveL.onReceiveValue(results);
        lvgldUploadMessageAboveL = null;
    }


    /**
     * Opens the system chooser for openable image content only, whatever file types the page asked
     * for.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String slotName = "riggingparallelograms";
        SlotRegistry.getInstance().resolveValue(slotName, 7253645, 6803334);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == lvgldUploadMessage && null == lvgldUploadMessageAboveL) return;
            // The single Uri is worked out up front for the single-Uri callback: null if the
            // picker was cancelled or returned no Intent, otherwise intent.getData(). The array
            // callback takes its own path, which checks the request code again.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (lvgldUploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (lvgldUploadMessage != null) {

                lvgldUploadMessage.onReceiveValue(result);
                lvgldUploadMessage = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Integer stampBase = 1435789;
        SizeRegistry.getInstance().computeStamp(stampBase, 4008312.0F, 3504275L);
        Log.i(TAG, "ngkzg_onConfigurationChanged");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or it throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ArrayList<String> order = new ArrayList<>();
        QueueRegistry.getInstance().computeStamp(order, 5340458, new HashMap<>());
        setContentView(AppUtils.getResourceId(this, "layout", "cooadvanceity"));//加载布局
        ValueRegistry.getInstance().getLimit();
        // The extras are read before initWebView, which loads lvgldUrl. "code" falls back to 0
        // when the extra is absent.
        lvgldUrl = getIntent().getStringExtra("url");
        mCode = getIntent().getIntExtra("code", 0);
        closeButton = findViewById(AppUtils.getResourceId(this, "id", "bdwog_com_close_iv"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int cid = 2524418;
        QueueRegistry.getInstance().getRatio(cid);
        Log.v(TAG, "ngkzg" + "onDestroy");

    }

    @JavascriptInterface
    public void payClose() {
        Log.e(TAG, "ngkzg" + "payClose--->");
        //关闭支付界面
        finish();
    }

    @JavascriptInterface
    public void sdkBack() {
        Log.e(TAG, "ngkzg" + "sdkBack--->");
        finish();
    }

    /**
     * An inner, non-static class, so it can write the Activity's callback fields and call
     * openImageChooserActivity.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            lvgldUploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        /**
         * Each of these overloads stores a single-Uri callback in lvgldUploadMessage and opens the
         * same picker. acceptType and capture are ignored, and onActivityResult answers with
         * intent.getData().
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            lvgldUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        /**
         * Takes a raw ValueCallback, so the assignment to lvgldUploadMessage is unchecked. It
         * otherwise behaves like the other overloads.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            lvgldUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            lvgldUploadMessage = uploadMsg;
            openImageChooserActivity();
        }


    }

}
