// Stand-in for Forge's class.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    @Override
    public void register(ResourceLocation key, V value) {
	entries.put(key, value);
    }

    @Override
    public V getValue(ResourceLocation key) {
	return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
	return entries.inverse().get(value);
    }
}
