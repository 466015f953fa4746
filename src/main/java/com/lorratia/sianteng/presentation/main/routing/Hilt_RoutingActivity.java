/*
 * Sets up dependency injection for RoutingActivity. Unlike the BaseActivity-based activities, it
 * extends AppCompatActivity directly and its constructor takes no binding inflate function. The
 * constructor registers a context listener that calls inject. Inject gets the component from a
 * lazily created ActivityComponentManager and casts it to the RoutingActivity injector.
 */
package com.lorratia.sianteng.presentation.main.routing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RoutingActivity.
 * The activity component is built on first use, and the activity is injected once, through its
 * generated injector, as soon as its context is available (before onCreate). ViewModels come
 * from the Hilt ViewModel factory.
 */
public abstract class Hilt_RoutingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on demand by componentManager. It is volatile so that a non-null value is seen fully
   * initialised.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject effective once only, however many times it is called.
   */
  private boolean injected = false;

  Hilt_RoutingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    // componentManager calls this at most once per instance; subclasses can override it.
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check keeps the common path lock-free, and the inner check under the lock avoids
    // building a second manager during a race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RoutingActivity_GeneratedInjector) this.generatedComponent()).injectRoutingActivity(UnsafeCasts.<RoutingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles Hilt ViewModels, and the passed-in superclass factory handles the
    // rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
