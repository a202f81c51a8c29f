/* Stand-in for RongCloud's bundled EventBus (not served by Maven Central): a small synchronous bus.
 * post hands the event to every public one-argument method named onEvent, of each registered
 * subscriber, whose parameter type accepts it. This bus keeps no sticky events (nothing posts
 * sticky events to it), so removeStickyEvent finds none. It is separate from
 * org.greenrobot.eventbus: subscribers registered there do not receive posts made here. */
package io.rong.eventbus;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<Object>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals("onEvent") && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        Log.e("EventBus", "cannot deliver " + event.getClass().getName(), e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }

    /**
     * Returns whether the event was held as a sticky event; this bus holds none.
     */
    public boolean removeStickyEvent(Object event) {
        return false;
    }
}
