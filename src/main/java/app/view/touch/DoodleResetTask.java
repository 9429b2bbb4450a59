/*
 * Runnable that resets state on the save task's enclosing object: it clears one flag, may call a
 * method with false, then calls a final method.
 */
package app.view.touch;

import cn.hzw.doodle.DoodleSaveTask;

/**
 * 描述：在 DoodleView 上执行的回调任务。
 * <p/>
 *
 */
public class DoodleResetTask implements Runnable {
    public final DoodleSaveTask owner;

    public DoodleResetTask(DoodleSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.this$0.法自自主善友善 = false;
        // The false-argument call runs only when this second flag is set, while the closing call
        // on the next line runs in every case.
        if (owner.this$0.文由文法强谐文) {
            owner.this$0.友公自文正自正(false);
        }
        owner.this$0.业强公等();
    }
}
