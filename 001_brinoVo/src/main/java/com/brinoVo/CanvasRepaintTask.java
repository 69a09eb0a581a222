package com.brinoVo;

import java.util.TimerTask;

/**
 * This class represents a task to be used with a Timer in order to repaint the
 * given Canvas's background continuously.
 */
final class CanvasRepaintTask extends TimerTask {

    private GameCanvas target;

    CanvasRepaintTask(GameCanvas target) {
        this.target = target;
    }

    /**
     * Scrolls first so that the repaint shows the new background position. Runs on the Timer
     * thread.
     */
    public final void run() {
        target.scrollBackground();
        target.repaint();
    }
}
