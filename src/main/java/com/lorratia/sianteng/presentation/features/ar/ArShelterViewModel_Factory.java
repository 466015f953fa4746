/*
 * Builds ArShelterViewModel objects for Dagger. get asks the stored GpsUseCase provider for a
 * value on every call and passes it through newInstance to the constructor, so no view model is
 * cached here. create and the constructor only keep the provider.
 */
package com.lorratia.sianteng.presentation.features.ar;

import com.lorratia.sianteng.domain.usecase.GpsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArShelterViewModel_Factory implements Factory<ArShelterViewModel> {
  private final Provider<GpsUseCase> gpsUseCaseProvider;

  public ArShelterViewModel_Factory(Provider<GpsUseCase> gpsUseCaseProvider) {
    this.gpsUseCaseProvider = gpsUseCaseProvider;
  }

  @Override
  public ArShelterViewModel get() {
    return newInstance(gpsUseCaseProvider.get());
  }

  public static ArShelterViewModel_Factory create(Provider<GpsUseCase> gpsUseCaseProvider) {
    return new ArShelterViewModel_Factory(gpsUseCaseProvider);
  }

  public static ArShelterViewModel newInstance(GpsUseCase gpsUseCase) {
    return new ArShelterViewModel(gpsUseCase);
  }
}
