/*
 * Binds the fragment_message layout to a MessageViewModel by wiring seven clickable views to seven
 * view-model methods and handing the view model's view-holder class to the list. The constructor
 * picks nine views out of the mapBindings array and requests a first full pass. setViewModel and
 * invalidateAll record a dirty bit and ask for a rebind, and executeBindings turns the bits into
 * listener and adapter updates. Each click target is a small listener class that holds the current
 * view model, with one instance per binding reused across passes. Nothing inside the view model is
 * observed, so views change only when the view model is replaced or everything is invalidated.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.ui.main.message.MessageViewModel;

import binding.BindingAdapters;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * In executeBindings, mboundView1 is wired to searchClick, mboundView2 to addClick, and
     * mboundView5, 6 and 7 to noticeClick, commentClick and likeClick.
     */
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    // variables
    private com.lannoro.pi.databinding.FragmentMessageBindingImpl.AddClickListener mViewModelAddClickAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created the first time a non-null view model is bound,
     * and is then reused with a new target on later passes.
     */
    private com.lannoro.pi.databinding.FragmentMessageBindingImpl.LikeClickListener mViewModelLikeClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.FragmentMessageBindingImpl.AiGoGoClickListener mViewModelAiGoGoAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.FragmentMessageBindingImpl.CommentClickListener mViewModelCommentClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.FragmentMessageBindingImpl.NoticeClickListener mViewModelNoticeClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.FragmentMessageBindingImpl.SearchClickListener mViewModelSearchClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.FragmentMessageBindingImpl.AiConstomerClickListener mViewModelAiConstomerAndroidViewViewOnClickListener;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index map used below: 0 root, 1 search row, 2 add image, 3 and 4 the two AI rows, 5 to 7
        // the notice, comment and like rows, 8 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: no property of the view model is watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // layAiCustomer, layAiMachine and rv were assigned by the base constructor, so their tags
        // are cleared through those fields.
        this.layAiCustomer.setTag(null);
        this.layAiMachine.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass wires every view, leaving the listeners null until a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright: it passes the 0x3 mask by itself, so a pending 0x1 adds
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any set bit until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id, the same one sent to notifyPropertyChanged; other ids
        // return false.
        if (3 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model replaced; it and 0x2 lead to the same full rewiring,
            // since every expression here depends only on the view model.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 3 changed before the rebind is
        // queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setViewModel from another thread during
        // this pass triggers its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.databinding.FragmentMessageBindingImpl.NoticeClickListener viewModelNoticeClickAndroidViewViewOnClickListener = null;
        java.lang.Class<com.lannoro.pi.ui.main.message.MessageViewHolder> viewModelViewHolder = null;
        com.lannoro.pi.databinding.FragmentMessageBindingImpl.LikeClickListener viewModelLikeClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.FragmentMessageBindingImpl.AiGoGoClickListener viewModelAiGoGoAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.FragmentMessageBindingImpl.AiConstomerClickListener viewModelAiConstomerAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.FragmentMessageBindingImpl.CommentClickListener viewModelCommentClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.ui.main.message.MessageViewModel viewModel = mViewModel;
        com.lannoro.pi.databinding.FragmentMessageBindingImpl.AddClickListener viewModelAddClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.FragmentMessageBindingImpl.SearchClickListener viewModelSearchClickAndroidViewViewOnClickListener = null;

        // Either bit leads to the same work: 0x1 after setViewModel or 0x2 after invalidateAll
        // each gives a non-zero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, every listener and the view-holder class stay null, so
                // all seven views lose their click listeners and onBindRv receives null.
                if (viewModel != null) {
                    // read viewModel.addClick(android.view.View)
                    viewModelAddClickAndroidViewViewOnClickListener = (((mViewModelAddClickAndroidViewViewOnClickListener == null) ? (mViewModelAddClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentMessageBindingImpl.AddClickListener()) : mViewModelAddClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.likeClick(android.view.View)
                    viewModelLikeClickAndroidViewViewOnClickListener = (((mViewModelLikeClickAndroidViewViewOnClickListener == null) ? (mViewModelLikeClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentMessageBindingImpl.LikeClickListener()) : mViewModelLikeClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.aiGoGo(android.view.View)
                    viewModelAiGoGoAndroidViewViewOnClickListener = (((mViewModelAiGoGoAndroidViewViewOnClickListener == null) ? (mViewModelAiGoGoAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentMessageBindingImpl.AiGoGoClickListener()) : mViewModelAiGoGoAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.commentClick(android.view.View)
                    viewModelCommentClickAndroidViewViewOnClickListener = (((mViewModelCommentClickAndroidViewViewOnClickListener == null) ? (mViewModelCommentClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentMessageBindingImpl.CommentClickListener()) : mViewModelCommentClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.noticeClick(android.view.View)
                    viewModelNoticeClickAndroidViewViewOnClickListener = (((mViewModelNoticeClickAndroidViewViewOnClickListener == null) ? (mViewModelNoticeClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentMessageBindingImpl.NoticeClickListener()) : mViewModelNoticeClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getViewHolder()
                    viewModelViewHolder = viewModel.getViewHolder();
                    // read viewModel.searchClick(android.view.View)
                    viewModelSearchClickAndroidViewViewOnClickListener = (((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentMessageBindingImpl.SearchClickListener()) : mViewModelSearchClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.aiConstomer(android.view.View)
                    viewModelAiConstomerAndroidViewViewOnClickListener = (((mViewModelAiConstomerAndroidViewViewOnClickListener == null) ? (mViewModelAiConstomerAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentMessageBindingImpl.AiConstomerClickListener()) : mViewModelAiConstomerAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The AI customer row calls aiConstomer and the AI machine row calls aiGoGo.
            this.layAiCustomer.setOnClickListener(viewModelAiConstomerAndroidViewViewOnClickListener);
            this.layAiMachine.setOnClickListener(viewModelAiGoGoAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelSearchClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelAddClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelNoticeClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelCommentClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelLikeClickAndroidViewViewOnClickListener);
            // The list is set up from the view-holder class on the same passes that rewire the
            // clicks.
            BindingAdapters.onBindRv(this.rv, viewModelViewHolder);
        }
    }
    // Listener Stub Implementations
    public static class AddClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced on each pass through setValue, so a listener already attached to a view
         * forwards to the newest view model.
         */
        public com.lannoro.pi.ui.main.message.MessageViewModel value;
        /**
         * Returns null for a null view model so the view gets no listener; otherwise returns this
         * so the result feeds setOnClickListener directly.
         */
        public AddClickListener setValue(com.lannoro.pi.ui.main.message.MessageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null view model, so an attached
            // listener always has a target here.
            value.addClick(arg0);
        }
    }
    /**
     * Same pattern as AddClickListener; each listener class below differs only in the view-model
     * method it calls.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.message.MessageViewModel value;
        public LikeClickListener setValue(com.lannoro.pi.ui.main.message.MessageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs for the row held in mboundView7.
            value.likeClick(arg0);
        }
    }
    /**
     * Attached to layAiMachine.
     */
    public static class AiGoGoClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.message.MessageViewModel value;
        public AiGoGoClickListener setValue(com.lannoro.pi.ui.main.message.MessageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.aiGoGo(arg0);
        }
    }
    /**
     * Attached to mboundView6.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.message.MessageViewModel value;
        public CommentClickListener setValue(com.lannoro.pi.ui.main.message.MessageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.commentClick(arg0);
        }
    }
    /**
     * Attached to mboundView5.
     */
    public static class NoticeClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.message.MessageViewModel value;
        public NoticeClickListener setValue(com.lannoro.pi.ui.main.message.MessageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.noticeClick(arg0);
        }
    }
    /**
     * Attached to layAiCustomer.
     */
    public static class AiConstomerClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.message.MessageViewModel value;
        public AiConstomerClickListener setValue(com.lannoro.pi.ui.main.message.MessageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.aiConstomer(arg0);
        }
    }
    /**
     * Attached to mboundView1, the search row.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.message.MessageViewModel value;
        public SearchClickListener setValue(com.lannoro.pi.ui.main.message.MessageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.searchClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
