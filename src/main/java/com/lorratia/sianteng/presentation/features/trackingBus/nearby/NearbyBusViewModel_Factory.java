/*
 * Builds a NearbyBusViewModel from two use-case providers. get draws one PtisUseCase and one
 * AddressPlaceUseCase and passes them to newInstance, which calls the view model's constructor.
 * create only stores the providers, so no use case is resolved until get runs.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby;

import com.lorratia.sianteng.domain.usecase.AddressPlaceUseCase;
import com.lorratia.sianteng.domain.usecase.PtisUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyBusViewModel_Factory implements Factory<NearbyBusViewModel> {
  private final Provider<PtisUseCase> ptisUseCaseProvider;

  private final Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider;

  public NearbyBusViewModel_Factory(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    this.ptisUseCaseProvider = ptisUseCaseProvider;
    this.addressPlaceUseCaseProvider = addressPlaceUseCaseProvider;
  }

  @Override
  public NearbyBusViewModel get() {
    // Every get constructs a new view model and asks both providers again, so unscoped use cases
    // are also new each time.
    return newInstance(ptisUseCaseProvider.get(), addressPlaceUseCaseProvider.get());
  }

  public static NearbyBusViewModel_Factory create(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    return new NearbyBusViewModel_Factory(ptisUseCaseProvider, addressPlaceUseCaseProvider);
  }

  public static NearbyBusViewModel newInstance(PtisUseCase ptisUseCase,
      AddressPlaceUseCase addressPlaceUseCase) {
    return new NearbyBusViewModel(ptisUseCase, addressPlaceUseCase);
  }
}
