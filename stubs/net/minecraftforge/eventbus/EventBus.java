// Stand-in for Forge's class.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
	boolean isClass = target instanceof Class;
	for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
	    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
		listeners.add(Map.entry(target, method));
	    }
	}
    }

    @Override
    public void post(Event event) {
	// Listeners run in the order they were registered, while Forge also sorts them by priority.
	for (Map.Entry<Object, Method> listener : listeners) {
	    if (listener.getValue().getParameterTypes()[0].isInstance(event)) {
		try {
		    listener.getValue().invoke(listener.getKey(), event);
		} catch (ReflectiveOperationException e) {
		    throw new IllegalStateException(e);
		}
	    }
	}
    }
}
