/*
 * Advances the owner's pager by one page on each auto-scroll tick, and does nothing while the
 * owner has no pager.
 */
package cn.com.obrafen.views.index.head;

import android.content.Context;

class IndexHeadScrollHandler extends AutoScrollHandler {
    final BaseIndexHeadView owner;

    IndexHeadScrollHandler(BaseIndexHeadView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onTick() {
        if(owner.viewPager!=null){
            owner.viewPager.moveToNextPage();
        }
    }
}
