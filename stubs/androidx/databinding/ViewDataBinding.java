// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (no registry serves the runtime).
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Base of every generated binding: holds the root, finds the layout's views (mapBindings), watches the
 * LiveData and Observable fields the binding reads, and runs executeBindings on the main looper when
 * they change.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    final DataBindingComponent mBindingComponent;
    /** One slot per local field id: the listener on the LiveData or Observable read into that field. */
    private final FieldListener[] mLocalFieldObservers;
    /**
     * Rebinds are posted as a Runnable through a Handler on the main looper; the library posts a
     * Choreographer frame callback instead on API 16 and later.
     */
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // The runtime rebinds only a root in a window: none once the owner is gone (a removed fragment's view has left it).
            if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
                // A rebind skipped here is dropped until the next requestRebind; the library,
                // finding the root out of a window, instead reruns it when the root is attached
                // again.
                return;
            }
            executePendingBindings();
        }
    };
    /** The binding that included this one; rebinds go through it. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** Set while a LiveData is being observed, so the value it delivers at once does not rebind. */
    private boolean mInLiveDataRegisterObserver;

    /** Calls nothing overridable: the subclass's fields are not initialised yet. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed only while an owner is set; changing the owner moves every observer. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        // The stub registers nothing on the owner itself; the library also observes the owner's
        // lifecycle and runs the pending bindings when it reaches STARTED.
        mLifecycleOwner = lifecycleOwner;
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    protected void setRootTag(View view) {
        view.setTag(gold.everest.android.R.id.dataBinding, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Posts one rebind to the main looper; an included binding asks the binding that holds it. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // No lifecycle check here: the library returns without posting while the owner is below
        // STARTED, whereas this stub posts regardless.
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Applies the pending changes now; an included binding runs the whole outer binding. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No OnRebindCallback is consulted or told; in the library such callbacks can halt a
        // rebind before executeBindings runs.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** The outer binding runs an included binding's pending changes as part of its own pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, false);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, true);
    }

    /** Returns true when the slot now watches a different object than before. */
    private boolean updateRegistration(int localFieldId, Object observable, boolean isObservable) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            if (listener == null) {
                return false;
            }
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        if (listener != null) {
            if (listener.mTarget == observable) {
                return false;
            }
            listener.unregister();
        }
        listener = isObservable
                ? new PropertyListener(this, localFieldId, (Observable) observable)
                : new LiveDataListener(this, localFieldId, (LiveData<?>) observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.register(mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Watches one field's object and reports its changes to the binding while the binding is alive. */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> mBinding;
        final int mLocalFieldId;
        final Object mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        abstract void register(LifecycleOwner owner);

        abstract void unregister();

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        void changed(int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
            } else {
                binding.handleFieldChange(mLocalFieldId, mTarget, fieldId);
            }
        }
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId, target);
        }

        @Override
        void register(LifecycleOwner owner) {
            ((Observable) mTarget).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void unregister() {
            ((Observable) mTarget).removeOnPropertyChangedCallback(mCallback);
        }
    }

    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        /**
         * Held strongly here; the library keeps the owner through a WeakReference.
         */
        private LifecycleOwner mOwner;

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            super(binding, localFieldId, target);
        }

        @SuppressWarnings("unchecked")
        private LiveData<Object> liveData() {
            return (LiveData<Object>) mTarget;
        }

        @Override
        void register(LifecycleOwner owner) {
            mOwner = owner;
            if (owner != null) {
                liveData().observe(owner, this);
            }
        }

        @Override
        void unregister() {
            liveData().removeObserver(this);
            mOwner = null;
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            if (mOwner != null) {
                liveData().removeObserver(this);
            }
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                mOwner = null;
                return;
            }
            binding.mInLiveDataRegisterObserver = true;
            try {
                register(owner);
            } finally {
                binding.mInLiveDataRegisterObserver = false;
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(0);
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Finds the layout's views: the root by its "layout/<name>_0" tag, the others by their "binding_N"
     * tag or, untagged, by their id in viewsWithIds; an included layout's root is bound to its own
     * binding, whose views this walk does not enter.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int includeParent = -1;
        boolean tagged = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = tagIndex(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0) {
                tagged = true;
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                includeParent = includes == null ? -1 : index;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = tagIndex(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                tagged = true;
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                includeParent = includes == null ? -1 : index;
            }
        }
        if (!tagged) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (includeParent >= 0 && includes.layouts[includeParent] != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String includeName = childTag.substring(slash + 1, childTag.length() - 2);
                    String[] layouts = includes.layouts[includeParent];
                    for (int k = minInclude; k < layouts.length; k++) {
                        if (layouts[k].equals(includeName)) {
                            int index = includes.indexes[includeParent][k];
                            // Only this single child is bound; for an included layout whose root
                            // is a merge, the library gathers the following children with the same
                            // tag and binds them together as one array.
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                                    includes.layoutIds[includeParent][k]);
                            minInclude = k + 1;
                            isInclude = true;
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The decimal number at tag[start..], or -1 when there is none. */
    private static int tagIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor and Context.getDrawable are called on every API level; the library
        // falls back to the view's Resources below API 23 and API 21 respectively.
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /** Per parent slot: the included layouts' names, the slots their bindings go to, their layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
