// Stand-in for Minecraft's StreamCodec: payloads pass as they are.
package net.minecraft.network.codec;

public final class StreamCodec<B, V> {
    public static <B, V> StreamCodec<B, V> unit(V value) { return new StreamCodec<>(); }
}
