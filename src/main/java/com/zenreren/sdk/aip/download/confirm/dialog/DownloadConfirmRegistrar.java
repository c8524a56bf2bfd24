/*
 * Attaches a DownloadConfirmListenerImpl to an ad object when the request carries a usable app
 * listener and the SDK provides the compliance interface. Whether that interface exists is probed
 * once through reflection. The result is cached in the static supported field, which every
 * registrar shares.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.managers.status.SDKStatus;
import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadConfirmRegistrar {
	public static final String logTag = "LLCLTDLLISTER";

	public void registerConfirmListener(AdRequest adRequest, Object ad) {
		try {
			AdLogger.log(logTag, "setDownloadConfirmListener dt = " + (ad != null));
			if (ad != null && adRequest != null) {
				AppDownloadConfirmListener listener = adRequest.getDownloadConfirmListener();
				// A null or EMPTY listener means nothing is attached to the ad.
				if (listener == null || listener == AppDownloadConfirmListener.EMPTY) {
					AdLogger.log(logTag, "not found dl listener!");
					return;
				}
				// A null value means the interface has not been probed yet; a cached false returns
				// at once without repeating the class lookup.
				if (supported != null && !supported.get()) {
					AdLogger.log(logTag, "not support");
					return;
				}
				// Checked once: older SDK versions lack the compliance interface
				if (supported == null) {
					try {
						Class.forName("com.qq.e.comm.compliance.ApkDownloadComplianceInterface");
						supported = new AtomicBoolean(true);
					} catch (ClassNotFoundException e) {
						AdLogger.log(logTag, "low skv = " + SDKStatus.getIntegrationSDKVersion());
						supported = new AtomicBoolean(false);
						return;
					}
				}
				((ApkDownloadComplianceInterface) ad).setDownloadConfirmListener
						(new DownloadConfirmListenerImpl(this, listener));
			}
		} catch (Exception e) {
			// Any failure is printed and not rethrown, including a ClassCastException when ad does
			// not implement the compliance interface.
			e.printStackTrace();
		}
	}

	/**
	 * Three states: null until the first probe, then true or false for the rest of the process.
	 */
	public static AtomicBoolean supported;
}
