/*
 * Checks particle systems by running game time and reading the live particles back as children.
 * The star dust system is checked against bounds on each particle's position and expiry time,
 * measured from where it spawns. The two initializers are checked against the motion they give
 * particles fired from a point emitter at 100, 100.
 */
package com.talvovex.lettermatching.effect;

import static org.junit.Assert.*;

import com.talvovex.lettermatching.Play;
import com.talvovex.lettermatching.game.MenuActivity;

import java.util.*;

import org.anddev.andengine.entity.particle.*;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ParticleEffectsTest {
	MenuActivity menu;
	TextureRegion star;

	@Before
	public void start() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Play.run(0.1f);
		star = menu.getTM().createRegion("finish/particle", 18, 18);
	}

	/**
	 * Runs the given time, then collects children until getChild throws, which marks the end of
	 * the list.
	 */
	List<Particle> after(float seconds, ParticleSystem system) {
		Play.run(seconds);
		List<Particle> alive = new ArrayList<>();
		try {
			for (int i = 0;; i++)
				alive.add((Particle) system.getChild(i));
		} catch (IndexOutOfBoundsException end) {
			return alive;
		}
	}

	List<Particle> emit(IParticleInitializer initializer) {
		// Point emitter at 100, 100, rates 20 to 20, at most 50 particles, one initializer under
		// test.
		ParticleSystem system = new ParticleSystem(new PointParticleEmitter(100, 100), 20, 20, 50, star);
		system.addParticleInitializer(initializer);
		menu.getEngine().getScene().attachChild(system);
		return after(1.5f, system);
	}

	@Test
	public void starDustSpawnsAtItsPointAndExpires() {
		ParticleSystem dust = PS.StarDustBigStarNormal(star);
		menu.getEngine().getScene().attachChild(dust);
		List<Particle> alive = after(5, dust);
		assertTrue(alive.size() > 20);
		for (Particle p : alive) {
			// Positions are measured from where a particle starts: 37, 92 here and 92, 92 for the
			// point emitter.
			float t = p.getLifeTime(), dx = p.getX() - 37, dy = p.getY() - 92;
			// Per second of life a particle drifts at most 80 px sideways, and between -100t and
			// 150t vertically plus a 50t² term, with a small tolerance.
			assertTrue(Math.abs(dx) <= 80 * t + 0.01f);
			assertTrue(dy >= -100 * t + 50 * t * t - 0.01f && dy <= 150 * t + 50 * t * t + 0.01f);
			float expiry = ReflectionHelpers.getField(p, "mExpireTime");
			// Each particle expires between 2 and 3 s and is still younger than its expiry.
			assertTrue(expiry >= 2 && expiry <= 3 && t < expiry);
		}
		dust.setParticlesSpawnEnabled(false);
		// With spawning off, every particle is gone within 3.1 s, past the 3 s upper expiry.
		assertTrue(after(3.1f, dust).isEmpty());
	}

	@Test
	public void equalVelocityAndReturnMove() {
		for (Particle p : emit(new EqualVelocityInitializer(100, 30, 60))) {
			float t = p.getLifeTime(), dx = p.getX() - 92, dy = p.getY() - 92;
			// Speed is 100 px/s at 30 to 60 degrees; dy is negated because screen y grows
			// downward.
			assertEquals(100 * t, Math.hypot(dx, dy), 0.05);
			double angle = Math.toDegrees(Math.atan2(-dy, dx));
			assertTrue(angle >= 29.9 && angle <= 60.1);
		}
		List<Particle> back = emit(new ReturnMoveModifier(40, 40, -30, -30, 1));
		// Position follows 40t(1 - t) and -30t(1 - t), back at the start at t = 1; the first
		// particle is older than 1 s, so the check reaches past that point.
		assertTrue(back.get(0).getLifeTime() > 1);
		for (Particle p : back) {
			float t = p.getLifeTime();
			assertEquals(40 * t * (1 - t), p.getX() - 92, 0.05);
			assertEquals(-30 * t * (1 - t), p.getY() - 92, 0.05);
		}
	}
}
