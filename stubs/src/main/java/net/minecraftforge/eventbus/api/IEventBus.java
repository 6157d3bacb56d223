// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
    private record Listener(Method method, Object target) {}

    private final List<Listener> listeners = new ArrayList<>();

    // A Class brings its static listeners, any other object its instance ones.
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                listeners.add(new Listener(method, target));
            }
    }

    /**
     * No priorities here, and later listeners still get a canceled event, which Forge withholds
     * unless they opt in.
     */
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners))
            if (listener.method.getParameterTypes()[0].isInstance(event)) try {
                listener.method.invoke(listener.target, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        return event.isCanceled();
    }
}
