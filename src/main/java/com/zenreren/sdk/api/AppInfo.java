package com.zenreren.sdk.api;

/**
 * The app that an app ad downloads.
 */
public class AppInfo {
}
