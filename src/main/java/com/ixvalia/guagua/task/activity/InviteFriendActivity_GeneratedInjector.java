package com.ixvalia.guagua.task.activity;

/**
 * Declares the member-injection method for InviteFriendActivity; an implementation fills its
 * fields.
 */
public interface InviteFriendActivity_GeneratedInjector {
  void injectInviteFriendActivity(InviteFriendActivity inviteFriendActivity);
}
