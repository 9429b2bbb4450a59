/*
 * Empty class, and TextViewBinding's constructor accepts one as its second argument.
 */
package app.editor.puzzle.sticker;

public class DefaultClickListener {}
