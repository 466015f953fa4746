/*
 * Builds FeedbackAdapter objects from a Context provider: get() fetches a Context and hands it to
 * the static newInstance, which calls the adapter's constructor, and create() only wraps the
 * provider.
 */
package com.lorratia.sianteng.presentation.features.feedback.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackAdapter_Factory implements Factory<FeedbackAdapter> {
  private final Provider<Context> contextProvider;

  public FeedbackAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackAdapter get() {
    // Nothing is cached here, so every call returns a new adapter.
    return newInstance(contextProvider.get());
  }

  public static FeedbackAdapter_Factory create(Provider<Context> contextProvider) {
    return new FeedbackAdapter_Factory(contextProvider);
  }

  public static FeedbackAdapter newInstance(Context context) {
    return new FeedbackAdapter(context);
  }
}
