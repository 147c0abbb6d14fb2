/*
 * Defines the dependency-injection component tree for the app. At the root is a singleton
 * application component. Below it sits an activity-retained subcomponent that holds the view-model
 * modules. Under that come activity, fragment, view, view-with-fragment and service subcomponents.
 * Each builder module registers one subcomponent and binds its Builder to the matching Hilt
 * builder type, so the parent can create that child on demand. Bindings flow downward: an activity
 * component sees retained and application bindings, and a fragment component sees the activity's
 * bindings as well.
 */
package com.ixvalia.guagua;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.common.core.module.NetworkModule;
import com.ixvalia.guagua.common.config.AppModule;
import com.ixvalia.guagua.common.ui.activity.WebActivity_GeneratedInjector;
import com.ixvalia.guagua.main.SplashActivity_GeneratedInjector;
import com.ixvalia.guagua.main.model.MainViewModel_HiltModule;
import com.ixvalia.guagua.main.ui.activity.LoginActivity_GeneratedInjector;
import com.ixvalia.guagua.main.ui.activity.MainActivity_GeneratedInjector;
import com.ixvalia.guagua.mine.activity.AddAddressActivity_GeneratedInjector;
import com.ixvalia.guagua.mine.activity.AddressActivity_GeneratedInjector;
import com.ixvalia.guagua.mine.activity.HaveActivity_GeneratedInjector;
import com.ixvalia.guagua.mine.activity.MessageActivity_GeneratedInjector;
import com.ixvalia.guagua.mine.activity.ModifyNicknameActivity_GeneratedInjector;
import com.ixvalia.guagua.mine.activity.SetUpActivity_GeneratedInjector;
import com.ixvalia.guagua.mine.fragment.HaveFragment_GeneratedInjector;
import com.ixvalia.guagua.mine.fragment.MineFragment_GeneratedInjector;
import com.ixvalia.guagua.mine.fragment.ObtainedFragment_GeneratedInjector;
import com.ixvalia.guagua.mine.model.MineViewModel_HiltModule;
import com.ixvalia.guagua.task.activity.TaskActivity_GeneratedInjector;
import com.ixvalia.guagua.task.fragment.TaskFragment_GeneratedInjector;
import com.ixvalia.guagua.task.model.TaskViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; only its nested types are
   * used.
   */
  private App_HiltComponents() {
  }

  /**
   * This module is installed in ApplicationC, which makes ActivityRetainedC a child of the
   * application component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the subcomponent's own Builder under Hilt's ActivityRetainedComponentBuilder type,
     * so Hilt's managers can request a builder without knowing the concrete class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * This module is installed in ActivityRetainedC, so ActivityC is created under the retained
   * component and inherits the view-model bindings installed there.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * This module is installed in ActivityC, so each fragment component is a child of its activity's
   * component and can use that component's bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * This module is installed in ActivityC, so plain view components hang directly off the activity
   * rather than off a fragment.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * This module is installed in FragmentC, so views created inside a fragment get a component that
   * can see fragment bindings too.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * This module is installed in ApplicationC, so services get a component directly under the
   * application, with no activity in between.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * This is the root component. AppModule and NetworkModule supply app-wide bindings, and
   * ApplicationContextModule provides the application context. The two builder modules add the
   * retained and service subcomponents. Its entry-point interfaces let Hilt's managers fetch those
   * builders.
   */
  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements App_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Lives across configuration changes of an activity. Because the main, mine and task view-model
   * modules are installed here, their bindings are visible to every activity, fragment and view
   * component below.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          MainViewModel_HiltModule.class,
          MineViewModel_HiltModule.class,
          TaskViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Its builder is reached through the lifecycle builder entry point that ApplicationC
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements the injector interface of each listed activity, so each of those activities is
   * field-injected from this component. The default view-model factory modules give these
   * activities a factory backed by the bindings in the retained component.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SplashActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      AddAddressActivity_GeneratedInjector,
      AddressActivity_GeneratedInjector,
      HaveActivity_GeneratedInjector,
      MessageActivity_GeneratedInjector,
      ModifyNicknameActivity_GeneratedInjector,
      SetUpActivity_GeneratedInjector,
      TaskActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Its builder is reached through the ActivityComponentBuilderEntryPoint that ActivityRetainedC
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects the four listed fragments and supplies a fragment-level view-model factory. Its
   * builder module lets fragments create view-with-fragment components.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements HaveFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      ObtainedFragment_GeneratedInjector,
      TaskFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Its builder is reached through the FragmentComponentBuilderEntryPoint that ActivityC
    // implements.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules or injectors of its own, so views built under an activity get only inherited
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Its builder is reached through the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Works like ViewC but is parented by FragmentC, so its views can also use fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Its builder is reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Has no injectors or modules, so a service gets only application-scope bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Its builder is reached through the ServiceComponentBuilderEntryPoint that ApplicationC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
