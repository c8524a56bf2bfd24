/*
 * Entry contract of the plug-in. i initialises it with a context, then each l method starts one
 * request and returns a PRRCY handle for it. SplashRecorder calls i before ls or ln.
 */
package com.zenreren.sdk.api.pi;

/**
 * The plug-in: init, and one load entry per ad kind; each takes the form and an extra.
 */
public interface PR {

    boolean i(Object context);

    boolean i(Object context, Object extra);

    PRRCY lb(Object form, Object extra);

    PRRCY lfv(Object form, Object extra);

    PRRCY li(Object form, Object extra);

    PRRCY ln(Object form, Object extra);

    PRRCY lne(Object form, Object extra);

    PRRCY lne2(Object form, Object extra);

    PRRCY ls(Object form, Object extra);

    PRRCY lv(Object form, Object extra);
}
