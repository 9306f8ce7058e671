// Stand-in for Minecraft's ServerLevel: records particles, sounds and explosions.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public ServerLevel() { super(false); }

    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, y, count));
    }

    @Override
    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Only records radius and interaction; unlike a real explosion, it breaks no blocks and hurts
     * no entities.
     */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(new Explosion(radius, interaction));
    }

    public record Particles(String type, double y, int count) {}

    public record Explosion(float radius, ExplosionInteraction interaction) {}
}
