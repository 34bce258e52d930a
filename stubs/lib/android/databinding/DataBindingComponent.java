/* Stand-in for the data binding library (the served one is too old for this code): the component
   a generated binding is created with. The app declares no binding adapters, so it has no members. */
package android.databinding;

public interface DataBindingComponent {
}
