/*
 * Supplies an OkHttpClient.Builder to Dagger. get takes an HttpLoggingInterceptor from its
 * provider and passes it to NetworkModule.provideOkHttpClient through the static helper, which
 * Dagger's component can also call directly. Nothing is cached here, so each get asks the module
 * again.
 */
package com.lorratia.sianteng.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient.Builder that the four API factories share.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  /**
   * This provider is fixed at construction and read once per get.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClient(httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // If the module returns null, this throws NullPointerException here, before the value can
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor));
  }
}
