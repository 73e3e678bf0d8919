// Stand-in for the game's class.
package net.minecraft.util;

public class Mth {
    /** Runs from -1 up to 1 and back over each period, starting at -1. */
    public static float triangleWave(float input, float period) {
	float turns = input / period;
	return 4.0F * Math.abs(turns - (float) Math.floor(turns + 0.5F)) - 1.0F;
    }
}
