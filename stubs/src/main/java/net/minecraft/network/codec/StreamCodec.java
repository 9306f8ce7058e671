// Stand-in for Minecraft's StreamCodec: payloads pass to the handler as objects.
package net.minecraft.network.codec;

public final class StreamCodec<B, V> {
    public static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>();
    }
}
