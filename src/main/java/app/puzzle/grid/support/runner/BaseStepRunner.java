package app.puzzle.grid.support.runner;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.collage.puzzle.sticker.ratio.RatioShape;
import app.collage.puzzle.sticker.ratio.SlantLine;
import app.puzzle.grid.support.Piece;
import app.puzzle.grid.support.StepLayoutBase;

/**
 * A slant collage layout: the outer rectangle cut by lines that may lean. Subclasses give the cuts
 * in {@link #execute()}; each cut names an area by its index, and the areas are kept sorted by the
 * top, then the left of their left-top corner.
 */
public abstract class BaseStepRunner extends StepLayoutBase<RatioShape, SlantLine> {

    @Override
    public void setOuterBounds(RectF bounds) {
        super.setOuterBounds(bounds);
        refreshAreas();
    }

    @Override
    public void layout() {
        if (outer.width() <= 0f || outer.height() <= 0f) {
            // Ratios along lines survive any later resize, but need a real rectangle to be found.
            outer.set(0f, 0f, 1f, 1f);
        }
        areas.clear();
        lines.clear();
        outerLines.clear();
        SlantLine left = outerLine(Piece.Orientation.VERTICAL, 0f, 0f, 0f, 1f);
        SlantLine top = outerLine(Piece.Orientation.HORIZONTAL, 0f, 0f, 1f, 0f);
        SlantLine right = outerLine(Piece.Orientation.VERTICAL, 1f, 0f, 1f, 1f);
        SlantLine bottom = outerLine(Piece.Orientation.HORIZONTAL, 0f, 1f, 1f, 1f);
        outerLines.add(left);
        outerLines.add(top);
        outerLines.add(right);
        outerLines.add(bottom);
        outerArea = new RatioShape(left, top, right, bottom);
        areas.add(newArea(left, top, right, bottom));
        execute();
        sortAreas();
    }

    private SlantLine outerLine(Piece.Orientation direction, float x1, float y1, float x2, float y2) {
        SlantLine line = new SlantLine(outer, direction);
        line.fixedStart = new PointF(x1, y1);
        line.fixedEnd = new PointF(x2, y2);
        return line;
    }

    public RatioShape newArea(SlantLine left, SlantLine top, SlantLine right, SlantLine bottom) {
        RatioShape area = new RatioShape(left, top, right, bottom);
        area.setTranslateX(padding);
        area.setScale(radian);
        return area;
    }

    /**
     * A new line across the area: a horizontal one from the point at startRatio down its left edge
     * to the point at endRatio down its right edge, a vertical one from its top edge to its bottom
     * edge.
     */
    public SlantLine createLine(RatioShape area, Piece.Orientation direction, float startRatio, float endRatio) {
        area.refresh();
        SlantLine line = new SlantLine(outer, direction);
        PointF start = new PointF();
        PointF end = new PointF();
        if (direction == Piece.Orientation.HORIZONTAL) {
            // topLeft/topRight are the left edge's ends, bottomRight/bottomLeft the right edge's.
            interpolate(start, area.topLeft, area.topRight, startRatio);
            interpolate(end, area.bottomRight, area.bottomLeft, endRatio);
            line.attachStart = area.lineLeft;
            line.attachEnd = area.lineRight;
        } else {
            interpolate(start, area.topLeft, area.bottomRight, startRatio);
            interpolate(end, area.topRight, area.bottomLeft, endRatio);
            line.attachStart = area.lineTop;
            line.attachEnd = area.lineBottom;
        }
        line.startRatio = line.attachStart.ratioOf(start);
        line.endRatio = line.attachEnd.ratioOf(end);
        return line;
    }

    private static void interpolate(PointF dst, PointF from, PointF to, float ratio) {
        dst.set(from.x + (to.x - from.x) * ratio, from.y + (to.y - from.y) * ratio);
    }

    public List<RatioShape> cutArea(RatioShape area, SlantLine line) {
        List<RatioShape> result = new ArrayList<>(2);
        if (line.direction == Piece.Orientation.HORIZONTAL) {
            result.add(newArea(area.lineLeft, area.lineTop, area.lineRight, line));
            result.add(newArea(area.lineLeft, line, area.lineRight, area.lineBottom));
        } else {
            result.add(newArea(area.lineLeft, area.lineTop, line, area.lineBottom));
            result.add(newArea(line, area.lineTop, area.lineRight, area.lineBottom));
        }
        return result;
    }

    /** Splits the area at the position by one line from startRatio to endRatio. */
    public List<RatioShape> fadeTarget(int position, Piece.Orientation direction, float startRatio, float endRatio) {
        RatioShape area = areas.get(position);
        areas.remove(area);
        SlantLine line = createLine(area, direction, startRatio, endRatio);
        lines.add(line);
        List<RatioShape> newAreas = cutArea(area, line);
        areas.addAll(newAreas);
        sortAreas();
        return newAreas;
    }

    /** Cuts the area at the position by a horizontal and a vertical line into four. */
    public void alignTarget(int position, float startRatio1, float endRatio1, float startRatio2, float endRatio2) {
        RatioShape area = areas.get(position);
        areas.remove(area);
        SlantLine horizontal = createLine(area, Piece.Orientation.HORIZONTAL, startRatio1, endRatio1);
        SlantLine vertical = createLine(area, Piece.Orientation.VERTICAL, startRatio2, endRatio2);
        lines.add(horizontal);
        lines.add(vertical);
        areas.add(newArea(area.lineLeft, area.lineTop, vertical, horizontal));
        areas.add(newArea(vertical, area.lineTop, area.lineRight, horizontal));
        areas.add(newArea(area.lineLeft, horizontal, vertical, area.lineBottom));
        areas.add(newArea(vertical, horizontal, area.lineRight, area.lineBottom));
        sortAreas();
    }

    /** Cuts the area at the position into a grid of hSize horizontal and vSize vertical lines. */
    public void scaleTarget(int position, int hSize, int vSize) {
        RatioShape area = areas.get(position);
        areas.remove(area);
        List<SlantLine> rows = new ArrayList<>();
        List<SlantLine> columns = new ArrayList<>();
        rows.add(area.lineTop);
        for (int i = 1; i <= hSize; i++) {
            float ratio = (float) i / (hSize + 1);
            SlantLine line = createLine(area, Piece.Orientation.HORIZONTAL, ratio, ratio);
            lines.add(line);
            rows.add(line);
        }
        rows.add(area.lineBottom);
        columns.add(area.lineLeft);
        for (int i = 1; i <= vSize; i++) {
            float ratio = (float) i / (vSize + 1);
            SlantLine line = createLine(area, Piece.Orientation.VERTICAL, ratio, ratio);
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

    public void sortAreas() {
        refreshAreas();
        Collections.sort(areas, new Comparator<RatioShape>() {
            @Override
            public int compare(RatioShape lhs, RatioShape rhs) {
                float topDiff = lhs.topLeft.y - rhs.topLeft.y;
                if (Math.abs(topDiff) > 1e-3f) {
                    return topDiff < 0 ? -1 : 1;
                }
                float leftDiff = lhs.topLeft.x - rhs.topLeft.x;
                if (Math.abs(leftDiff) > 1e-3f) {
                    return leftDiff < 0 ? -1 : 1;
                }
                return 0;
            }
        });
    }

    public void refreshAreas() {
        for (RatioShape area : areas) {
            area.refresh();
        }
    }

    @Override
    public void restore(SlantLine line) {
        line.restore();
        refreshAreas();
    }

    /** The narrowest width and height of every area, as fractions of the outer bounds. */
    @Override
    public List<float[]> sizes() {
        List<float[]> sizes = new ArrayList<>(areas.size());
        float width = outer.width() == 0f ? 1f : outer.width();
        float height = outer.height() == 0f ? 1f : outer.height();
        for (RatioShape area : areas) {
            area.refresh();
            float w = Math.min(area.bottomRight.x - area.topLeft.x, area.bottomLeft.x - area.topRight.x);
            float h = Math.min(area.topRight.y - area.topLeft.y, area.bottomLeft.y - area.bottomRight.y);
            sizes.add(new float[]{w / width, h / height});
        }
        return sizes;
    }
}
