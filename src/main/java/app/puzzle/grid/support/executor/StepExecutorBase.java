package app.puzzle.grid.support.executor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.collage.puzzle.sticker.straight.RoundRectShape;
import app.collage.puzzle.sticker.straight.StraightLine;
import app.puzzle.grid.support.Piece;
import app.puzzle.grid.support.StepLayoutBase;

/**
 * A straight collage layout: the outer rectangle cut by horizontal and vertical lines. Subclasses
 * give the cuts in {@link #execute()}; each cut names an area by its index, and the areas are kept
 * sorted by top, then left, so later steps name areas by where they are.
 */
public abstract class StepExecutorBase extends StepLayoutBase<RoundRectShape, StraightLine> {

    @Override
    public void layout() {
        areas.clear();
        lines.clear();
        outerLines.clear();
        StraightLine left = new StraightLine(outer, Piece.Orientation.VERTICAL, 0f);
        StraightLine top = new StraightLine(outer, Piece.Orientation.HORIZONTAL, 0f);
        StraightLine right = new StraightLine(outer, Piece.Orientation.VERTICAL, 1f);
        StraightLine bottom = new StraightLine(outer, Piece.Orientation.HORIZONTAL, 1f);
        left.attachStart = top;
        left.attachEnd = bottom;
        right.attachStart = top;
        right.attachEnd = bottom;
        top.attachStart = left;
        top.attachEnd = right;
        bottom.attachStart = left;
        bottom.attachEnd = right;
        outerLines.add(left);
        outerLines.add(top);
        outerLines.add(right);
        outerLines.add(bottom);
        outerArea = new RoundRectShape(left, top, right, bottom);
        areas.add(newArea(left, top, right, bottom));
        execute();
        sortAreas();
    }

    public RoundRectShape newArea(StraightLine left, StraightLine top, StraightLine right, StraightLine bottom) {
        RoundRectShape area = new RoundRectShape(left, top, right, bottom);
        area.padding = padding;
        area.radian = radian;
        return area;
    }

    /** A new line across the area at the given ratio of its height (horizontal) or width. */
    public StraightLine createLine(RoundRectShape area, Piece.Orientation direction, float ratio) {
        StraightLine line;
        if (direction == Piece.Orientation.HORIZONTAL) {
            float f = area.lineTop.fraction + (area.lineBottom.fraction - area.lineTop.fraction) * ratio;
            line = new StraightLine(outer, direction, f);
            line.attachStart = area.lineLeft;
            line.attachEnd = area.lineRight;
        } else {
            float f = area.lineLeft.fraction + (area.lineRight.fraction - area.lineLeft.fraction) * ratio;
            line = new StraightLine(outer, direction, f);
            line.attachStart = area.lineTop;
            line.attachEnd = area.lineBottom;
        }
        return line;
    }

    /** Cuts the area by the line into the top and bottom (or left and right) areas. */
    public List<RoundRectShape> cutArea(RoundRectShape area, StraightLine line) {
        List<RoundRectShape> result = new ArrayList<>(2);
        if (line.direction == Piece.Orientation.HORIZONTAL) {
            result.add(newArea(area.lineLeft, area.lineTop, area.lineRight, line));
            result.add(newArea(area.lineLeft, line, area.lineRight, area.lineBottom));
        } else {
            result.add(newArea(area.lineLeft, area.lineTop, line, area.lineBottom));
            result.add(newArea(line, area.lineTop, area.lineRight, area.lineBottom));
        }
        return result;
    }

    /** Splits the area at the position into two by one line at the ratio. */
    public List<RoundRectShape> placeTarget(int position, Piece.Orientation direction, float ratio) {
        return addLine(areas.get(position), direction, ratio);
    }

    public List<RoundRectShape> addLine(RoundRectShape area, Piece.Orientation direction, float ratio) {
        areas.remove(area);
        StraightLine line = createLine(area, direction, ratio);
        lines.add(line);
        List<RoundRectShape> newAreas = cutArea(area, line);
        areas.addAll(newAreas);
        sortAreas();
        return newAreas;
    }

    /**
     * Splits each of the areas at the positions by its own line at the ratio of its height
     * (horizontal) or width. The areas are picked before any of them is split, so the positions
     * all refer to the areas as they were.
     */
    public void placeTargets(int[] positions, Piece.Orientation direction, float ratio) {
        List<RoundRectShape> targets = new ArrayList<>();
        for (int position : positions) {
            targets.add(areas.get(position));
        }
        for (RoundRectShape area : targets) {
            addLine(area, direction, ratio);
        }
    }

    /** Cuts the area at the position by a horizontal and a vertical line into four. */
    public void alignTarget(int position, float horizontalRatio, float verticalRatio) {
        RoundRectShape area = areas.get(position);
        areas.remove(area);
        StraightLine horizontal = createLine(area, Piece.Orientation.HORIZONTAL, horizontalRatio);
        StraightLine vertical = createLine(area, Piece.Orientation.VERTICAL, verticalRatio);
        lines.add(horizontal);
        lines.add(vertical);
        areas.add(newArea(area.lineLeft, area.lineTop, vertical, horizontal));
        areas.add(newArea(vertical, area.lineTop, area.lineRight, horizontal));
        areas.add(newArea(area.lineLeft, horizontal, vertical, area.lineBottom));
        areas.add(newArea(vertical, horizontal, area.lineRight, area.lineBottom));
        sortAreas();
    }

    /**
     * Cuts the area at the position into a grid of hSize horizontal and vSize vertical lines at
     * equal distances, (hSize + 1) x (vSize + 1) areas.
     */
    public void scaleTarget(int position, int hSize, int vSize) {
        RoundRectShape area = areas.get(position);
        areas.remove(area);
        List<StraightLine> rows = new ArrayList<>();
        List<StraightLine> columns = new ArrayList<>();
        rows.add(area.lineTop);
        for (int i = 1; i <= hSize; i++) {
            StraightLine line = createLine(area, Piece.Orientation.HORIZONTAL, (float) i / (hSize + 1));
            lines.add(line);
            rows.add(line);
        }
        rows.add(area.lineBottom);
        columns.add(area.lineLeft);
        for (int i = 1; i <= vSize; i++) {
            StraightLine line = createLine(area, Piece.Orientation.VERTICAL, (float) i / (vSize + 1));
            lines.add(line);
            columns.add(line);
        }
        columns.add(area.lineRight);
        for (int r = 0; r + 1 < rows.size(); r++) {
            for (int c = 0; c + 1 < columns.size(); c++) {
                areas.add(newArea(columns.get(c), rows.get(r), columns.get(c + 1), rows.get(r + 1)));
            }
        }
        sortAreas();
    }

    /** Cuts the area at the position into the given number of equal parts. */
    public void rotateTarget(int position, int part, Piece.Orientation direction) {
        RoundRectShape temp = areas.get(position);
        for (int i = part; i > 1; i--) {
            temp = addLine(temp, direction, (float) (i - 1) / i).get(0);
        }
    }

    /** Cuts the area at the position into a pinwheel of four areas around a centre area. */
    public void removeTarget(int position) {
        RoundRectShape area = areas.get(position);
        areas.remove(area);
        StraightLine one = createLine(area, Piece.Orientation.HORIZONTAL, 1f / 3f);
        StraightLine two = createLine(area, Piece.Orientation.VERTICAL, 2f / 3f);
        StraightLine three = createLine(area, Piece.Orientation.HORIZONTAL, 2f / 3f);
        StraightLine four = createLine(area, Piece.Orientation.VERTICAL, 1f / 3f);
        one.attachStart = area.lineLeft;
        one.attachEnd = two;
        two.attachStart = area.lineTop;
        two.attachEnd = three;
        three.attachStart = four;
        three.attachEnd = area.lineRight;
        four.attachStart = one;
        four.attachEnd = area.lineBottom;
        lines.add(one);
        lines.add(two);
        lines.add(three);
        lines.add(four);
        areas.add(newArea(area.lineLeft, area.lineTop, two, one));
        areas.add(newArea(two, area.lineTop, area.lineRight, three));
        areas.add(newArea(four, three, area.lineRight, area.lineBottom));
        areas.add(newArea(area.lineLeft, one, four, area.lineBottom));
        areas.add(newArea(four, one, two, three));
        sortAreas();
    }

    /** Areas in reading order: by top, then by left. */
    public void sortAreas() {
        Collections.sort(areas, new Comparator<RoundRectShape>() {
            @Override
            public int compare(RoundRectShape lhs, RoundRectShape rhs) {
                float topDiff = lhs.lineTop.fraction - rhs.lineTop.fraction;
                if (Math.abs(topDiff) > 1e-5f) {
                    return topDiff < 0 ? -1 : 1;
                }
                float leftDiff = lhs.lineLeft.fraction - rhs.lineLeft.fraction;
                if (Math.abs(leftDiff) > 1e-5f) {
                    return leftDiff < 0 ? -1 : 1;
                }
                return 0;
            }
        });
    }

    @Override
    public void restore(StraightLine line) {
        line.restore();
    }

    /** Width and height of every area as fractions of the outer bounds. */
    @Override
    public List<float[]> sizes() {
        List<float[]> sizes = new ArrayList<>(areas.size());
        for (RoundRectShape area : areas) {
            sizes.add(new float[]{area.lineRight.fraction - area.lineLeft.fraction,
                    area.lineBottom.fraction - area.lineTop.fraction});
        }
        return sizes;
    }
}
