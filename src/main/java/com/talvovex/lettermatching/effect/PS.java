/*
 * Builds a ready-made star dust effect: a point emitter spawns 15 to 30 particles per second, with
 * up to 100 alive, each given a random velocity, a random color and +100 y acceleration, while
 * modifiers fade, spin and shrink each one until it expires after 2 to 3 seconds.
 */
package com.talvovex.lettermatching.effect;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.RotationModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PS {
    /**
     * This preset creates a normal star dust particle system around a big star
     * @param TRParticle The TextureRegion to be used for the particles
     * @return ParticleSystem
     */
    public static ParticleSystem StarDustBigStarNormal(TextureRegion TRParticle) {
        final float ParticleScale = 1.0f;
        
        final int RateMinimum = 15;
        final int RateMaximum = 30;
        final int ParticleMaximum = 100;

        final float MinRed = 0.0f;
        final float MaxRed = 1.0f;
        final float MinGreen = 0.0f;
        final float MaxGreen = 1.0f;
        final float MinBlue = 0.0f;
        final float MaxBlue = 1.0f;        
        final float MinLife = 2.0f;
        final float MaxLife = 3.0f;
        
        PointParticleEmitter emitter=new PointParticleEmitter(45,100);
        ParticleSystem particleSystem=new ParticleSystem(emitter, RateMinimum, RateMaximum, ParticleMaximum, TRParticle);
        
        // The source color is used unweighted, while the background is scaled by one minus the
        // particle's alpha.
        particleSystem.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Velocity x is drawn from -80 to 80 and y from -100 to 150 per second.
        particleSystem.addParticleInitializer(new VelocityInitializer(-80.0f, 80.0f, -100.0f, 150.0f));
                
        particleSystem.addParticleInitializer(new AccelerationInitializer(0, 100));

        particleSystem.addParticleInitializer(new ColorInitializer(MinRed, MaxRed, MinGreen, MaxGreen, MinBlue, MaxBlue));

        // Each particle's lifetime is random between MinLife and MaxLife.
        particleSystem.addParticleModifier(new ExpireModifier(MinLife, MaxLife));
        // Fade, spin and shrink all run over MaxLife, 3 seconds, so a particle that expires at 2
        // seconds dies at alpha and scale of about 0.33 after turning 240 degrees.
        particleSystem.addParticleModifier(new AlphaModifier(1, 0, 0, MaxLife));
        particleSystem.addParticleModifier(new RotationModifier(0, 360, 0, MaxLife));
        particleSystem.addParticleModifier(new ScaleModifier(ParticleScale, 0, 0, MaxLife));
        return particleSystem;
    }    
}
