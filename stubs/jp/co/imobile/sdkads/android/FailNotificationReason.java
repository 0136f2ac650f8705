/*
 * Stand-in for the i-mobile ad SDK's failure reasons (see ImobileSdkAd).
 */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
	NETWORK_NOT_READY
}
