/*
 * Checks how the download from an app ad waits on the user. Given the DEFAULT listener,
 * DownloadConfirmListenerImpl shows a DownloadConfirmDialog and answers the SDK's
 * DownloadConfirmCallBack with confirm or cancel; any other listener confirms without a dialog.
 * ask runs that path by hand and returns the newest dialog, while the first test reaches the same
 * dialog through a real interstitial click. DownloadConfirmRegistrar hands a listener to the SDK
 * ad only when the request carries one other than null or EMPTY.
 */
package com.zenreren.sdk.aip.download.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.sdk.api.R;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmDialog;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmListenerImpl;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmRegistrar;
import com.zenreren.sdk.aip.fullscreen.InterstitialAd;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The download confirmation of a GDT app ad. */
@RunWith(RobolectricTestRunner.class)
public class DownloadConfirmTest {

    private Activity activity;
    /**
     * Each callback appends once, so a list with exactly one entry also proves the callback did
     * not fire twice.
     */
    private final List<String> answers = new ArrayList<>();
    private final DownloadConfirmCallBack callBack = new DownloadConfirmCallBack() {
        @Override
        public void onConfirm() {
            answers.add("confirm");
        }

        @Override
        public void onCancel() {
            answers.add("cancel");
        }
    };

    @Before
    public void setUp() {
        AdForm.PLUGIN.i(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * getLatestDialog is null while no dialog has been shown in the test, so a path without a
     * dialog comes back as null.
     */
    private DownloadConfirmDialog ask(AppDownloadConfirmListener listener) {
        new DownloadConfirmListenerImpl(new DownloadConfirmRegistrar(), listener)
                .onDownloadConfirm(activity, 0, "http://127.0.0.1/app", callBack);
        return (DownloadConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anAppAdDownloadsOnlyAfterTheDialogConfirms() {
        com.zenreren.sdk.api.interstitial.InterstitialAd ad =
                new com.zenreren.sdk.api.interstitial.InterstitialAd("gdt-interstitial", InterstitialAdListener.EMPTY);
        ad.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        ad.load(activity);
        ShadowLooper.idleMainLooper();
        ad.show();
        // sttAdController holds the inner InterstitialAd adapter, and its static getSdkAd reaches
        // the SDK ad so the test can click it.
        UnifiedInterstitialAD sdkAd = InterstitialAd.getSdkAd((InterstitialAd) ad.sttAdController);
        sdkAd.click();

        DownloadConfirmDialog dialog = (DownloadConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's web view must have loaded the app URL that the SDK ad carries.
        assertEquals(sdkAd.app.getAppUrl(), shadowOf(DownloadConfirmDialog.getWebView(dialog)).getLastLoadedUrl());
        // No download yet: the click by itself only opens the dialog.
        assertEquals(0, sdkAd.app.getDownloads());
        // Pressing the download button closes the dialog and counts exactly one download.
        dialog.findViewById(R.id.clt_sdkbtn_down).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, sdkAd.app.getDownloads());
    }

    @Test
    public void closeBackAndATouchOutsideEachCancelOnce() {
        // Three ways out: the close view, a back key press, and cancel(), which Android calls when
        // a touch outside cancels a dialog.
        List<Consumer<DownloadConfirmDialog>> exits = List.of(
                d -> d.findViewById(R.id.clt_sdk_close_view).performClick(),
                d -> d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)),
                DownloadConfirmDialog::cancel);
        for (Consumer<DownloadConfirmDialog> exit : exits) {
            answers.clear();
            DownloadConfirmDialog dialog = ask(AppDownloadConfirmListener.DEFAULT);
            exit.accept(dialog);
            // Idling lets any dismissal posted to the main thread finish before the dialog is
            // checked.
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            // Each exit must give exactly one cancel, so none of them reports twice.
            assertEquals(List.of("cancel"), answers);
        }
    }

    @Test
    public void anotherListenerConfirmsAtOnceAndEmptyOrNoneRegistersNothing() {
        // Any listener that is not DEFAULT confirms at once, and no dialog appears.
        assertNull(ask(new AppDownloadConfirmListener() {
        }));
        assertEquals(List.of("confirm"), answers);

        DownloadConfirmListener[] registered = new DownloadConfirmListener[1];
        // A lambda SDK ad that only keeps whatever listener gets registered on it.
        ApkDownloadComplianceInterface sdkAd = listener -> registered[0] = listener;
        AdRequest request = new AdRequest("a", "1");
        // registered[0] stays null through both passes, so neither a null listener nor EMPTY
        // registers anything.
        for (AppDownloadConfirmListener listener : new AppDownloadConfirmListener[] {null, AppDownloadConfirmListener.EMPTY}) {
            request.setDownloadConfirmListener(listener);
            new DownloadConfirmRegistrar().registerConfirmListener(request, sdkAd);
            assertNull(registered[0]);
        }
        request.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        new DownloadConfirmRegistrar().registerConfirmListener(request, sdkAd);
        // Only DEFAULT makes the registrar hand a listener to the SDK ad.
        assertNotNull(registered[0]);
    }
}
