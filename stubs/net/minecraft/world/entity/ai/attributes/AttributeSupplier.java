// Stand-in for the game's class.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public record AttributeSupplier(Map<Holder<Attribute>, Double> values) {
    public static Builder builder() {
	return new Builder(new HashMap<>());
    }

    /**
     * An attribute that was never added throws NullPointerException here, while the game throws
     * IllegalArgumentException.
     */
    public double getValue(Holder<Attribute> attribute) {
	return values.get(attribute);
    }

    public record Builder(Map<Holder<Attribute>, Double> values) {
	public Builder add(Holder<Attribute> attribute, double value) {
	    values.put(attribute, value);
	    return this;
	}

	public AttributeSupplier build() {
	    return new AttributeSupplier(Map.copyOf(values));
	}
    }
}
