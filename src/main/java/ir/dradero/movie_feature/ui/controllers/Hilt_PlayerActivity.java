/*
 * Prepares PlayerActivity for Hilt injection. The constructor registers a context-available
 * listener, so inject runs during onCreate once the activity has a context. inject fetches the
 * component from componentManager, which is created on first use under double-checked locking, and
 * the injected flag stops any later callback from injecting twice. The view-model factory wraps
 * the superclass factory, which handles view models Hilt does not provide.
 */
package ir.dradero.movie_feature.ui.controllers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that Hilt generates for PlayerActivity: builds the activity component and injects the
 * activity once its context is available, and hands out Hilt's view-model factory.
 */
public abstract class Hilt_PlayerActivity extends ir.dradero.common.bases.DradeRoActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked null check see a manager set by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PlayerActivity() {
    super();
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

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated call returns at once.
      injected = true;
      ((PlayerActivity_GeneratedInjector) this.generatedComponent()).injectPlayerActivity(UnsafeCasts.<PlayerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
