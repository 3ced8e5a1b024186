package com.soltador.totalfootball.ui.fragments;

/**
 * The common base of the fragments that take part in the lifecycle registry.
 */
public abstract class BaseFragment extends LifecycleFragment {
}
