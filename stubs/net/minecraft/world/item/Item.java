// Stand-in for the game's class.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public Item(Properties properties) {
    }

    @Override
    public Item asItem() {
	return this;
    }

    public static class Properties {
	/**
	 * Food is dropped here, while the game's properties keep it.
	 */
	public Properties food(FoodProperties food) {
	    return this;
	}
    }
}
