// Stand-in for the game's class.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
