/*
 * Declares the view handles for the right-hand voice chat item, plus the static ways to get a
 * binding for it. The inflate overloads build a new view tree from R.layout.item_talk_voice_right.
 * The bind overloads wrap a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twin, so every path ends in
 * inflateInternal or the base bind. A subclass supplies the concrete views once through the
 * constructor, and each is kept in a final field for the life of the binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.widget.VoiceImageView;

public abstract class ItemTalkVoiceRightBinding extends ViewDataBinding {
    /**
     * Several parameters have the same type (five TextViews in a row). A caller that swaps two of
     * them still compiles but wires the wrong view to the field, so the argument order must match
     * the field order.
     */
    public ItemTalkVoiceRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMark
        , VoiceImageView ivVoice
        , LinearLayout llVoice
        , TextView tvContentTime
        , TextView tvRecordTime
        , TextView tvRejectionInfo
        , TextView tvSecond
        , TextView tvTime
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // shown here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMark = ivMark;
        this.ivVoice = ivVoice;
        this.llVoice = llVoice;
        this.tvContentTime = tvContentTime;
        this.tvRecordTime = tvRecordTime;
        this.tvRejectionInfo = tvRejectionInfo;
        this.tvSecond = tvSecond;
        this.tvTime = tvTime;
    }
    @NonNull
    public final ImageView ivMark;
    @NonNull
    public final VoiceImageView ivVoice;
    @NonNull
    public final LinearLayout llVoice;
    @NonNull
    public final TextView tvContentTime;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvRejectionInfo;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvTime;

    @NonNull
    public static ItemTalkVoiceRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTalkVoiceRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemTalkVoiceRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_talk_voice_right, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTalkVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller gets a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTalkVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, nothing is attached, and the caller must add
        // the returned root to a container itself.
        return (ItemTalkVoiceRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_talk_voice_right, null, false, component);
    }

    public static ItemTalkVoiceRightBinding bind(@NonNull View view) {
        // The view must come from the item_talk_voice_right layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTalkVoiceRightBinding bind(@NonNull View view, @Nullable Object component) {
        // The fixed layout ID tells the base bind which layout the given view was inflated from.
        return (ItemTalkVoiceRightBinding)bind(component, view, R.layout.item_talk_voice_right);
    }
}
