// Stand-in for Forge's class.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class gives its static listeners, an object its instance listeners. */
    void register(Object target);

    void post(Event event);
}
