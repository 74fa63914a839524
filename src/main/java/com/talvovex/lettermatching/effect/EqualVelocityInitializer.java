/*
 * Gives every particle the same speed, mVelocity, in a direction the base initializer picks
 * between the minimum and maximum angle in degrees.
 */
package com.talvovex.lettermatching.effect;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.BaseSingleValueInitializer;

public class EqualVelocityInitializer extends BaseSingleValueInitializer {
    private float mVelocity; // in pixel/second 

    public EqualVelocityInitializer(float pVelocity, float pMinAngle,
            float pMaxAngle) {
        super(pMinAngle, pMaxAngle);

        mVelocity = pVelocity;
    }

    @Override
    protected void onInitializeParticle(Particle pParticle, float pAngle) {
        // Computing velocity //
        float vX = mVelocity * (float)Math.cos(Math.toRadians(pAngle));
        // The minus sign turns angle 90 at speed 50 into a velocity of about (0, -50), pointing up
        // the screen.
        float vY = -mVelocity * (float)Math.sin(Math.toRadians(pAngle));
        
        pParticle.getPhysicsHandler().setVelocity(vX, vY);
    }
}
