/*
 * Declares one method, injectTaskActivity, which takes a TaskActivity instance.
 */
package com.ixvalia.guagua.task.activity;

public interface TaskActivity_GeneratedInjector {
  void injectTaskActivity(TaskActivity taskActivity);
}
