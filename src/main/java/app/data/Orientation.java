package app.data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The path of a finished delete, as an event. A screen that observes it with a lifecycle (the
 * viewer, which then goes back) gets only the values set after it started observing, each once. An
 * observer added for ever (the works list, which reloads) gets every value, and the last one when
 * it starts observing.
 */
public class Orientation<T> extends MutableLiveData<T> {

    private final AtomicInteger setCount = new AtomicInteger();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        final int[] seen = {setCount.get()};
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                int count = setCount.get();
                if (count != seen[0]) {
                    seen[0] = count;
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        setCount.incrementAndGet();
        super.setValue(t);
    }
}
