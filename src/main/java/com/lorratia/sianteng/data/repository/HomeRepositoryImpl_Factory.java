/*
 * Builds a HomeRepositoryImpl from a MainApi and three DAOs for social media, banner images and
 * running text, each taken from its own Provider. create stores the providers, and each get() asks
 * all four of them and passes the results to newInstance, which calls the constructor. Repeated
 * calls to get() reach every provider again, so sharing between instances depends on their
 * scoping.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.db.dao.BannerImageDao;
import com.lorratia.sianteng.data.db.dao.RunningTextDao;
import com.lorratia.sianteng.data.db.dao.SocialMediaDao;
import com.lorratia.sianteng.data.remote.api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<MainApi> apiProvider;

  private final Provider<SocialMediaDao> socialMediaDaoProvider;

  private final Provider<BannerImageDao> bannerImageDaoProvider;

  private final Provider<RunningTextDao> runningTextDaoProvider;

  public HomeRepositoryImpl_Factory(Provider<MainApi> apiProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<BannerImageDao> bannerImageDaoProvider,
      Provider<RunningTextDao> runningTextDaoProvider) {
    this.apiProvider = apiProvider;
    this.socialMediaDaoProvider = socialMediaDaoProvider;
    this.bannerImageDaoProvider = bannerImageDaoProvider;
    this.runningTextDaoProvider = runningTextDaoProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The argument order must match the constructor: the API, then the social media, banner image
    // and running text DAOs.
    return newInstance(apiProvider.get(), socialMediaDaoProvider.get(), bannerImageDaoProvider.get(), runningTextDaoProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<MainApi> apiProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<BannerImageDao> bannerImageDaoProvider,
      Provider<RunningTextDao> runningTextDaoProvider) {
    return new HomeRepositoryImpl_Factory(apiProvider, socialMediaDaoProvider, bannerImageDaoProvider, runningTextDaoProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the repository without going
   * through the providers.
   */
  public static HomeRepositoryImpl newInstance(MainApi api, SocialMediaDao socialMediaDao,
      BannerImageDao bannerImageDao, RunningTextDao runningTextDao) {
    return new HomeRepositoryImpl(api, socialMediaDao, bannerImageDao, runningTextDao);
  }
}
