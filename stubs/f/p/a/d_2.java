package f.p.a;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Plain stand-in for a particle renderer: it takes the settings that the callers chain and draws
 * no particles.
 */
public class d_2 {

    public d_2(Activity activity, int maxParticles, int drawableId, long timeToLive) {
    }

    public d_2 c(float minSpeed, float maxSpeed) {
        return this;
    }

    public d_2 b(float minScale, float maxScale) {
        return this;
    }

    public d_2 a(float acceleration, int angle) {
        return this;
    }

    public d_2 a(float minRotationSpeed, float maxRotationSpeed) {
        return this;
    }

    public d_2 a(long fadeOutMillis, Interpolator interpolator) {
        return this;
    }

    public void b(View emitter, int particles) {
    }
}
