/*
 * Precomputes a 101-entry table of a cubic Bezier easing curve, sampled at even x steps, and
 * derives fling values from it. The static block solves x(t) = i/100 by bisection and stores y(t).
 * computeFlingResult finds the table segment that contains a fraction and returns that segment's
 * slope and interpolated value as a FlingResult.
 */
package app.motion;

import app.image.HashUtils;

import app.ranges.Interpolation;

public abstract class CubicBezierEasing {
    /**
     * samples[i] holds the curve's y at x = i/100; entry 100 is fixed at 1.
     */
    public static final float[] samples = new float[101];

    // Fills the sample table by bisecting the curve parameter for each of the 100 steps.
    static {
        float[] inverse = new float[101];
        // low and inverseLow carry over between steps. The targets rise with i and the curve is
        // increasing, so the previous lower bound still lies below the next root.
        float low = 0.0f;
        float inverseLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = ((float) i) / 100;
            float high = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            while (true) {
                t = ((high - low) / 2.0f) + low;
                oneMinusT = 1.0f - t;
                weight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                // This is Bezier x with control x values 0.175 and 0.35: 3·0.175·t(1−t)² +
                // 3·0.35·t²(1−t) + t³. Bisection stops once it is within 1e-5 of the target.
                float value = (t * 0.35000002f + oneMinusT * 0.175f) * weight + cube;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    high = t;
                    continue;
                }
                low = t;
            }
            // Gives y at the found t, using control y values 0.5 and 1.
            samples[i] = (oneMinusT * 0.5f + t) * weight + cube;
            float inverseHigh = 1.0f;
            float s;
            float oneMinusS;
            float inverseWeight;
            float inverseCube;
            while (true) {
                s = ((inverseHigh - inverseLow) / 2.0f) + inverseLow;
                oneMinusS = 1.0f - s;
                inverseWeight = s * 3.0f * oneMinusS;
                inverseCube = s * s * s;
                float value = (oneMinusS * 0.5f + s) * inverseWeight + inverseCube;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    inverseHigh = s;
                    continue;
                }
                inverseLow = s;
            }
            inverse[i] = (s * 0.35000002f + oneMinusS * 0.175f) * inverseWeight + inverseCube;
        }
        // The loop stops at 99, so the end entries are set directly.
        inverse[100] = 1.0f;
        samples[100] = 1.0f;
    }

    public static FlingResult computeFlingResult(float fraction) {
        float velocity = 0.0f;
        float distance = 1.0f;
        float clamped = Interpolation.clamp(fraction, 0.0f, 1.0f);
        float count = 100;
        // Example: fraction 0.255 gives i = 25 and start 0.25, so velocity = (samples[26] −
        // samples[25]) / 0.01, which is that segment's slope.
        int i = (int) (count * clamped);
        // At fraction 1, i is 100 and there is no next sample, so the defaults are returned:
        // distance 1 and velocity 0.
        if (i < 100) {
            float start = i / count;
            int next = i + 1;
            float startValue = samples[i];
            velocity = (samples[next] - startValue) / (next / count - start);
            distance = HashUtils.interpolate(clamped, start, velocity, startValue);
        }
        return new FlingResult(distance, velocity);
    }
}
