/*
 * Connects PdfViewerActivity to Hilt on top of BaseActivity. The constructor hands the binding
 * inflater up and registers a context listener that only calls inject(). inject() gets the
 * component from componentManager(), casts it to PdfViewerActivity_GeneratedInjector and passes in
 * this activity.
 */
package com.lorratia.sianteng.presentation.common.pdf;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorratia.sianteng.presentation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * Hilt base of PdfViewerActivity.
 * The activity component is built on first use, and the activity is injected once, through its
 * generated injector, as soon as its context is available (before onCreate). ViewModels come
 * from the Hilt ViewModel factory.
 */
public abstract class Hilt_PdfViewerActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so a read outside the lock sees a fully built manager. It is set once and never
   * cleared.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PdfViewerActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    // Registered in the constructor, so the listener is already in place when ComponentActivity
    // reports its context from onCreate.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The context argument is unused; injection works on this activity.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the second test under the lock keeps two racing first calls from both
    // creating a manager.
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
      // Set before the injector runs, so an injection that throws is not retried.
      injected = true;
      ((PdfViewerActivity_GeneratedInjector) this.generatedComponent()).injectPdfViewerActivity(UnsafeCasts.<PdfViewerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
