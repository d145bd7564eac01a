/*
 * Declares the app's Dagger and Hilt component tree, with SingletonC as the root. SingletonC
 * installs ActivityRetainedC and ServiceC; ActivityRetainedC installs ActivityC and ViewModelC;
 * ActivityC installs FragmentC and ViewC; and FragmentC installs ViewWithFragmentC. A parent
 * learns of a child only through a builder module in its modules list, and it hands out the
 * child's Builder through an entry point. The injector interfaces in each implements list decide
 * which classes are injected at that level, and each scope annotation ties cached objects to that
 * component's lifetime.
 */
package ir.dradero.movieapp.di;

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
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import ir.dradero.auth_feature.ui.fragments.PhoneVerifyFragment_GeneratedInjector;
import ir.dradero.auth_feature.ui.fragments.RecoveryFragment_GeneratedInjector;
import ir.dradero.auth_feature.ui.fragments.SignInFragment_GeneratedInjector;
import ir.dradero.auth_feature.ui.fragments.SignUpFragment_GeneratedInjector;
import ir.dradero.auth_feature.ui.fragments.UpdatePhoneFragment_GeneratedInjector;
import ir.dradero.bookmark_feature.ui.fragments.BookmarkFragment_GeneratedInjector;
import ir.dradero.category_feature.ui.fragments.CategoryMoviesFragment_GeneratedInjector;
import ir.dradero.common.di.Network;
import ir.dradero.common.di.Shared;
import ir.dradero.common.viewmodels.AuthViewModel_HiltModules;
import ir.dradero.common.viewmodels.MemberShipViewModel_HiltModules;
import ir.dradero.common.viewmodels.MovieViewModel_HiltModules;
import ir.dradero.home_feature.ui.fragments.HomeFragment_GeneratedInjector;
import ir.dradero.movie_feature.di.NetworkModule;
import ir.dradero.movie_feature.ui.controllers.PlayerActivity_GeneratedInjector;
import ir.dradero.movie_feature.ui.fragments.CommentFragment_GeneratedInjector;
import ir.dradero.movie_feature.ui.fragments.MovieFragment_GeneratedInjector;
import ir.dradero.movie_feature.viewmodel.CommentViewModel_HiltModules;
import ir.dradero.movieapp.FilterActivity_GeneratedInjector;
import ir.dradero.movieapp.MainActivity_GeneratedInjector;
import ir.dradero.profile_feature.ui.fragments.ProfileFragment_GeneratedInjector;
import ir.belbetro.subscription_feature.ui.controllers.PaymentActivity_GeneratedInjector;

import javax.inject.Singleton;

public final class HiltApplication_HiltComponents {
  /**
   * Private so that the holder class cannot be created; only its nested modules and components are
   * used.
   */
  private HiltApplication_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents makes it a child of whichever component includes
   * this module, here FragmentC; every builder module below follows the same pattern.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, so ViewC is built per activity and cannot see fragment-scoped bindings,
   * unlike ViewWithFragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC rather than ActivityC, so view models are built from the
   * retained component and outlive activity recreation.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by SingletonC; the retained component is requested through the root's
   * ActivityRetainedComponentBuilderEntryPoint.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installs ServiceC under the root, which exposes its builder through
   * ServiceComponentBuilderEntryPoint.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector interface here adds an inject method for one fragment from the auth,
   * bookmark, category, home, movie or profile packages. A fragment is injected from this
   * component only if its injector is listed. FragmentEntryPoint gives fragments their default
   * view model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, PhoneVerifyFragment_GeneratedInjector, RecoveryFragment_GeneratedInjector, SignInFragment_GeneratedInjector, SignUpFragment_GeneratedInjector, UpdatePhoneFragment_GeneratedInjector, BookmarkFragment_GeneratedInjector, CategoryMoviesFragment_GeneratedInjector, HomeFragment_GeneratedInjector, CommentFragment_GeneratedInjector, MovieFragment_GeneratedInjector, ProfileFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the bindings from the BindsModule of AuthViewModel, CommentViewModel,
   * MemberShipViewModel and MovieViewModel. The matching KeyModule classes sit in
   * ActivityRetainedC, so adding a view model means adding an entry to both lists.
   * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read these bindings.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          CommentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MemberShipViewModel_HiltModules.BindsModule.class,
          MovieViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, PlayerActivity_GeneratedInjector, FilterActivity_GeneratedInjector, MainActivity_GeneratedInjector, PaymentActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the root and the activities. It carries the view model KeyModule classes and the
   * lifecycle module, and exposes ActivityComponentBuilderEntryPoint so that each activity gets
   * its ActivityC from here.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          CommentViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MemberShipViewModel_HiltModules.KeyModule.class,
          MovieViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Declares no modules and no injectors, so no service is field-injected here;
   * ServiceComponentManager can still build it on request.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          Network.class,
          NetworkModule.class,
          Shared.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, HiltApplication_GeneratedInjector {
  }
}
