// Stand-in for the game's class.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Only int values are kept, unlike the game's tag, which holds any tag type.
     */
    private final Map<String, Integer> ints = new HashMap<>();

    public void putInt(String key, int value) {
	ints.put(key, value);
    }

    public int getInt(String key) {
	return ints.getOrDefault(key, 0);
    }
}
