package com.soltador.totalfootball.ui.fragments;

import android.support.v4.app.Fragment;

/**
 * A support Fragment that owns its own lifecycle registry and exposes it through both lifecycle
 * accessors.
 */
public class LifecycleFragment extends Fragment implements android.arch.lifecycle.g {
    private final android.arch.lifecycle.f lifecycleRegistry = new android.arch.lifecycle.f(this);

    @Override
    public android.arch.lifecycle.b b() {
        return d();
    }

    @Override
    public android.arch.lifecycle.f d() {
        return lifecycleRegistry;
    }
}
