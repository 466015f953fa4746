/*
 * Dagger factory that supplies a LayoutInflater by passing the Activity from its provider to
 * ActivityModule.layoutInflater on every get, without caching.
 */
package com.lorratia.sianteng.di;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives the activity's own LayoutInflater.
 */
public final class ActivityModule_LayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ActivityModule_LayoutInflaterFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // The Activity is fetched per call, so the inflater follows whatever Activity the provider
    // gives at that moment.
    return layoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_LayoutInflaterFactory create(ActivityModule module,
      Provider<Activity> activityProvider) {
    return new ActivityModule_LayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater layoutInflater(ActivityModule instance, Activity activity) {
    // A null from the module method is turned into a NullPointerException here, so injected
    // inflaters are never null.
    return Preconditions.checkNotNullFromProvides(instance.layoutInflater(activity));
  }
}
