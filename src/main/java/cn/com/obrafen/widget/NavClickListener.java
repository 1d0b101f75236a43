/*
 * When switching is enabled, each click moves the content view to state 2 from state 0 and to
 * state 1 from any other state.
 */
package cn.com.obrafen.widget;

import android.view.View;

class NavClickListener implements View.OnClickListener {
    final ContentView contentView;

    NavClickListener(ContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onClick(View arg0) {
        // Clicks are ignored while switchEnabled is false.
        if (this.contentView.switchEnabled) {
            // toggle between the two states
            if (this.contentView.currentState == 0) {
                this.contentView.changeState(2);
            } else {
                this.contentView.changeState(1);
            }
        }
    }
}
