/*
 * Shows a web page in a bottom sheet in portrait or a right-side panel in landscape, asking the
 * user to confirm an app download. The constructor wires separate listener objects to the close
 * view, the download button, the back key and dismissal. These listeners share the three boolean
 * flags here, so the dismiss listener can tell whether an outcome was already reported. showUrl
 * loads the page and shows the dialog, and WebLoadCompleteListener hides the loading text once the
 * page finishes.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.api.R;
import com.zenreren.sdk.aip.adimpl.WebContainerView;
import com.zenreren.sdk.aip.core.AdSdkConfig;

public class DownloadConfirmDialog extends Dialog {
    public TextView loadingView;
    public final String logTag = "LLGDTAPKDADLG";
    public View downloadButton;
    /**
     * Captured once in the constructor from the context's configuration; onStart sizes the window
     * from this value, not from the orientation current at start time.
     */
    public int orientation;
    public WebContainerView webView;
    /**
     * These three flags are set by the click and key listeners before they dismiss.
     * ConfirmDismissListener reads them to decide whether the dismissal came from an outside
     * touch.
     */
    public boolean downloadClicked;
    public boolean closeClicked;
    public boolean backKeyPressed;

    /**
     * Receives how the dialog was closed; ConfirmCallbackAdapter maps download to confirm and the
     * other three to cancel.
     */
    public interface DialogActionListener {
        void onPerformClose();

        void onBackKey();

        void onPerformDownload();

        void onTouchOutsideClick();
    }

    @SuppressLint("InflateParams")
    public DownloadConfirmDialog(Context context, DialogActionListener listener) {
        super(context, R.style.clt_sdk_download_confirm_dialog);
        // 记录上下文环境（横、竖屏）
        orientation = context.getResources().getConfiguration().orientation;

        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Allows a tap outside to close the dialog. That path sets no flag, which is how
        // ConfirmDismissListener recognises it.
        setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View contentView = inflater.inflate(R.layout.clt_sdk_dl_dialog, null);
        setContentView(contentView);

        // 初始化WebView
        FrameLayout webParent = findViewById(R.id.clt_sdkwebview_layout);
        // The web view fills the container's width and takes the height its content needs.
        FrameLayout.LayoutParams webLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView = new WebContainerView(context);
        webParent.addView(webView, webLp);

        // 加载关闭和点击下载按钮
        View closeView = contentView.findViewById(R.id.clt_sdk_close_view);
        downloadButton = contentView.findViewById(R.id.clt_sdkbtn_down);
        loadingView = contentView.findViewById(R.id.clt_sdkwebview_loading);

        // 按钮点击事件
        closeView.setOnClickListener(new ConfirmCloseClickListener(this, listener));
        downloadButton.setOnClickListener(new ConfirmDownloadClickListener(this, listener));

        // 网页加载事件
        webView.setPageLoadListener(new WebLoadCompleteListener(this));

        //back
        this.setOnKeyListener(new ConfirmKeyListener(this, listener));

        // dismiss
        this.setOnDismissListener(new ConfirmDismissListener(this, listener));
    }

    /**
     * Window size and position are applied here, each time the dialog starts, after the content
     * view exists.
     */
    @Override
    public void onStart() {
        // 获取屏幕宽高
        int screenHeight = AdSdkConfig.getScreenHeight(getContext());
        int screenWidth = AdSdkConfig.getScreenWidth(getContext());
        Window window = getWindow();
        // Clearing the decor padding lets the content fill the sized window edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Portrait example: on a screen 1920 pixels tall, the height is (int)(1920 * 0.6) = 1152
        // and the sheet sits at the bottom. Landscape example: on a screen 2400 pixels wide, the
        // width is 1200 and the panel sits on the right. Any other orientation value keeps the
        // style's size and gets only the dim and the padding.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i(logTag, "match paren");
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) (screenHeight * 0.6);
            lp.gravity = Gravity.BOTTOM;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(logTag, "match paren1");
            lp.width = (int) (screenWidth * 0.5);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.RIGHT;
        }
        // Dims the content behind the dialog to half strength.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
    }

    /**
     * The static setters are used by the listener classes; each one returns the value it stored.
     */
    public static boolean setCloseClicked(DownloadConfirmDialog dialog, boolean clicked) {
        dialog.closeClicked = clicked;
        return clicked;
    }

    public static boolean setDownloadClicked(DownloadConfirmDialog dialog, boolean clicked) {
        dialog.downloadClicked = clicked;
        return clicked;
    }

    public static boolean setBackKeyPressed(DownloadConfirmDialog dialog, boolean backKeyPressed) {
        dialog.backKeyPressed = backKeyPressed;
        return backKeyPressed;
    }

    /**
     * If loading or showing throws, the web view is released and the dialog stays hidden; the
     * caller receives no signal.
     */
    public void showUrl(String url) {
        Log.i(logTag, "SPW url = " + url);
        try {
            webView.loadUrl(url);
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(logTag, "R E");
            release();
        }

    }

    public static boolean isCloseClicked(DownloadConfirmDialog dialog) {
        return dialog.closeClicked;
    }

    public static boolean isDownloadClicked(DownloadConfirmDialog dialog) {
        return dialog.downloadClicked;
    }

    public static TextView getLoadingView(DownloadConfirmDialog dialog) {
        return dialog.loadingView;
    }

    public static boolean isBackKeyPressed(DownloadConfirmDialog dialog) {
        return dialog.backKeyPressed;
    }

    public static WebContainerView getWebView(DownloadConfirmDialog dialog) {
        return dialog.webView;
    }

    /**
     * Sets webView to null after destroying it, so a second call does nothing; after release,
     * getWebView returns null.
     */
    public void release() {
        Log.i(logTag, "RLY");
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
