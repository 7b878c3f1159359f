/*
 * A data-binding base for a list screen that exposes its root view, a progress bar, a RecyclerView
 * and a SwipeRefreshLayout as non-null public fields. A concrete subclass passes those views in
 * through the constructor.
 */
package app.ads;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // The first three arguments belong to ViewDataBinding. The remaining four are stored as
        // the exposed views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
