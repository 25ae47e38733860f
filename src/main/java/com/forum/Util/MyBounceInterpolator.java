package com.forum.Util;

import android.view.animation.Interpolator;

/**
 * A bounce for the forum's like animation: overshoots and settles, with the given amplitude (how
 * long the swing lasts) and frequency (how many swings).
 */
public class MyBounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
