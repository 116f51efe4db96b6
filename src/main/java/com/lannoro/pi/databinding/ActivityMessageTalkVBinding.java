/*
 * Declares the typed handle for the activity_message_talk_v layout. It holds one public final
 * field per view, a bindable TalkViewModel slot, and static inflate and bind factories. All the
 * factories end in ViewDataBinding.inflateInternal or bind with that layout id. The concrete
 * subclass supplies the views through the constructor and implements setViewModel, which starts
 * observation of the model; getViewModel only reads the protected field the subclass writes.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.talk.TalkViewModel;
import com.lannoro.pi.widget.RecordAudioButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

public abstract class ActivityMessageTalkVBinding extends ViewDataBinding {
  @NonNull
  public final RecordAudioButton btnSendVoice;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChatVoice;

  @NonNull
  public final XUIRelativeLayout layJuBao;

  @NonNull
  public final XUIRelativeLayout layLocationRootView;

  @NonNull
  public final LinearLayoutCompat llChat;

  @NonNull
  public final XUIRelativeLayout openFile;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout voiceButton;

  @NonNull
  public final XUIRelativeLayout xuiRlVoice;

  @Bindable
  protected TalkViewModel mViewModel;

  public ActivityMessageTalkVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecordAudioButton btnSendVoice, EditText contentEt, RadiusImageView ivAvatar,
      AppCompatImageView ivBack, AppCompatImageView ivChatVoice, XUIRelativeLayout layJuBao,
      XUIRelativeLayout layLocationRootView, LinearLayoutCompat llChat, XUIRelativeLayout openFile,
      SwipeRefreshLayout refreshLayout, LinearLayoutCompat root, RecyclerView rv, TextView tvUserName,
      LinearLayout voiceButton, XUIRelativeLayout xuiRlVoice) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
    // slot for each flow it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendVoice = btnSendVoice;
    this.contentEt = contentEt;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivChatVoice = ivChatVoice;
    this.layJuBao = layJuBao;
    this.layLocationRootView = layLocationRootView;
    this.llChat = llChat;
    this.openFile = openFile;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.rv = rv;
    this.tvUserName = tvUserName;
    this.voiceButton = voiceButton;
    this.xuiRlVoice = xuiRlVoice;
  }

  @Nullable
  public TalkViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable TalkViewModel viewModel);

  @NonNull
  public static ActivityMessageTalkVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in the default DataBindingComponent and forward to
    // the deprecated overloads, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageTalkVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageTalkVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_message_talk_v through the data binding machinery and returns the
    // binding created for it; with attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<ActivityMessageTalkVBinding>inflateInternal(inflater, R.layout.activity_message_talk_v, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageTalkVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the inflated tree is not added to any view group.
    return ViewDataBinding.<ActivityMessageTalkVBinding>inflateInternal(inflater, R.layout.activity_message_talk_v, null, false, component);
  }

  public static ActivityMessageTalkVBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from activity_message_talk_v instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageTalkVBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding for the layout id passed here,
    // R.layout.activity_message_talk_v.
    return (ActivityMessageTalkVBinding)bind(component, view, R.layout.activity_message_talk_v);
  }
}
