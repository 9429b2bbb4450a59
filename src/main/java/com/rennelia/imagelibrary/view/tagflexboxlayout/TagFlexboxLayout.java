/*
 * Lays out tag views from left to right and starts a new line when the next tag would pass the
 * right padding. setAdapter builds one TagView per adapter item, wraps the view the adapter
 * returns, and takes each tag's checked state from the adapter's checkedPositions. A tap goes to
 * checkTag, which unchecks the other tags, copies each change into the adapter and tells the
 * listener; setChecked and setUnChecked change the same state without telling it. onMeasure and
 * onLayout walk the children with the same wrapping rule, so a change to one must be made to the
 * other.
 */
package com.rennelia.imagelibrary.view.tagflexboxlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.common.editor.view.tag.Orientation;

/**
 * Row of tags that wraps onto further lines when it runs out of width. One tag is checked at a
 * time; a tap checks the tapped tag, unchecks the others and tells the listener.
 */
public class TagFlexboxLayout extends ViewGroup {

    /**
     * Child index i matches adapter item i, because setAdapter adds the tags in item order.
     */
    public Orientation<?> adapter;
    public OnTagSelectListener listener;

    /**
     * Told when the tag at position becomes checked (checked true) or unchecked (false).
     */
    /** The tab-row name of the listener (TabSelectListener): onTabChecked gets each check change. */
    public interface OnTabCheckedListener extends OnTagSelectListener {
        void onTabChecked(boolean isChecked, int tabIndex);

        /**
         * Passes each change on to onTabChecked with the same values, so an implementation only
         * has to write onTabChecked.
         */
        @Override
        default void onTagSelected(boolean checked, int position) {
            onTabChecked(checked, position);
        }
    }

    public interface OnTagSelectListener {

        /**
         * position is the child index, which is also the adapter item index.
         */
        void onTagSelected(boolean checked, int position);
    }

    public TagFlexboxLayout(Context context) {
        this(context, null);
    }

    public TagFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckChangeListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(Orientation adapter) {
        // Replaces every existing tag; a null adapter or null item list leaves the layout empty.
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null || adapter.items == null) {
            return;
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            TagView tagView = new TagView(getContext());
            View view = adapter.getView(tagView, adapter.items.get(i), i);
            // onMeasure and onLayout cast each child's params to MarginLayoutParams, which this
            // copy ensures; when the view has no params, the tag wraps its content.
            LayoutParams params = view.getLayoutParams();
            // The tag takes the view's size and margins; the view fills the tag.
            MarginLayoutParams tagParams = params instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) params)
                    : new MarginLayoutParams(params != null ? params.width : LayoutParams.WRAP_CONTENT,
                    params != null ? params.height : LayoutParams.WRAP_CONTENT);
            tagView.addView(view, new LayoutParams(tagParams.width, tagParams.height));
            tagView.setLayoutParams(tagParams);
            // Several tags can start checked if the adapter stores several positions.
            tagView.setChecked(adapter.checkedPositions.contains(i));
            final int position = i;
            // A tap on a checked tag does nothing, so a tap never unchecks. position is copied
            // into a final local because the lambda cannot capture the loop counter.
            tagView.setOnClickListener(v -> {
                if (!tagView.isChecked()) {
                    checkTag(tagView, position, true);
                }
            });
            addView(tagView);
        }
    }

    /**
     * Checks or unchecks the tag at position; checking unchecks every other tag. The listener is
     * told of each change.
     */
    public void checkTag(TagView tagView, int position, boolean checked) {
        // The other tags are cleared first, each with its own callback, so moving from tag 2 to
        // tag 5 reports (false, 2) and then (true, 5). Unchecking affects only this tag.
        if (checked) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (i != position && child instanceof TagView && ((TagView) child).isChecked()) {
                    ((TagView) child).setChecked(false);
                    if (adapter != null) adapter.uncheck(i);
                    if (listener != null) listener.onTagSelected(false, i);
                }
            }
        }
        tagView.setChecked(checked);
        if (adapter != null) {
            if (checked) adapter.check(position);
            else adapter.uncheck(position);
        }
        if (listener != null) {
            listener.onTagSelected(checked, position);
        }
    }

    /**
     * Checks the tag at position (and unchecks the others) without telling the listener; a list
     * that follows its scroll position uses it to show which tab it is in.
     */
    public void setChecked(int position) {
        // Every tag is set explicitly, so a position outside the children leaves all of them
        // unchecked.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                boolean checked = i == position;
                ((TagView) child).setChecked(checked);
                if (adapter != null) {
                    if (checked) adapter.check(i);
                    else adapter.uncheck(i);
                }
            }
        }
    }

    /**
     * Unchecks the tag at position without telling the listener.
     */
    public void setUnChecked(int position) {
        // getChildAt returns null for an index out of range, and the instanceof test skips it, but
        // adapter.uncheck still runs with that position.
        View child = getChildAt(position);
        if (child instanceof TagView) {
            ((TagView) child).setChecked(false);
        }
        if (adapter != null) {
            adapter.uncheck(position);
        }
    }

    public List<Integer> getCheckedPositionList() {
        // Reads checked state from the views, not from the adapter, and lists positions in child
        // order.
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView && ((TagView) child).isChecked()) {
                checked.add(i);
            }
        }
        return checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width the line limit is unbounded, so every tag goes on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the full spec with no width used, so it is sized as
            // if alone on its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line breaks only when it already has content, so a tag wider than the limit gets
            // its own line rather than an empty line before it. With limit 200 and widths 80, 80,
            // 80, the third tag wraps, giving width 160 and two line heights.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Padding is added once, after the widest line and the summed line heights are known.
        usedWidth = Math.max(usedWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        usedHeight += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(usedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The limit is the right padding edge in local coordinates, the same span onMeasure used
        // as its width minus padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, with x counted from the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, and x advances by the full width including
            // margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * These four overrides give every child MarginLayoutParams, which onMeasure and onLayout cast
     * to without checking.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
