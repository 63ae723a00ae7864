/*
 * Fills ChatActivity1's view fields by finding each id in a source view, and sets all of them back
 * to null on unbind.
 */
package com.velnevik.stroetest.ui.jpush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.velnevik.stroetest.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class ChatActivity1_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind.
   */
  private ChatActivity1 target;

  @UiThread
  public ChatActivity1_ViewBinding(ChatActivity1 target) {
    // With no source given, views are found in the activity's decor view, which holds the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity1_ViewBinding(ChatActivity1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EmojiconEditText.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
    target.tvSendRecord = Utils.findRequiredViewAsType(source, R.id.tv_send_record, "field 'tvSendRecord'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    target.rlMoreSend = Utils.findRequiredViewAsType(source, R.id.rl_more_send, "field 'rlMoreSend'", RelativeLayout.class);
    target.rlSendInfo = Utils.findRequiredViewAsType(source, R.id.rl_send_info, "field 'rlSendInfo'", RelativeLayout.class);
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchPanelLinearLayout.class);
    // Fetched as a plain View, so no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", KPSwitchRootLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity1 target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity keeps no views after unbind.
    target.ivBack = null;
    target.tvChatName = null;
    target.rlTitle = null;
    target.rvMessageList = null;
    target.ivRecord = null;
    target.etInput = null;
    target.ivFace = null;
    target.rlText = null;
    target.tvSendRecord = null;
    target.ivMore = null;
    target.tvSendMsg = null;
    target.rlMoreSend = null;
    target.rlSendInfo = null;
    target.panelRoot = null;
    target.line = null;
    target.rootView = null;
  }
}
