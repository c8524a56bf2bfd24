/*
 * Implements PR by initialising AdContext and handing each ad form to RequestHandlerFactory. Both
 * i overloads cast the argument to Context, run AdContext.init and always return true. All eight
 * form methods cast the form to AdForm, ignore extra and return the factory's handler, so they
 * behave the same.
 */
package com.zenreren.sdk.aip.adimpl;

import android.content.Context;

import com.zenreren.sdk.aip.core.AdContext;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.pi.PR;
import com.zenreren.sdk.api.pi.PRRCY;

public class LocalPRImpl implements PR {

    @Override
    public boolean i(Object context) {
        AdContext.init((Context) context);
        return true;
    }

    @Override
    public PRRCY lb(Object form, Object extra) {
        // A form that is not an AdForm fails here with a ClassCastException.
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public PRRCY lfv(Object form, Object extra) {
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public PRRCY li(Object form, Object extra) {
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public PRRCY ln(Object form, Object extra) {
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public PRRCY lne(Object form, Object extra) {
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public PRRCY lne2(Object form, Object extra) {
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public PRRCY ls(Object form, Object extra) {
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public PRRCY lv(Object form, Object extra) {
        return RequestHandlerFactory.create((AdForm) form);
    }

    @Override
    public boolean i(Object context, Object extra) {
        // The extra argument is unused, so this behaves like the one-argument overload.
        AdContext.init((Context) context);
        return true;
    }

}
