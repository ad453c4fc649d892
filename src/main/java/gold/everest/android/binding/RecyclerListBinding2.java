/*
 * Abstract data-binding base for a titled list layout. It exposes two final text views to callers
 * and declares no model, setters or getters, so all binding work is left to subclasses.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only titleText and tv (as subtitleText). The container, list and subtitleText views passed in are not
 * stored.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout container
            , com.jaychang.srv.SimpleRecyclerView recyclerView
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView tv
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = tv;
    }
}
