/*
 * Builds DirectionViewModel instances for Dagger. get() draws a PtisUseCase and an
 * AddressPlaceUseCase from their providers and passes them, in that order, to the constructor
 * through newInstance. create() only wraps the two providers. newInstance lets a caller that
 * already holds both use cases build the view model without any provider.
 */
package com.lorratia.sianteng.presentation.features.direction;

import com.lorratia.sianteng.domain.usecase.AddressPlaceUseCase;
import com.lorratia.sianteng.domain.usecase.PtisUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionViewModel_Factory implements Factory<DirectionViewModel> {
  private final Provider<PtisUseCase> ptisUseCaseProvider;

  private final Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider;

  public DirectionViewModel_Factory(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    this.ptisUseCaseProvider = ptisUseCaseProvider;
    this.addressPlaceUseCaseProvider = addressPlaceUseCaseProvider;
  }

  @Override
  public DirectionViewModel get() {
    // Each call builds a new view model and queries both providers again. Nothing is cached here;
    // reuse comes from the view-model store that holds the result.
    return newInstance(ptisUseCaseProvider.get(), addressPlaceUseCaseProvider.get());
  }

  public static DirectionViewModel_Factory create(Provider<PtisUseCase> ptisUseCaseProvider,
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider) {
    return new DirectionViewModel_Factory(ptisUseCaseProvider, addressPlaceUseCaseProvider);
  }

  public static DirectionViewModel newInstance(PtisUseCase ptisUseCase,
      AddressPlaceUseCase addressPlaceUseCase) {
    return new DirectionViewModel(ptisUseCase, addressPlaceUseCase);
  }
}
