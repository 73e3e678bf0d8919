// Stand-in for the game's class.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
	return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
	return (T) values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
	// Only stores the value; the game's set also marks it dirty so that clients receive it.
	values.put(accessor, value);
    }

    public static class Builder {
	private final SynchedEntityData data = new SynchedEntityData();

	public Builder(Entity entity) {
	}

	public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
	    data.set(accessor, value);
	    return this;
	}

	public SynchedEntityData build() {
	    return data;
	}
    }
}
