/*
 * TextViewBinding is a BaseLayout that reports a fixed eight child slots and, in layoutChildren,
 * chooses one of eight hard-coded arrangements by the integer layoutType. Each case is a sequence
 * of calls to the inherited setSpan, setWeight, setWeights and setGroup, given either vertical or
 * horizontal orientation.
 */
package app.layout.editor.widget.panel.grid;

public class TextViewBinding extends BaseLayout {

    /**
     * The type value goes straight to the BaseLayout constructor; this class adds no state of its
     * own.
     */
    public TextViewBinding(int type) {
        super(type);
    }

    @Override
    public int getChildCount() {
        // The count is the same for every layout type, even where a case touches fewer slots.
        return 8;
    }
    @Override
    public void layoutChildren(){
        // These locals only shorten the calls below; cases 3 and 4 spell out the same constants in
        // full.
        app.view.editor.editor.LayoutSpec.Orientation vertical =
                app.view.editor.editor.LayoutSpec.Orientation.VERTICAL;
        app.view.editor.editor.LayoutSpec.Orientation horizontal =
                app.view.editor.editor.LayoutSpec.Orientation.HORIZONTAL;
        // Each layout type arranges the child slots with its own groups, spans and weights
        switch (layoutType){
            case 0:
                setSpan(0,2,3);
                break;
            case 1:
                setWeight(0,vertical,.25f);
                // 2f/3f is computed in float arithmetic, giving the float nearest two thirds.
                setWeight(1,vertical,2f/3f);
                setGroup(2,4,horizontal);
                setGroup(1,4,horizontal);
                setGroup(0,4,horizontal);
                break;
            case 2:
                setWeight(0,vertical,0.3f);
                setWeight(1,vertical,4f/7f);
                setWeights(new int[]{0,1,2},horizontal,0.25f);
                setWeights(new int[]{3,4,5},horizontal,2f/3f);
                setWeight(1,vertical,0.5f);
                setWeight(5,horizontal,0.5f);
                setWeight(9,vertical,0.5f);
                break;
            case 3:
                setGroup(0,3, app.view.editor.editor.LayoutSpec.Orientation.HORIZONTAL);
                setGroup(2,4, app.view.editor.editor.LayoutSpec.Orientation.VERTICAL);
                setGroup(1,3, app.view.editor.editor.LayoutSpec.Orientation.VERTICAL);
                setWeight(0,vertical,.3f);
                setWeight(1,vertical,4f/7f);
                setWeight(1,horizontal,0.5f);
                break;
            case 4:
                setGroup(0,4, app.view.editor.editor.LayoutSpec.Orientation.HORIZONTAL);
                setGroup(3,4, app.view.editor.editor.LayoutSpec.Orientation.VERTICAL);
                setWeights(new int[]{2,1},vertical,0.5f);
                setGroup(0,4, app.view.editor.editor.LayoutSpec.Orientation.VERTICAL);
                break;
            case 5:
                setSpan(0,2,1);
                setWeight(5,horizontal,0.5f);
                setWeights(new int[]{4,3,2,1},vertical,0.5f);
                setWeight(0,horizontal,0.5f);
                break;
            case 6:
                setGroup(0,3,vertical);
                // .33333334f is the float literal nearest one third, the same value 1f/3f yields.
                setWeights(new int[]{2,0},horizontal,.33333334f);
                setWeight(1,horizontal,0.5f);
                setSpan(4,1,1);
                setSpan(3,1,1);
                break;
            case 7:
                setWeight(0,horizontal,0.5f);
                setWeight(1,vertical,.33333334f);
                setWeight(2,horizontal,0.5f);
                setWeight(3,vertical,2f/3f);
                setSpan(0,1,3);
                break;
            // Any layoutType outside 0 to 7 makes no calls, so layoutChildren changes nothing for
            // it.
            default:
                break;
        }
    }
}
