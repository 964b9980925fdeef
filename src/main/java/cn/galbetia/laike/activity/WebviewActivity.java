/*
 * Shows a shop page inside a WebView that is built in code. onCreate sets the title, finds the
 * framlayout container and calls webViewSetting. That method puts a single full-size WebView in
 * the container, sets JavaScript, storage, zoom, cache and rendering options, and loads a fixed
 * address. A WebChromeClient stores each page title it receives in pageTitle.
 */
package cn.galbetia.laike.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;

public class WebviewActivity extends BaseActivity {
    private WebView webview;
    /**
     * Starts empty and holds the latest title reported by onReceivedTitle.
     */
    private String pageTitle = "";
    private String url = "";
    private WebSettings ws;
    private FrameLayout framlayout;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        setTitle("购买滤芯官网");
        framlayout = findViewById(R.id.framlayout);
        webViewSetting();
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void webViewSetting() {

        if (framlayout != null) {
            // The container is emptied first so that it holds only this one WebView, filling it in
            // both directions.
            framlayout.removeAllViews();
            webview = new WebView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            webview.setLayoutParams(params);
            framlayout.addView(webview);
        }

        // With SCROLLBARS_INSIDE_OVERLAY the scrollbars are drawn over the page content, so no
        // padding is reserved for them.
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setNetworkAvailable(true);

        ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置适应屏幕
        ws.setSupportZoom(false);// 是否可以支持缩放
        ws.setPluginState(WebSettings.PluginState.ON);// 是否支持插件
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        ws.setGeolocationEnabled(true);// 启用地理定位

        ws.setDomStorageEnabled(true);// 启用本地存储
        ws.setDatabaseEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Hardware acceleration for the whole window helps page rendering and animation.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each new page that loads replaces the stored title.
                pageTitle = title;
            }

        });



        // Because the cache mode is LOAD_NO_CACHE, every visit loads this page from the network.
        webview.loadUrl("http://shop.example/microshop/filterelementlist/");

    }
}
