/*
 * Runs a given callback once, after a delay in seconds, on a java.util.Timer thread, then cancels
 * that timer so its thread ends.
 */
package com.global.game.jam.timer;

import java.awt.Toolkit;
import java.util.Timer;
import java.util.TimerTask;

public class ReminderBeep {
    Toolkit toolkit;
    Timer timer;

    public ReminderBeep(float seconds, Runnable run) {
        toolkit = Toolkit.getDefaultToolkit();
        timer = new Timer();
        // The delay becomes whole milliseconds by truncation, so 1.5 seconds gives 1500 ms and
        // 0.0004 seconds gives 0.
        timer.schedule(new RemindTask(run), (int) (seconds * 1000));
    }

    class RemindTask extends TimerTask {
        public Runnable run;
        public RemindTask(Runnable r) {
            run = r;
        }
        public void run() {
            run.run();
            timer.cancel(); //Terminate the timer thread
        }
    }

}
