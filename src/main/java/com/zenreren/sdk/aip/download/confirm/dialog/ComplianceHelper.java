package com.zenreren.sdk.aip.download.confirm.dialog;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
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
		public void setConfirmListener(Object o, Object obj) {
			if (o instanceof com.qq.e.comm.compliance.ApkDownloadComplianceInterface) {
				((ApkDownloadComplianceInterface) o)
					.setDownloadConfirmListener(
							(com.qq.e.comm.compliance.DownloadConfirmListener)
							obj);
			}
		}
	}

	public static class ComplianceStub{
		public void setConfirmListener(Object o, Object l) {}
	}
}
