// Stand-in for Minecraft's InteractionResultHolder; results are strings.
package net.minecraft.world;

public record InteractionResultHolder<T>(String result, T object) {
    public static final String SUCCESS = "SUCCESS", CONSUME = "CONSUME", PASS = "PASS", FAIL = "FAIL";

    public static <T> InteractionResultHolder<T> fail(T object) { return new InteractionResultHolder<>(FAIL, object); }

    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? SUCCESS : CONSUME, object);
    }
}
