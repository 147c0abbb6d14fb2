/*
 * Declares the injection entry point the application component implements for App.
 */
package com.ixvalia.guagua;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
