/*
 * Sets up a preset grid layout. configure picks one of seven arrangements by the inherited mode
 * value, and each arrangement is a fixed series of inherited span, weight and dimension calls.
 */
package app.ui.layout.grid.templates.presets;

import app.widget.grid.base.Grid;

public class DefaultClickListener extends BaseLayout {

	@Override
	public int getLayoutId() {
		// Constant for every instance, whatever flags the constructor received.
		return 7;
	}

	public DefaultClickListener(int flags) {
		// Flags go unchanged to BaseLayout; this class holds no fields of its own.
		super(flags);
	}

	@Override
	public void configure() {

		// A mode outside 0 to 6 matches no case, so configure then changes nothing.
		switch (mode) {
		case 0:
			addSpan(0, 2, Grid.Alignment.HORIZONTAL);
			setWeight(0, Grid.Alignment.VERTICAL, .5f);
			setDimensions(2, 1, 3);
			break;
		case 1:
			setWeight(0, Grid.Alignment.HORIZONTAL, .75f);
			setWeight(0, Grid.Alignment.HORIZONTAL, .33333333f);
			addSpan(0, 3, Grid.Alignment.VERTICAL);
			addSpan(4, 3, Grid.Alignment.VERTICAL);
			addSpan(3, 3, Grid.Alignment.VERTICAL);
			addSpan(4, 2, Grid.Alignment.HORIZONTAL);
			break;
		case 2:
			addSpan(0, 2, Grid.Alignment.VERTICAL);
			setWeight(0, Grid.Alignment.HORIZONTAL, .5f);
			setDimensions(1, 3, 1);
			break;
		case 3:
			addSpan(0, 3, Grid.Alignment.HORIZONTAL);
			// 2f / 3 is float division, about 0.667; written as 2 / 3 it would be integer zero.
			setWeight(0, Grid.Alignment.VERTICAL, 2f / 3);
			setWeight(2, Grid.Alignment.VERTICAL, 2f / 3);
			setWeight(4, Grid.Alignment.VERTICAL, 2f / 3);
			setWeight(3, Grid.Alignment.VERTICAL, .5f);
			setWeight(5, Grid.Alignment.VERTICAL, .5f);
			setWeight(5, Grid.Alignment.HORIZONTAL, .5f);
			setWeight(7, Grid.Alignment.HORIZONTAL, .5f);
			break;
		case 4:
			addSpan(0, 4, Grid.Alignment.HORIZONTAL);
			addSpan(1, 3, Grid.Alignment.VERTICAL);
			addSpan(4, 3, Grid.Alignment.VERTICAL);
			// The float literals make 1f / 3 about 0.333 here and 2f / 3 about 0.667 below.
			setWeight(0, Grid.Alignment.VERTICAL, 1f / 3);
			setWeight(8, Grid.Alignment.VERTICAL, 2f / 3);
			break;
		case 5:
			setWeight(0, Grid.Alignment.VERTICAL, .3f);
			// 4f / 7 is about 0.571.
			setWeight(1, Grid.Alignment.VERTICAL, 4f / 7);
			setWeight(0, Grid.Alignment.HORIZONTAL, .3f);
			setWeight(1, Grid.Alignment.HORIZONTAL, .3f);
			setWeight(2, Grid.Alignment.HORIZONTAL, .3f);
			setWeight(3, Grid.Alignment.HORIZONTAL, 4f / 7);
			setWeight(4, Grid.Alignment.HORIZONTAL, 4f / 7);
			setWeight(5, Grid.Alignment.HORIZONTAL, 4f / 7);
			setWeight(4, Grid.Alignment.VERTICAL, .5f);
			break;
		case 6:
			setWeight(0, Grid.Alignment.HORIZONTAL, .3f);
			setWeight(1, Grid.Alignment.HORIZONTAL, 4f / 7);
			setWeight(0, Grid.Alignment.VERTICAL, .5f);
			setWeight(3, Grid.Alignment.VERTICAL, .5f);
			setDimensions(2, 1, 2);

			break;
		}
	}

}
