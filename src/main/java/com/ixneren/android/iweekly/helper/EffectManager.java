/*
 * Creates objects of type w bound to a GLTextureView and keeps each one in a list. Calls to pause,
 * resume and release are then passed on to every tracked object. A shared paused flag lets track()
 * bring a newly created object into line with the current state.
 */
package com.ixneren.android.iweekly.helper;

import android.content.Context;

import b.a.b.w;

import com.google.android.apps.muzei.render.GLTextureView;

import java.util.LinkedList;
import java.util.List;

public class EffectManager {



    public EffectManager(Context context){
        this.context = context;
    }

    private Context context;
    private List<w> effects = new LinkedList<w>();

    /**
     * The object is configured through one fixed chain of calls and registered with track() before
     * it is returned, so later pause, resume and release calls reach it.
     */
    public w createEffect(w.e_2 effect, GLTextureView mGLSurfaceView) {
        w currentEffect = w.f(context).a(effect)
                .a(
                        new b.a.b.c.j()
                                .c(.8f)
                                .d(1f)
                                .a(.8f))
                .a(2f).b(5)
                .a(mGLSurfaceView);
        track(currentEffect);
        return currentEffect;
    }



    public void resume() {
        paused = false;
        for (w effectContext : effects) {
            effectContext.b(context);
        }
    }

    public void pause() {
        paused = true;
        for (w effectContext : effects) {
            effectContext.c(context);
        }
    }

    // Effects created while paused start out paused as well
    private void track(w effectContext) {
        if (paused) {
            effectContext.c(context);
        }
        effects.add(effectContext);
    }

    /**
     * Calls j() on each tracked object; the list itself is left as it is.
     */
    public void release() {
        for (w effectcontext : effects) {
            effectcontext.j();
        }
    }

    private boolean paused;


}
