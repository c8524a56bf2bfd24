/*
 * Chooses how a download-confirm listener gets attached to an ad object once, when the class
 * loads. One exact integration version string gets the real implementation, and every other
 * version gets a no-op stub. Callers go through the static compliance field.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.status.SDKStatus;

public class ComplianceHelper {
	public static ComplianceStub compliance;

	static {
		String sdkVersion = SDKStatus.getIntegrationSDKVersion();
		if ("4.333.1203".equals(sdkVersion)) {
			compliance = new ApkComplianceSupport();
		} else {
			compliance = new ComplianceStub();
		}
	}

	public static class ApkComplianceSupport extends ComplianceStub {

		@Override
		public void setConfirmListener(Object ad, Object listener) {
			// Ads that do not implement the compliance interface are skipped. The listener is cast
			// without a check, so it must be a DownloadConfirmListener.
			if (ad instanceof ApkDownloadComplianceInterface) {
				((ApkDownloadComplianceInterface) ad)
					.setDownloadConfirmListener(
							(DownloadConfirmListener)
							listener);
			}
		}
	}

	public static class ComplianceStub{
		public void setConfirmListener(Object ad, Object listener) {}
	}
}
