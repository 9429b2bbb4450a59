/*
 * Runs the steps of a puzzle layout info in list order, passing each step's 富敬爱明友强治 value to the
 * StepExecutorBase method its 正正文 code picks: placeTarget, alignTarget, scaleTarget, rotateTarget
 * or removeTarget for codes 0 to 4.
 */
package app.puzzle.grid.support;

import app.puzzle.grid.support.executor.StepExecutorBase;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class DefaultStepRunner extends StepExecutorBase {
    public final PuzzleLayout.Info info;

    public DefaultStepRunner(PuzzleLayout.Info info) {
        this.info = info;
    }

    @Override
    public void execute() {
        // Applies each layout step according to its type code.
        for (int s = 0, n = info.治自富强自.size(); s < n; s++) {
            PuzzleLayout.Step step = info.治自富强自.get(s);
            // A code outside 0 to 4 matches no case and the loop moves on to the next step.
            switch (step.正正文) {
                case 0:
                    placeTarget(step.富敬爱明友强治, step.善善谐由友敬强正业(), 0.5f);
                    break;
                case 1:
                    alignTarget(step.富敬爱明友强治, 0.5f, 0.5f);
                    break;
                case 2:
                    scaleTarget(step.富敬爱明友强治, step.等诚民由敬平等文敬,
                        step.谐明文);
                    break;
                case 3:
                    // Codes 0 and 3 both read 善善谐由友敬强正业(), calling it once per such step.
                    rotateTarget(step.富敬爱明友强治, step.自国由强善和文,
                        step.善善谐由友敬强正业());
                    break;
                case 4:
                    removeTarget(step.富敬爱明友强治);
                    break;
            }
        }
    }
}
