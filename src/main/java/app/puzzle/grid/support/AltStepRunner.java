/*
 * Runs the steps of a puzzle layout info in list order, handing each step's 富敬爱明友强治 value to
 * fadeTarget, alignTarget or scaleTarget from BaseStepRunner according to the step's 正正文 code.
 */
package app.puzzle.grid.support;

import app.puzzle.grid.support.runner.BaseStepRunner;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class AltStepRunner extends BaseStepRunner {
    public final PuzzleLayout.Info info;

    public AltStepRunner(PuzzleLayout.Info info) {
        this.info = info;
    }

    @Override
    public void execute() {
        // Applies each layout step according to its type code.
        for (int s = 0, n = info.治自富强自.size(); s < n; s++) {
            PuzzleLayout.Step step = info.治自富强自.get(s);
            // Codes other than 0, 1 and 2 match no case, so those steps pass without any effect.
            switch (step.正正文) {
                case 0:
                    fadeTarget(step.富敬爱明友强治, step.善善谐由友敬强正业(), 0.5f, 0.5f);
                    break;
                case 1:
                    alignTarget(step.富敬爱明友强治, 0.5f, 0.5f, 0.5f, 0.5f);
                    break;
                case 2:
                    scaleTarget(step.富敬爱明友强治, step.等诚民由敬平等文敬,
                        step.谐明文);
                    break;
            }
        }
    }
}
