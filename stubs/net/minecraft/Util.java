// Stand-in for the game's class.
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    public static <T> T make(T object, Consumer<? super T> initializer) {
	initializer.accept(object);
	return object;
    }
}
