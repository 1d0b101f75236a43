package b.a.b;

import android.content.Context;

import com.google.android.apps.muzei.render.GLTextureView;

/**
 * Stand-in for an unknown library's class (obfuscated name b.a.b.w): an effect drawn on a
 * GLTextureView, built with f(context).a(type).a(settings).a(scale).b(passes).a(view), then
 * resumed (b), paused (c) and released (j). The library is not to be had, so nothing is drawn;
 * the builder keeps what it is given and the view it was attached to.
 */
public class w {
    /** The effect's kind (obfuscated name w.e_2). */
    public interface e_2 {
    }

    private final Context context;
    private e_2 effect;
    private b.a.b.c.j settings;
    private float scale = 1f;
    private int passes;
    private GLTextureView view;
    private boolean paused;
    private boolean released;

    private w(Context context) {
        this.context = context;
    }

    public static w f(Context context) {
        return new w(context);
    }

    public w a(e_2 effect) {
        this.effect = effect;
        return this;
    }

    public w a(b.a.b.c.j settings) {
        this.settings = settings;
        return this;
    }

    public w a(float scale) {
        this.scale = scale;
        return this;
    }

    public w b(int passes) {
        this.passes = passes;
        return this;
    }

    public w a(GLTextureView view) {
        this.view = view;
        return this;
    }

    /** Resume. */
    public void b(Context context) {
        paused = false;
    }

    /** Pause. */
    public void c(Context context) {
        paused = true;
    }

    /** Release: detaches the view. */
    public void j() {
        released = true;
        view = null;
    }
}
