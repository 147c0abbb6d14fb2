/*
 * Hilt entry point installed in ActivityComponent; its single method injects
 * ModifyNicknameActivity's dependencies, and OriginatingElement ties it to that activity.
 */
package com.ixvalia.guagua.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModifyNicknameActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModifyNicknameActivity_GeneratedInjector {
  void injectModifyNicknameActivity(ModifyNicknameActivity modifyNicknameActivity);
}
