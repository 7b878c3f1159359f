// Stand-in for the data-binding runtime's base binding (not served here): it keeps the root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * Unlike the data-binding runtime, the binding component and field count are ignored.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
