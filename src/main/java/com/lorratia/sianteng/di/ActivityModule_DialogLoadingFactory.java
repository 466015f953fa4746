/*
 * Dagger factory that yields the loading AlertDialog by passing a Context and a LayoutInflater
 * from its two providers to ActivityModule.dialogLoading. get asks both providers and the module
 * again on every call and keeps no instance itself. The static dialogLoading lets the same module
 * call be made without a factory object.
 */
package com.lorratia.sianteng.di;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the loading dialog on the activity context.
 */
public final class ActivityModule_DialogLoadingFactory implements Factory<AlertDialog> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ActivityModule_DialogLoadingFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<LayoutInflater> layoutInflaterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public AlertDialog get() {
    return dialogLoading(module, contextProvider.get(), layoutInflaterProvider.get());
  }

  public static ActivityModule_DialogLoadingFactory create(ActivityModule module,
      Provider<Context> contextProvider, Provider<LayoutInflater> layoutInflaterProvider) {
    return new ActivityModule_DialogLoadingFactory(module, contextProvider, layoutInflaterProvider);
  }

  public static AlertDialog dialogLoading(ActivityModule instance, Context context,
      LayoutInflater layoutInflater) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null dialog never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.dialogLoading(context, layoutInflater));
  }
}
