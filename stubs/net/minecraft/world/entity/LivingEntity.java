// Stand-in for the game's class: takes its attributes from what was registered for its type.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
	super(type, level);
	this.attributes = DefaultAttributes.getSupplier(type);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
	return attributes.getValue(attribute);
    }

    /** Damage lands on the server side only; health and death are not rebuilt. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
	return !level().isClientSide;
    }
}
