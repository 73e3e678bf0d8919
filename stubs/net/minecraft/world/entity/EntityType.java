// Stand-in for the game's class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).build("item");
    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) {
	this.factory = factory;
    }

    public T create(Level level) {
	return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
	T create(EntityType<T> type, Level level);
    }

    /** The category and size matter only to spawning and physics, which are not rebuilt. */
    public record Builder<T extends Entity>(EntityFactory<T> factory) {
	/**
	 * The category here, and the size and key below, are dropped, while the game's builder keeps
	 * the category and size on the type.
	 */
	public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
	    return new Builder<>(factory);
	}

	public Builder<T> sized(float width, float height) {
	    return this;
	}

	public EntityType<T> build(String key) {
	    return new EntityType<>(factory);
	}
    }
}
