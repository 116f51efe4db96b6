/*
 * Concrete activity_music binding: it finds the views, records in a dirty-flag word what changed,
 * and on each rebind connects MusicViewModel to two click targets and to the list. The constructor
 * maps the view tree into a 13-slot array, passes the exposed views to the parent, clears their
 * tags and calls invalidateAll. setViewModel and invalidateAll set a flag bit and request a
 * rebind. executeBindings later takes and clears the flags under the lock and applies the current
 * view model. Two listener classes forward clicks to the view model held in their value field;
 * each is created lazily and then reused.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.music.MusicViewHolder;
import com.lannoro.pi.ui.music.MusicViewModel;

import app.scope.RecyclerBindings;

public class ActivityMusicBindingImpl extends ActivityMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID go into array slots 4 to 12; slots 0 to 3 hold the tagged views that
        // the constructor casts and then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_song_artist, 5);
        sViewsWithIds.put(R.id.tv_song_name, 6);
        sViewsWithIds.put(R.id.aimg_songimg, 7);
        sViewsWithIds.put(R.id.aimg_pre, 8);
        sViewsWithIds.put(R.id.aimg_play, 9);
        sViewsWithIds.put(R.id.aimg_next, 10);
        sViewsWithIds.put(R.id.aimg_play_type, 11);
        sViewsWithIds.put(R.id.tv_music_sum, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    private AllClickListener mViewModelAllClickAndroidViewViewOnClickListener;
    private SearchClickListener mViewModelSearchClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the highest index used, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings located these views by their tags, and the tags are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.rv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own forces a full rebind, because executeBindings tests the mask
                // 0x3, so either this bit or setViewModel's 0x1 is enough.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setViewModel((com.lannoro.pi.ui.music.MusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.music.MusicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit: flags of 0x2 become 0x3, and that still means
            // one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent got a count of 0), so field changes never
        // mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A setViewModel that arrives while the
        // rest of this method runs sets a fresh bit and causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.music.MusicViewModel viewModel = mViewModel;
        AllClickListener viewModelAllClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSearchClickAndroidViewViewOnClickListener = null;
        Class<MusicViewHolder> viewModelGetViewHolder = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three values stay null. That removes both click
                // listeners and passes null to bindViewHolder.
                if (viewModel != null) {
                    // read viewModel.allClick
                    viewModelAllClickAndroidViewViewOnClickListener = (((mViewModelAllClickAndroidViewViewOnClickListener == null) ? (mViewModelAllClickAndroidViewViewOnClickListener = new AllClickListener()) : mViewModelAllClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getViewHolder()
                    viewModelGetViewHolder = viewModel.getViewHolder();
                    // read viewModel.searchClick
                    viewModelSearchClickAndroidViewViewOnClickListener = (((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new SearchClickListener()) : mViewModelSearchClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same 0x3 mask as the block above, so the views are updated exactly when the
        // values were re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelSearchClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelAllClickAndroidViewViewOnClickListener);
            RecyclerBindings.bindViewHolder(this.rv, viewModelGetViewHolder);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings calls setValue only with a non-null view model, so onClick calls through
         * this field without its own null check.
         */
        public MusicViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchClick(arg0); 
        }
        public SearchClickListener setValue(MusicViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
    }
    public static class AllClickListener implements android.view.View.OnClickListener{
        public MusicViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.allClick(arg0); 
        }
        public AllClickListener setValue(MusicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
