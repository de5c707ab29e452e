/*
 * Shows one fixed web page, picked by the "title" extra of the starting intent, in an activity
 * with no title bar that keeps the screen on. onCreate binds the views and hands the title to
 * initWeb, which sets the header text, picks and loads the URL, and attaches the two clients. The
 * WebViewClient shows the progress bar when a page starts and hides it when it finishes, while the
 * WebChromeClient feeds it load progress and answers JavaScript alerts without a dialog. The back
 * image closes the activity, and onDestroy releases the WebView.
 */
package com.telbemex.mvp.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;

/**
 * The bound fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
 * before then.
 */
public class WebActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title_nordera)
    TextView tv_title_nordera;
    @BindView(R.id.leftImgBtn)
    ImageView leftImgBtn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.ac_web);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent; initWeb then shows an empty header
        // and falls to its last branch.
        String stringTitle = getIntent().getStringExtra("title");
        initWeb(stringTitle);
    }

    /**
     * Each of five fixed titles selects its own page. Any other title, null included, loads the
     * payment agreement page, because equals is called on the literal and null never matches it.
     */
    public void initWeb(String stringTitle) {
        tv_title_nordera.setVisibility(View.VISIBLE);
        tv_title_nordera.setText(stringTitle);
        if ("用户协议".equals(stringTitle)) {
            webView.loadUrl("https://www.media-site.example/userServiceAgreement.html");
        } else if ("隐私政策".equals(stringTitle)) {
            webView.loadUrl("https://www.media-site.example/privacyAgreement.html");
        } else if ("联系我们".equals(stringTitle)) {
            webView.loadUrl("https://www.media-site.example/contactUs.html");
        } else if ("问题帮助".equals(stringTitle)) {
            webView.loadUrl("https://www.media-site.example/problemHelp.html");
        } else if ("兑换规则".equals(stringTitle)) {
            webView.loadUrl("https://www.media-site.example/exchangeRules.html");
        } else {
            webView.loadUrl("https://www.media-site.example/paymentAgreement.html");
        }
        // The clients are set right after loadUrl returns, and the load itself runs
        // asynchronously.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // A black background avoids a white flash before the page paints.
        webView.setBackgroundColor(Color.parseColor("#000000"));  //设置页面背景色(就不会白底了)
        webView.getSettings();
        leftImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The toggles below run on every navigation in this view, so the bar reappears for each new
     * page.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        //页面加载完成时隐藏进度条
        @Override
        public void onPageFinished(WebView view, String url) {
            progressbar.setVisibility(View.GONE);
        }

        //页面开始加载时显示进度条
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressbar.setVisibility(View.VISIBLE);
        }

        //链接在当前WebView中打开
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the link itself, so the user stays in this
            // screen.
            return false;
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        //获取网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // 监听进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is passed straight into the bar.
            progressbar.setProgress(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming the result and returning true shows no dialog, and the page's script goes
            // on at once.
            result.confirm();
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy comes after super.onDestroy; the field is then cleared so the view is not held.
        webView.destroy();
        webView = null;
    }

}
