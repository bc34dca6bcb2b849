// Stand-in for Fabric API's Event (net.fabricmc.fabric.api.event.Event).
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Listeners in registration order; the invoker calls them (as the event's factory decides). */
public class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        update();
    }

    public T invoker() {
        return invoker;
    }

    public void register(T listener) {
        // A null listener is accepted here, while Fabric API throws.
        listeners.add(listener);
        update();
    }

    @SuppressWarnings("unchecked")
    private void update() {
        T[] array = (T[]) Array.newInstance(type, listeners.size());
        invoker = invokerFactory.apply(listeners.toArray(array));
    }
}
