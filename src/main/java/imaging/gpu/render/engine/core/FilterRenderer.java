package imaging.gpu.render.engine.core;

/**
 * The filter tool's name for the off-screen GPUImage renderer; setTask queues a task for its next
 * draw.
 */
public class FilterRenderer extends imagefilter.gpu.core.render.base.FilterRenderer {

    public void setTask(Runnable task) {
        runOnDraw(task);
    }
}
