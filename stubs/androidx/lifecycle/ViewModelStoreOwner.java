// Stand-in for androidx.lifecycle:lifecycle-viewmodel (ViewModelStoreOwner): only the members this project calls.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
