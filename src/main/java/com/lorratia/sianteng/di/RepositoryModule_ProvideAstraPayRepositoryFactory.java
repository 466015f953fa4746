/*
 * Supplies AstraPayRepository to Dagger. get resolves MainApi and TicketCityDao, then passes them
 * to RepositoryModule.provideAstraPayRepository through the static helper. The helper can also be
 * called directly by Dagger's component. This class keeps only the providers, so repeated get
 * calls each reach the module.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.dao.TicketCityDao;
import com.lorratia.sianteng.data.remote.api.MainApi;
import com.lorratia.sianteng.domain.repository.AstraPayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AstraPayRepository from MainApi and the ticket city DAO.
 */
public final class RepositoryModule_ProvideAstraPayRepositoryFactory implements Factory<AstraPayRepository> {
  private final Provider<MainApi> apiProvider;

  private final Provider<TicketCityDao> ticketCityDaoProvider;

  public RepositoryModule_ProvideAstraPayRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<TicketCityDao> ticketCityDaoProvider) {
    this.apiProvider = apiProvider;
    this.ticketCityDaoProvider = ticketCityDaoProvider;
  }

  @Override
  public AstraPayRepository get() {
    // The arguments go API first, DAO second, matching the module method.
    return provideAstraPayRepository(apiProvider.get(), ticketCityDaoProvider.get());
  }

  public static RepositoryModule_ProvideAstraPayRepositoryFactory create(
      Provider<MainApi> apiProvider, Provider<TicketCityDao> ticketCityDaoProvider) {
    return new RepositoryModule_ProvideAstraPayRepositoryFactory(apiProvider, ticketCityDaoProvider);
  }

  public static AstraPayRepository provideAstraPayRepository(MainApi api,
      TicketCityDao ticketCityDao) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAstraPayRepository(api, ticketCityDao));
  }
}
