/*
 * Holds version thresholds as doubles and reads the integrated ad SDK's version as a double, so
 * callers can compare the two numerically.
 */
package com.zenreren.sdk.aip.download.confirm;

import com.qq.e.comm.managers.status.SDKStatus;

public class SdkVersions {
	/**
	 * Each version is one decimal number, so ordering follows decimal value: 4.9 is greater than
	 * 4.37, and 4.132 sits between 4.11 and 4.15.
	 */
	public static final double VERSION_4_1   = 4.1D;
	public static final double VERSION_4_11  = 4.11D;
	public static final double VERSION_4_132 = 4.132D;
	public static final double VERSION_4_15  = 4.15D;
	public static final double VERSION_4_17  = 4.17D;
	public static final double VERSION_4_172 = 4.172D;
	public static final double VERSION_4_174 = 4.174D;
	public static final double VERSION_4_191 = 4.191D;
	public static final double VERSION_4_232 = 4.232D;
	public static final double VERSION_4_253 = 4.253D;
	public static final double VERSION_4_27  = 4.27D;
	public static final double VERSION_4_291 = 4.291D;
	public static final double VERSION_4_31  = 4.31D;
	public static final double VERSION_4_33  = 4.33D;
	public static final double VERSION_4_332 = 4.332D;
	public static final double VERSION_4_333 = 4.333D;
	public static final double VERSION_4_35  = 4.35D;
	public static final double VERSION_4_37  = 4.37D;
	public static final double VERSION_4_9	 = 4.9D;
	
	public static double getSdkVersion() {
		// Parses the version text with Double.valueOf, which throws NumberFormatException for text
		// that is not a single decimal number.
		return Double.valueOf(SDKStatus.getSDKVersion());
	}
}
