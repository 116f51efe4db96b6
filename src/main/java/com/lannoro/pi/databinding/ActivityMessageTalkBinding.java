/*
 * Holds typed references to the thirteen views of the message talk layout and a TalkViewModel
 * slot, plus static factories that inflate the layout or bind an existing view. Factories without
 * a component argument use the default binding component and delegate to the overloads that take
 * one. Those overloads pass the layout id to the ViewDataBinding helpers and cast the result. A
 * concrete subclass must supply the views and implement setViewModel.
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

public abstract class ActivityMessageTalkBinding extends ViewDataBinding {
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
    public final LinearLayoutCompat llChat;
    @NonNull
    public final XUIRelativeLayout openFile;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * This view field is named root but is separate from the binding's root view, which is passed
     * as _root.
     */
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
    /**
     * Set by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected TalkViewModel mViewModel;
  /**
   * The views are matched by position, so a subclass must pass them in exactly this order.
   */
  public ActivityMessageTalkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecordAudioButton btnSendVoice
        , EditText contentEt
        , RadiusImageView ivAvatar
        , AppCompatImageView ivBack
        , AppCompatImageView ivChatVoice
        , LinearLayoutCompat llChat
        , XUIRelativeLayout openFile
        , SwipeRefreshLayout refreshLayout
        , LinearLayoutCompat root
        , RecyclerView rv
        , TextView tvUserName
        , LinearLayout voiceButton
        , XUIRelativeLayout xuiRlVoice
      ) {
        // _localFieldCount is the number of observed fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
    this.btnSendVoice = btnSendVoice;
    this.contentEt = contentEt;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivChatVoice = ivChatVoice;
    this.llChat = llChat;
    this.openFile = openFile;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.rv = rv;
    this.tvUserName = tvUserName;
    this.voiceButton = voiceButton;
    this.xuiRlVoice = xuiRlVoice;
  }
    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable TalkViewModel viewModel);
    @Nullable
    public TalkViewModel getViewModel() {
      return mViewModel;
    }
    @NonNull
    public static ActivityMessageTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses the default binding component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageTalkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMessageTalkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates with no parent and does not attach.
      return ViewDataBinding.<ActivityMessageTalkBinding>inflateInternal(inflater, R.layout.activity_message_talk, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMessageTalkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true, the inflated layout is added to root.
      return ViewDataBinding.<ActivityMessageTalkBinding>inflateInternal(inflater, R.layout.activity_message_talk, root, attachToRoot, component);
    }
    public static ActivityMessageTalkBinding bind(@NonNull View view) {
      // Wraps an already inflated view using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageTalkBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id picks the binding class, and the result is cast to this type.
      return (ActivityMessageTalkBinding)bind(component, view, R.layout.activity_message_talk);
    }
}
