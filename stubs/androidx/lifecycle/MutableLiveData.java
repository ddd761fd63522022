// Stand-in for androidx.lifecycle:lifecycle-livedata-core (MutableLiveData): only the members this project calls.
package androidx.lifecycle;

/** A LiveData whose value can be set by anyone. */
public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
        super();
    }

    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
