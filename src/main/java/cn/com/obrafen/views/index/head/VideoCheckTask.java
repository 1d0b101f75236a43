/*
 * Runs delayed on the main-thread handler to check one position for a video and then restart
 * auto-scroll; the restart does not depend on the check's result.
 */
package cn.com.obrafen.views.index.head;

 class VideoCheckTask implements Runnable {
        final int position;
        final IndexViewHead owner;

     VideoCheckTask(IndexViewHead owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        public void run() {
            owner.isVideoAt(position);
            owner.startAutoScroll();
        }
    }
