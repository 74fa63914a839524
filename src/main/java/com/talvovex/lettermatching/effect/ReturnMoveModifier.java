package com.talvovex.lettermatching.effect;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.BaseDoubleValueInitializer;

// Gives each particle a random start velocity and a constant opposite
// acceleration, so that it comes back to its start point after pTime.
public class ReturnMoveModifier extends BaseDoubleValueInitializer {

    /**
     * Must not be zero, since the velocity is divided by it.
     */
    private float mTime;

    public ReturnMoveModifier(float pFromVelocityX, float pToVelocityX, float pFromVelocityY, float pToVelocityY, float pTime) {
        super(pFromVelocityX, pToVelocityX, pFromVelocityY, pToVelocityY);

        mTime = pTime;
    }

    @Override
    protected void onInitializeParticle(Particle pParticle, float pVelocityX, float pVelocityY) {
        // An acceleration of -2v/T makes vT + aT²/2 zero: v = 50 and T = 2 give a = -50, and a
        // displacement of 100 - 100 = 0 at T.
        pParticle.getPhysicsHandler().setVelocity(pVelocityX, pVelocityY);

        // Computing acceleration//
        pParticle.getPhysicsHandler().setAcceleration(-2 * pVelocityX / mTime, -2 * pVelocityY / mTime);
    }
}
