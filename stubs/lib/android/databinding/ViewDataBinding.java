/* Stand-in for the data binding library (the served one is too old for this code): the base of a
   generated binding, holding the component it was made with and the root view of its layout. */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.mBindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
