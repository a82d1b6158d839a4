// Stand-in for Forge's event bus: @SubscribeEvent listeners called in registration order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IEventBus {
    private final Set<Object> targets = new HashSet<>();
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    /** A Class gives its static listeners, an object its instance ones; the same target twice is ignored. */
    public void register(Object target) {
        if (!targets.add(target)) return;
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(Map.entry(target, method));
            }
        }
    }

    /** Calls each listener that takes this event until one cancels it; returns whether it was cancelled. */
    public boolean post(Event event) {
        for (Map.Entry<Object, Method> listener : List.copyOf(listeners)) {
            if (event.isCanceled()) break;
            Method method = listener.getValue();
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(listener.getKey(), event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        return event.isCanceled();
    }
}
