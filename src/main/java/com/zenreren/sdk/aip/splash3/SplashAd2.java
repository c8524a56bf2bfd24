/*
 * Adapts a splash ad to BaseAdAdapter through SplashLauncher. load takes the skip view and the
 * inner ad container from the host AdContainer, builds a SplashCallback and starts the launcher's
 * load with a timeout. show asks the launcher to show, optionally after moving the container into
 * another parent. load must run before either show, because both read request or splashAd. The
 * public static accessors expose visible, skipView, hostContainer, the launcher and the skip-view
 * search. The view-tree walkers look for the skip control by id or by its text.
 */
package com.zenreren.sdk.aip.splash3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.api.R;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.aip.download.confirm.SdkVersions;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.splash.SplashAdListener;

import java.util.ArrayList;
import java.util.List;

public class SplashAd2 extends BaseAdAdapter {

    public static final String TAG = "LLGDTSPLHIPL";

    /**
     * Starts true and, in this class, changes only through setVisible, which returns the value it
     * stored.
     */
    public boolean visible = true;
    public View skipView;
    public SplashLauncher.Launcher splashAd;
    public AdContainer hostContainer;
    public SplashRequest request;
    public View logoView;
    public int maxLogoWidth;

    public static boolean isVisible(SplashAd2 splashAd2) {
        return splashAd2.visible;
    }

    public static View getSkipView(SplashAd2 splashAd2) {
        return splashAd2.skipView;
    }

    public static AdContainer getHostContainer(SplashAd2 splashAd2) {
        return splashAd2.hostContainer;
    }

    public static View searchSkipView(SplashAd2 splashAd2) {
        return splashAd2.findSkipView();
    }

    public static SplashLauncher.Launcher getSplashAd(SplashAd2 splashAd2) {
        return splashAd2.splashAd;
    }

    public static boolean setVisible(SplashAd2 splashAd2, boolean visible) {
        splashAd2.visible = visible;
        return visible;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean load(AdRequest abstractRequest) {
        request = (SplashRequest) abstractRequest;
        // A timeout of 0 counts as unset and becomes 5000; any other value, such as 3000, is
        // passed on unchanged.
        int timeout = request.getTimeout() == 0 ? 5000 : request.getTimeout();

        ViewGroup adContainer = request.getAdContainer();
        View skipView = request.getSkipView();
        // The request's container must be an AdContainer, or this cast throws ClassCastException.
        hostContainer = (AdContainer) adContainer;
        if (skipView != null) {
            this.skipView = skipView;
        } else {
            // Without a skip view from the caller, the layout's own skip text view is used. That
            // id must resolve, because the view is dereferenced below when needWatchSkipView is
            // true.
            this.skipView = hostContainer.findViewById(R.id.clt_sdk_viewid_skip_ad_txt);
        }
        // 4.37 以下版本：跳过视图先设为可见且几乎透明
        final boolean needWatchSkipView = !(SdkVersions.getSdkVersion() >= SdkVersions.VERSION_4_37);
        SplashCallback callback = new SplashCallback(this,
                (SplashAdListener) request.getListener(), needWatchSkipView,abstractRequest,request);
        if (needWatchSkipView) {
            this.skipView.setVisibility(View.VISIBLE);
            this.skipView.setAlpha(0.01F);
        }

        Activity activity = request.getActivity();
        ViewGroup adViewContainer = hostContainer.findViewById(
                R.id.clt_sdk_viewid_ad_container);
        // splashAd is replaced on each load by whatever SplashLauncher.obtain returns.
        splashAd = SplashLauncher.obtain();
        splashAd.load(activity, adViewContainer, this.skipView, request.getAppId(),
                request.getPosId(), callback, timeout,request);
        return true;
    }

    @Override
    public boolean show(ViewGroup another) {
        ViewGroup adViewContainer = request.getAdContainer();
        // With no new parent or no container, nothing is moved and this behaves like show().
        if (another != null && adViewContainer != null) {
            ViewGroup parent = (ViewGroup) adViewContainer.getParent();
            if (parent != null) {
                // An Android view may have only one parent, so the container is detached before
                // addView.
                parent.removeView(adViewContainer);
            }
            AdLogger.log(TAG,"SWADD ADCAINER");
            another.addView(adViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return show();
    }

    @Override
    public boolean show() {
        // Returns false when no launcher was obtained, for example before any load.
        if (splashAd != null) {
            splashAd.show();
            return true;
        }
        return false;
    }

    /**
     * Depth-first walk that logs each view and collects, in tree order, every leaf TextView whose
     * text contains str. ViewGroups are only descended into, so the first match is the earliest in
     * the tree.
     */
    public void findTextViews(View view, List<View> textViews, String str) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            AdLogger.log(TAG,"viewGroup = " + viewGroup.getClass().getName() + " , id = " + view.getId());
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findTextViews(viewGroup.getChildAt(i), textViews, str);
            }
        } else {
            AdLogger.log(TAG,"view = " + view.getClass().getName() + " , id = " + view.getId());
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView.getText().toString().contains(str)) {
                    textViews.add(textView);
                    AdLogger.log(TAG,"textView = " + textView.getText().toString());
                }
            }
        }
    }

    private View findSkipView() {
        // The id lookup is tried first, and the tree is searched by text only when it misses.
        View skipView = hostContainer.findViewById(2);
        if(skipView == null){
            List<View> textViews = new ArrayList<>();
            findTextViews(hostContainer, textViews, "跳过");
            if (textViews.size() > 0) {
                View view = textViews.get(0);
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        // The parent of the first matching text is returned as the skip view, not
                        // the text itself; null comes back when neither search finds anything.
                        skipView = ((ViewGroup) parent);
                    }
                }
            }
        }
        return skipView;
    }

    private void findLogoView(View viewTree) {
        // 优先以 id 查找。
        logoView = viewTree.findViewById(4);
        if (logoView == null) {
            findLargestImage(viewTree);
        }
    }

    /**
     * Depth-first over the tree; a null view ends that branch. Only visible ImageViews with a
     * positive on-screen width can set logoView and maxLogoWidth.
     */
    private void findLargestImage(View viewTree) {
        if (viewTree == null) {
            return;
        } else if (viewTree instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewTree;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findLargestImage(viewGroup.getChildAt(i));
            }
        } else if (viewTree instanceof ImageView) {
            ImageView imageView = (ImageView) viewTree;
            if (imageView.getVisibility() == View.VISIBLE) {
                Rect rect = new Rect();
                imageView.getGlobalVisibleRect(rect);

                int imageWidth = rect.width();
                // 跳过宽度为 0 的 View
                if (imageWidth > 0) {
                    if (maxLogoWidth > 0 && maxLogoWidth > imageWidth) {
                        logoView = imageView;
                    } else {
                        maxLogoWidth = imageWidth;
                        logoView = imageView;
                    }
                }
            }
        }
    }
}
