// Stand-in for androidx.databinding:databinding-runtime (not served): the component interface; the app's layouts
// use no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
