/*
 * Declares the Dagger/Hilt component tree that builds this app's object graph. SingletonC is the
 * root. Each nested module names one child subcomponent and binds that child's Builder to Hilt's
 * generic builder type, so the tree runs SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. Hilt's component managers reach each child builder through an entry-point
 * interface on its parent, so a child can only be built after its parent exists. The injector
 * interfaces a component implements decide which activities, fragments and dialogs it can inject.
 */
package com.lorratia.sianteng;

import com.lorratia.sianteng.di.ActivityModule;
import com.lorratia.sianteng.di.DatabaseModule;
import com.lorratia.sianteng.di.NetworkModule;
import com.lorratia.sianteng.di.PreferenceModule;
import com.lorratia.sianteng.di.RepositoryModule;
import com.lorratia.sianteng.presentation.common.logout.LogoutDialog_GeneratedInjector;
import com.lorratia.sianteng.presentation.common.logout.LogoutViewModel_HiltModules;
import com.lorratia.sianteng.presentation.common.pdf.PdfViewerActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.ar.ArShelterActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.ar.ArShelterViewModel_HiltModules;
import com.lorratia.sianteng.presentation.features.direction.DirectionActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.direction.DirectionViewModel_HiltModules;
import com.lorratia.sianteng.presentation.features.direction.detail.DirectionDetailActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.direction.list.DirectionListActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.direction.mapAddress.MapAddressDialog_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.eTicket.TicketActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.eTicket.TicketPreviewActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel_HiltModules;
import com.lorratia.sianteng.presentation.features.eTicket.city.SearchTicketCityDialog_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel_HiltModules;
import com.lorratia.sianteng.presentation.features.feedback.detail.FeedbackDetailActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackAddFragment_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackListFragment_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel_HiltModules;
import com.lorratia.sianteng.presentation.features.trackingBus.all.AllBusActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoMapActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusLocationActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusViewModel_HiltModules;
import com.lorratia.sianteng.presentation.login.LoginActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.login.LoginViewModel_HiltModules;
import com.lorratia.sianteng.presentation.main.MainActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.main.MainViewModel_HiltModules;
import com.lorratia.sianteng.presentation.main.routing.RoutingActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.nav.home.HomeFragment_GeneratedInjector;
import com.lorratia.sianteng.presentation.nav.home.HomeViewModel_HiltModules;
import com.lorratia.sianteng.presentation.nav.home.component.menu.AllMenuDialog_GeneratedInjector;
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketFragment_GeneratedInjector;
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketViewModel_HiltModules;
import com.lorratia.sianteng.presentation.nav.myTicket.detail.MyTicketDetailActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.nav.myTicket.history.TransactionHistoryActivity_GeneratedInjector;
import com.lorratia.sianteng.presentation.nav.profile.ProfileFragment_GeneratedInjector;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayDialog_GeneratedInjector;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel_HiltModules;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayWcoActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules; the private constructor keeps
 * it from being instantiated.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  /**
   * Naming ServiceC in subcomponents makes it a child of whatever component installs this module,
   * which here is SingletonC, so services can use every singleton binding.
   */
  @Module(
      subcomponents = com.lorratia.sianteng.MyApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's Builder under Hilt's ServiceComponentBuilder type.
     * ServiceComponentManager asks for that type through the entry point that SingletonC
     * implements, and without this binding the request would have no provider.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This module is installed in SingletonC, which makes ActivityRetainedC its child. Retained
   * objects can therefore use singleton bindings such as those from the network, database and
   * repository modules.
   */
  @Module(
      subcomponents = com.lorratia.sianteng.MyApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * The retained component manager reaches this builder through the
     * ActivityRetainedComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * This module is installed in ActivityRetainedC rather than the root, so an ActivityC can only
   * be built from a retained component and sees both retained and singleton bindings.
   */
  @Module(
      subcomponents = com.lorratia.sianteng.MyApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager reaches this builder through the ActivityComponentBuilderEntryPoint
     * on ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * This module is also installed in ActivityRetainedC, which makes ViewModelC a sibling of
   * ActivityC. ViewModels see retained and singleton bindings, but nothing from the activity-level
   * modules.
   */
  @Module(
      subcomponents = com.lorratia.sianteng.MyApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * The Hilt ViewModel factory uses this builder to create a ViewModelC whenever it has to build
     * a Hilt ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * This module is installed in ActivityC, so views built through ViewC get activity bindings but
   * none from fragments.
   */
  @Module(
      subcomponents = com.lorratia.sianteng.MyApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through the ViewComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * This module is installed in ActivityC, so each fragment's component is a child of its host
   * activity's component and inherits that component's bindings.
   */
  @Module(
      subcomponents = com.lorratia.sianteng.MyApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reaches this builder through the FragmentComponentBuilderEntryPoint
     * on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * This module is installed only in FragmentC, so a view-with-fragment component needs an
   * existing fragment component and can see fragment bindings.
   */
  @Module(
      subcomponents = com.lorratia.sianteng.MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC implements ViewWithFragmentComponentBuilderEntryPoint, which is how
     * ViewComponentManager finds this builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * The root component, built once per application. The app's own database, network, preference
   * and repository modules are listed here, which makes their bindings visible to every descendant
   * component. ApplicationContextModule supplies the application Context. Implementing
   * MyApplication_GeneratedInjector lets this component inject the application object itself.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          PreferenceModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * ServiceC lists no modules of its own, so a service can receive only what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ArShelterViewModel_HiltModules.KeyModule.class,
          AstraPayViewModel_HiltModules.KeyModule.class,
          DirectionViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MyTicketViewModel_HiltModules.KeyModule.class,
          NearbyBusViewModel_HiltModules.KeyModule.class,
          TicketViewModel_HiltModules.KeyModule.class,
          TrackingBusViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * An activity can be injected only if its injector interface appears in this list.
   * ActivityModule is the app's own activity-level module. The DefaultViewModelFactories and
   * creator entry points let each activity obtain Hilt's ViewModel factory.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements PdfViewerActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector, ArShelterActivity_GeneratedInjector,
      DirectionActivity_GeneratedInjector, DirectionDetailActivity_GeneratedInjector,
      DirectionListActivity_GeneratedInjector, TicketActivity_GeneratedInjector,
      TicketPreviewActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector,
      FeedbackDetailActivity_GeneratedInjector, AllBusActivity_GeneratedInjector,
      RouteInfoActivity_GeneratedInjector, RouteInfoMapActivity_GeneratedInjector,
      NearbyBusByStopActivity_GeneratedInjector, NearbyBusLocationActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      RoutingActivity_GeneratedInjector, MyTicketDetailActivity_GeneratedInjector,
      TransactionHistoryActivity_GeneratedInjector, AstraPayWcoActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule here binds its ViewModel into a class-keyed map that HiltViewModelFactory
   * reads through ViewModelFactoriesEntryPoint. The twelve BindsModules match the twelve
   * KeyModules in ActivityRetainedC one for one, and a new ViewModel needs an entry in both lists.
   */
  @Subcomponent(
      modules = {
          ArShelterViewModel_HiltModules.BindsModule.class,
          AstraPayViewModel_HiltModules.BindsModule.class,
          DirectionViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyTicketViewModel_HiltModules.BindsModule.class,
          NearbyBusViewModel_HiltModules.BindsModule.class,
          TicketViewModel_HiltModules.BindsModule.class,
          TrackingBusViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ViewC lists no modules, so views inside an activity see only activity-level bindings and
   * above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The fragments and dialogs that can be injected are those whose injector interfaces appear
   * here; they inherit bindings from their activity's ActivityC. FragmentEntryPoint gives each
   * fragment Hilt's ViewModel factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements LogoutDialog_GeneratedInjector,
      MapAddressDialog_GeneratedInjector, SearchTicketCityDialog_GeneratedInjector,
      FeedbackAddFragment_GeneratedInjector, FeedbackListFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, AllMenuDialog_GeneratedInjector,
      MyTicketFragment_GeneratedInjector, ProfileFragment_GeneratedInjector,
      AstraPayDialog_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC is the leaf of the tree; it adds no modules and installs no child.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
